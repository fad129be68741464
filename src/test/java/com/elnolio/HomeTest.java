package com.elnolio;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

/** Home, the toolbar, the drawer and the menu screens, from a logged-in start. */
public class HomeTest extends AppTestBase {
	@Test
	public void homeShowsBalanceFromServer() {
		Activity home = loginToHome();
		assertTrue(waitFor(() -> text(home.getWindow().getDecorView()).contains("5000")));
	}
}

package com.elnolio;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start: with the server stand-in running, launches the launcher activity under Robolectric
 * the way the Android launcher does, and prints the screen. Run by `mvn -B -q test -Dtest=LaunchApp`.
 */
public class LaunchApp extends AppTestBase {
	@Test
	public void launch() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		System.out.println("Server stand-in at " + server.baseUrl());
		System.out.println("Launched " + cls.getName() + " (" + activity.getApplication().getClass().getName() + ")");
		print(activity.getWindow().getDecorView(), 0);
	}

	static void print(View view, int depth) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView) {
			String id = view.getId() == View.NO_ID || (view.getId() >>> 24) == 0 ? "" : view.getResources().getResourceEntryName(view.getId()) + " ";
			String hint = view instanceof EditText && ((EditText) view).getHint() != null ? " hint=\"" + ((EditText) view).getHint() + "\"" : "";
			System.out.println("  ".repeat(depth) + view.getClass().getSimpleName() + " " + id + "\"" + ((TextView) view).getText() + "\"" + hint);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), depth + 1);
		}
	}
}

package com.nornenix;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.elnolio.R;

import f8.AppConfig;

/**
 * The Paytm UPI tile's screen (opened from the home grid, which closes). Nothing in the code says what it
 * does beyond being an NP screen, so it only shows its title in the module's colour; Back returns to
 * NPHomePage.
 */
public final class NP_PaytmUPIActivity extends MainActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        p().setBackgroundDrawable(new ColorDrawable(Color.parseColor(AppConfig.themeColor)));
        setTitle(R.string.paytmupi);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NPHomePage.class));
        overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
    }
}

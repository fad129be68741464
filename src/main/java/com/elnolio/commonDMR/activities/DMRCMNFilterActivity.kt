package com.elnolio.commonDMR.activities

import android.os.Bundle
import com.elnolio.activity.ParentActivity

/**
 * Filter screen of the common DMR report, opened from its filter button. The report reads its
 * filter from NAV_DATA only, so this screen has nothing to set and returns at once.
 */
class DMRCMNFilterActivity : ParentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

package com.elnolio.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.elnolio.R
import com.elnolio.customViews.SmartInputField

/** Binding of dialog_redeem (redeem commission sheet); target is the amount field. */
class DialogRedeemBinding(@JvmField val root: View, @JvmField val tvCommission: TextView, @JvmField val etAmount: SmartInputField,
                          @JvmField val btnCancel: Button, @JvmField val btnAllWithdraw: Button, @JvmField val btnRedeem: Button) {
    @JvmField val target: SmartInputField = etAmount

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogRedeemBinding {
            val root = inflater.inflate(R.layout.dialog_redeem, null, false)
            return DialogRedeemBinding(root, root.findViewById(R.id.tvCommission), root.findViewById(R.id.etAmount),
                root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnAllWithdraw), root.findViewById(R.id.btnRedeem))
        }
    }
}

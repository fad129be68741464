package app.adapter

import android.view.View
import android.widget.TextView
import com.elnolio.customViews.SmartTextView

/** Text of a row view that is a TextView or a SmartTextView (bindings that keep views as View). */
var View.text: CharSequence?
    get() = when (this) {
        is TextView -> text
        is SmartTextView -> getText()
        else -> null
    }
    set(value) {
        when (this) {
            is TextView -> text = value
            is SmartTextView -> setText(value?.toString())
        }
    }

/** Property form of SmartTextView's text accessors. */
var SmartTextView.text: String
    get() = getText()
    set(value) = setText(value)

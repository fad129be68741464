package com.elnolio.customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/** A "label : value" row in report items and receipts; android:hint gives the label. */
class SmartTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val labelView = TextView(context)
    private val valueView = TextView(context)

    init {
        orientation = HORIZONTAL
        addView(labelView)
        addView(valueView)
        val ns = "http://schemas.android.com/apk/res/android"
        val hint = attrs?.getAttributeValue(ns, "hint")
        if (hint != null) {
            labelView.text = if (hint.startsWith("@")) context.getString(attrs.getAttributeResourceValue(ns, "hint", 0)) else hint
        }
    }

    fun getLabel(): String = labelView.text.toString()

    fun setLabel(label: String?) {
        labelView.text = label ?: ""
    }

    fun getText(): String = valueView.text.toString()

    fun setText(text: String?) {
        valueView.text = text ?: ""
    }
}

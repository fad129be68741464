package com.elnolio.customViews

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Labelled text input used by every form: a label above an EditText, an error shown in the
 * EditText, and a required check. The layout's android:hint becomes label and hint,
 * android:inputType and android:maxLength apply to the EditText.
 */
class SmartInputField @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField val labelView: TextView = TextView(context)
    @JvmField val inputView: EditText = EditText(context)
    /** 11 = amount field, 12 = numeric field (UtilityBillActivity), 0 = plain text. */
    @JvmField var inputMode: Int = 0
    @JvmField var isRequired: Boolean = true

    init {
        orientation = VERTICAL
        addView(labelView)
        addView(inputView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        val ns = "http://schemas.android.com/apk/res/android"
        val hint = attrs?.getAttributeValue(ns, "hint")
        if (hint != null) {
            val text = if (hint.startsWith("@")) context.getString(attrs.getAttributeResourceValue(ns, "hint", 0)) else hint
            labelView.text = text
            inputView.hint = text
        }
        val type = attrs?.getAttributeIntValue(ns, "inputType", -1) ?: -1
        if (type != -1) inputView.inputType = type
        val max = attrs?.getAttributeIntValue(ns, "maxLength", -1) ?: -1
        if (max > 0) setMaxLength(max)
        inputView.id = generateViewId()
    }

    fun getText(): String = inputView.text.toString().trim()

    fun setText(text: String?) = inputView.setText(text ?: "")

    fun getEditText(): EditText = inputView

    fun clear() {
        inputView.setText("")
        inputView.error = null
    }

    fun clearText() = clear()

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    fun setFieldEnabled(enabled: Boolean) {
        inputView.isEnabled = enabled
        isEnabled = enabled
    }

    fun setMaxLength(length: Int) {
        inputView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
    }

    fun setInputMode(mode: Int) {
        inputMode = mode
        inputView.inputType = when (mode) {
            11 -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            12 -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
    }

    /** Shows the message on the field; with focus also moves the cursor there. */
    fun showError(message: String, focus: Boolean) {
        inputView.error = message
        if (focus) inputView.requestFocus()
    }

    /** A required field must not be empty; a refused one always shows an error naming the label (or the hint), focus moves there with the flag. */
    fun validate(focus: Boolean): Boolean {
        if (!isRequired || getText().isNotEmpty()) {
            inputView.error = null
            return true
        }
        val name = labelView.text.toString().ifEmpty { inputView.hint?.toString() ?: "value" }.trimEnd(':', ' ', '*')
        showError("Please enter $name", focus)
        return false
    }

    fun addTextWatcher(watcher: TextWatcher) = inputView.addTextChangedListener(watcher)

    /** Calls listener with the text after every change. */
    fun setOnTextChanged(listener: (String) -> Unit) {
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener(s?.toString() ?: "")
        })
    }

    /** Calls listener with the text when the keyboard's search/done action is pressed. */
    fun setOnSearchListener(listener: (String) -> Unit) {
        inputView.imeOptions = EditorInfo.IME_ACTION_SEARCH
        inputView.setOnEditorActionListener { _, action, event ->
            if (action == EditorInfo.IME_ACTION_SEARCH || action == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
                listener(getText()); true
            } else false
        }
    }

    /** The keyboard's next action moves focus to the view with this id. */
    fun setNextFieldId(id: Int) {
        inputView.imeOptions = EditorInfo.IME_ACTION_NEXT
        inputView.nextFocusForwardId = id
        inputView.nextFocusDownId = id
    }

    /** Server field type of a dynamic bill field (7 = mobile number); 0 when not set. */
    @JvmField var fieldType: Int = 0

    fun getHint(): String = inputView.hint?.toString() ?: ""
}

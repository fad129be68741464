package com.elnolio.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

/**
 * Labelled drop-down: position 0 is the hint ("Select"), real items start at 1. `values` (same order
 * as the items) are what getSelectedValue returns; without values the item text is the value.
 */
class CommonSpinnerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, flags: Int = 0) : LinearLayout(context, attrs) {
    @JvmField var labelText: TextView? = TextView(context)
    @JvmField val spinner: Spinner = Spinner(context)
    @JvmField val items = ArrayList<String>()
    @JvmField val filteredItems = ArrayList<String>()
    @JvmField val values = ArrayList<String>()
    @JvmField var isRequired = true
    @JvmField var selectedPosition = -1
    @JvmField var defaultPosition = 0
    private var hint = "Select"
    private var listener: AdapterView.OnItemSelectedListener? = null
    private val adapter = ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, filteredItems)

    init {
        orientation = VERTICAL
        addView(labelText)
        addView(spinner, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        val ns = "http://schemas.android.com/apk/res/android"
        val label = attrs?.getAttributeValue(ns, "hint")
        if (label != null) setLabel(if (label.startsWith("@")) context.getString(attrs.getAttributeResourceValue(ns, "hint", 0)) else label)
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                selectedPosition = position
                if (position != defaultPosition) clearError()
                listener?.onItemSelected(parent, view, position, id)
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
                selectedPosition = -1
                listener?.onNothingSelected(parent)
            }
        }
    }

    fun setLabel(label: String) {
        labelText?.text = label
    }

    fun setRequired(required: Boolean) {
        isRequired = required
    }

    fun setOnItemSelectedListener(l: AdapterView.OnItemSelectedListener?) {
        listener = l
    }

    /** Replaces the items; the hint stays at position 0 and is selected. */
    @JvmOverloads
    fun setItems(newItems: List<String>, newValues: List<String>? = null, hintText: String = "Select") {
        hint = hintText
        items.clear()
        items.add(hint)
        items.addAll(newItems)
        values.clear()
        if (newValues != null) values.addAll(newValues)
        filteredItems.clear()
        filteredItems.addAll(items)
        adapter.notifyDataSetChanged()
        setDefaultSelection(0)
    }

    fun setDefaultSelection(position: Int) {
        defaultPosition = position
        selectedPosition = position
        if (position < adapter.count) spinner.setSelection(position)
    }

    /** Selects the item with this text or value. */
    fun selectItem(item: String) {
        val index = items.indexOf(item).takeIf { it > 0 } ?: (values.indexOf(item) + 1)
        if (index > 0) {
            selectedPosition = index
            spinner.setSelection(index)
        }
    }

    /** Goes back to the first item (the hint); the items stay. */
    fun reset() = setDefaultSelection(0)

    fun getSelectedPosition(): Int = selectedPosition

    fun getSelectedItem(): String {
        val item = spinner.selectedItem as String? ?: return ""
        return if (selectedPosition <= 0 || selectedPosition == defaultPosition) "" else item
    }

    fun getSelectedValue(): String {
        val item = getSelectedItem()
        if (item.isEmpty()) return ""
        val index = items.indexOf(item) - 1
        return if (index >= 0 && index < values.size) values[index] else item
    }

    /** The selected value, or null (with the error shown) when a required choice is missing. */
    fun getValidatedValue(): String? {
        val value = getSelectedValue()
        if (value.isEmpty() && isRequired) {
            showError("Please select " + (labelText?.text?.toString()?.trimEnd(':', ' ')?.ifEmpty { null } ?: "an option"))
            return null
        }
        return value
    }

    fun showError(message: String) {
        (spinner.selectedView as? TextView)?.error = message
        labelText?.error = message
        spinner.requestFocus()
    }

    fun clearError() {
        (spinner.selectedView as? TextView)?.error = null
        labelText?.error = null
    }

    companion object {
        /** Java form of setItems(items, values) with the default hint (decompiled default mask). */
        @JvmStatic
        fun setItems(view: CommonSpinnerView, items: List<String>, values: List<String>?, mask: Int) = view.setItems(items, values)

        @JvmStatic
        fun setItemsWithDefaults(view: CommonSpinnerView, items: List<String>, values: List<String>?, mask: Int) = view.setItems(items, values)
    }
}

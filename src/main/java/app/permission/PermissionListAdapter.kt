package app.permission

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.PermissionItem
import app.session.PermissionState

/** Rows of the permission dialog: title, description and state; tapping a row that is not granted asks for it. */
class PermissionListAdapter(@JvmField val callback: be.a_2) : RecyclerView.Adapter<PermissionListAdapter.Holder>() {
    private var items: List<PermissionItem> = emptyList()

    class Holder(val row: LinearLayout, val title: TextView, val description: TextView, val state: TextView) : RecyclerView.ViewHolder(row)

    /** Replaces the rows (submitList). */
    fun g(list: List<*>) {
        items = list.filterIsInstance<PermissionItem>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val ctx = parent.context
        val row = LinearLayout(ctx)
        row.orientation = LinearLayout.VERTICAL
        val pad = (12 * ctx.resources.displayMetrics.density).toInt()
        row.setPadding(pad, pad, pad, pad)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val title = TextView(ctx).also { it.setTypeface(it.typeface, Typeface.BOLD); row.addView(it) }
        val description = TextView(ctx).also { row.addView(it) }
        val state = TextView(ctx).also { row.addView(it) }
        return Holder(row, title, description, state)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        holder.description.text = if (item.state == PermissionState.PERMANENTLY_DENIED) item.rationaleMessage else item.description
        holder.state.text = when (item.state) {
            PermissionState.GRANTED -> "Granted"
            PermissionState.PERMANENTLY_DENIED -> "Denied - open settings to allow"
            PermissionState.DENIED -> "Denied"
            else -> if (item.required) "Required" else "Optional"
        }
        holder.row.setOnClickListener { if (!item.state.isGranted()) callback.requestPermission(item) }
    }
}

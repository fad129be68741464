package actions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.session.ServiceMenuHelper
import app.session.SessionPrefs
import com.elnolio.activity.ParentActivity

/** Toolbar service search: filters the service grid as the user types; empty text shows the recent menus. */
class SearchTextWatcher(private val activity: ParentActivity, val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val query = s?.toString()?.trim() ?: ""
        activity.searchText = query
        if (query.isEmpty()) {
            activity.searchMenuList.visibility = View.GONE
            activity.showRecentMenus()
            return
        }
        val items = ServiceMenuHelper.filterItems(query, SessionPrefs.instance.userRole, false)
        activity.searchMenuAdapter.reportList = items
        activity.searchMenuAdapter.notifyDataSetChanged()
        activity.searchMenuList.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}

package mb

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnolio.R

/** Binding of dialog_notifications (notification list sheet). */
class NotificationsBinding(@JvmField val root: LinearLayout, @JvmField val titleView: TextView, @JvmField val closeButton: ImageView, @JvmField val recyclerView: RecyclerView) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): NotificationsBinding {
            val root = inflater.inflate(R.layout.dialog_notifications, null, false) as LinearLayout
            return NotificationsBinding(root, root.findViewById(R.id.tvTitle), root.findViewById(R.id.ivClose), root.findViewById(R.id.rvNotifications))
        }
    }
}

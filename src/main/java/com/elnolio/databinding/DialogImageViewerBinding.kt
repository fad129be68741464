package com.elnolio.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import com.elnolio.R

/** Binding of dialog_image_viewer (document preview). */
class DialogImageViewerBinding(@JvmField val root: View, @JvmField val ivDocImg: ImageView, @JvmField val btnCancel: Button, @JvmField val btnEdit: Button) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): DialogImageViewerBinding {
            val root = inflater.inflate(R.layout.dialog_image_viewer, null, false)
            return DialogImageViewerBinding(root, root.findViewById(R.id.ivDocImg), root.findViewById(R.id.btnCancel), root.findViewById(R.id.btnEdit))
        }
    }
}

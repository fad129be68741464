/*
 * STUB: androidx.databinding:viewbinding's ViewBindings (Google's Maven only, not served here): the one helper the bindings call.
 */
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

/**
 * Replacement for androidx.databinding:viewbinding's ViewBindings (not served by the registries this build reaches):
 * the one helper the generated-style bindings call.
 */
public final class ViewBindings {
	private ViewBindings() {
	}

	/** Like View.findViewById, but looks only at the children of rootView, not at rootView itself. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T findChildViewById(View rootView, int id) {
		if (!(rootView instanceof ViewGroup)) return null;
		ViewGroup group = (ViewGroup) rootView;
		for (int i = 0; i < group.getChildCount(); i++) {
			View view = group.getChildAt(i).findViewById(id);
			if (view != null) return (T) view;
		}
		return null;
	}
}

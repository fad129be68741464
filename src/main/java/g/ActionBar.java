package g;

import android.graphics.drawable.Drawable;

/** androidx.appcompat.app.ActionBar under its shrunk name (a view of the activity's support action bar): d = setBackgroundDrawable. */
public class ActionBar {
    public final androidx.appcompat.app.ActionBar bar;

    public ActionBar(androidx.appcompat.app.ActionBar bar) { this.bar = bar; }

    public final void d(Drawable background) { bar.setBackgroundDrawable(background); }
}

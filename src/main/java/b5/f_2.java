package b5;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/** androidx.appcompat.app.AlertDialog.Builder under its shrunk name: k = its AlertParams, d = create. */
public final class f_2 {
    public final Object k;

    public f_2(Context context, int kind) { k = new g.b_2(context); }

    public AlertDialog d() {
        g.b_2 params = (g.b_2) k;
        return new AlertDialog.Builder(params.a).setTitle(params.d).setMessage(params.f)
                .setPositiveButton(params.g, params.h).setCancelable(params.k).create();
    }
}

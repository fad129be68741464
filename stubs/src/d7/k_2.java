/*
 * STUB: replacement for AwesomeDialog's AwesomeInfoDialog builder (com.github.chnouman:AwesomeDialog, not
 * served by any registry), under the obfuscated name the app uses. Only the members called: l title,
 * d message, b coloured circle, c icon, i positive text, k positive colour, j positive text colour,
 * h positive click, e negative click, g/f negative colours, m show; fields b = the dialog (g.f_2, an
 * AppCompatDialog), c = its content view, i = the negative button. The dialog is built from plain views.
 */
package d7;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class k_2 {
    public final Object b;
    public final Object c;
    public Object i;
    private final Context context;
    private final ImageView icon;
    private final TextView title;
    private final TextView message;
    private final Button positive;
    private final Button negative;

    public k_2(Context context) {
        this.context = context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(40, 40, 40, 40);
        icon = new ImageView(context);
        title = new TextView(context);
        title.setTextSize(18);
        message = new TextView(context);
        LinearLayout buttons = new LinearLayout(context);
        positive = new Button(context);
        negative = new Button(context);
        negative.setVisibility(View.GONE);
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(icon);
        root.addView(title);
        root.addView(message);
        root.addView(buttons);
        g.f_2 dialog = new g.f_2(context);
        dialog.setContentView(root);
        b = dialog;
        c = root;
        i = negative;
        positive.setOnClickListener(v -> dialog.dismiss());
        negative.setOnClickListener(v -> dialog.dismiss());
    }

    public k_2 l(String text) { title.setText(text); return this; }
    public k_2 d(String text) { message.setText(text); return this; }

    public k_2 b(int colorRes) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(context.getColor(colorRes));
        icon.setBackground(circle);
        return this;
    }

    public k_2 c(int drawableRes) { icon.setImageResource(drawableRes); return this; }
    public k_2 i(String text) { positive.setText(text); return this; }
    public k_2 k(int colorRes) { positive.setBackgroundColor(context.getColor(colorRes)); return this; }
    public k_2 j() { positive.setTextColor(Color.WHITE); return this; }
    public k_2 g() { negative.setVisibility(View.VISIBLE); negative.setBackgroundColor(Color.GRAY); return this; }
    public k_2 f() { negative.setVisibility(View.VISIBLE); negative.setTextColor(Color.WHITE); return this; }

    public k_2 h(sd.ActionListener closure) {
        positive.setOnClickListener(v -> { closure.s(); ((g.f_2) b).dismiss(); });
        return this;
    }

    public k_2 e(sd.ActionListener closure) {
        negative.setVisibility(View.VISIBLE);
        negative.setOnClickListener(v -> { closure.s(); ((g.f_2) b).dismiss(); });
        return this;
    }

    public k_2 m() { ((g.f_2) b).show(); return this; }
}

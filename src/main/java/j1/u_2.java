package j1;

/** androidx.fragment.app.Fragment under its shrunk name: y = onActivityResult. */
public class u_2 extends androidx.fragment.app.Fragment {
    public void y(int requestCode, int resultCode, android.content.Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}

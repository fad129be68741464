package j1;

/** androidx.fragment SpecialEffectsController.Operation under its shrunk name: a = cancel. */
public class v0_2 {
    public void a() {
    }
}

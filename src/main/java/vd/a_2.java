package vd;

/** Text-input confirm listener (PIN / password dialogs): r receives the entered text. */
public interface a_2 {
    void r(String value);
}

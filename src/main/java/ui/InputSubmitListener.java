package ui;

/** Text-input confirm listener: onConfirm receives the entered text. */
public interface InputSubmitListener {
    void onConfirm(String text);
}

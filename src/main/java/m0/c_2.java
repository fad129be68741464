package m0;

/** androidx.core.os.CancellationSignal.OnCancelListener under its shrunk name. */
public interface c_2 extends androidx.core.os.CancellationSignal.OnCancelListener {
}

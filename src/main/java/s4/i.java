package s4;

/** Glide LifecycleListener under its shrunk name: j = onStart. */
public interface i {
    void j();
}

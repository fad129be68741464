package update;

import functions.Transform;

/** androidx.datastore updateData's wrapping suspend lambda: runs transform on the current data. */
public final class UpdateAction implements Transform {
    public final Transform transform;
    public final Object continuation;
    public final int label;

    public UpdateAction(Transform transform, Object continuation, int label) {
        this.transform = transform;
        this.continuation = continuation;
        this.label = label;
    }

    @Override
    public Object invoke(Object data, Object continuation) {
        return transform.invoke(data, continuation);
    }
}

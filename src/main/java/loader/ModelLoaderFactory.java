package loader;

/** Glide ModelLoaderFactory (createLoader) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface ModelLoaderFactory extends com.bumptech.glide.load.model.ModelLoaderFactory<Object, Object> {
    com.bumptech.glide.load.model.ModelLoader createLoader(com.bumptech.glide.load.model.MultiModelLoaderFactory factory);

    @Override
    @SuppressWarnings("unchecked")
    default com.bumptech.glide.load.model.ModelLoader<Object, Object> build(com.bumptech.glide.load.model.MultiModelLoaderFactory factory) { return createLoader(factory); }

    @Override
    default void teardown() { }
}

package app.factory;

/** Glide FactoryPools.Factory: create() makes a new pooled object. */
public interface RequestTaker {
    Object create();
}

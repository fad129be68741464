package factory;

/** Dagger Factory (get) under the name the decompiled code gives it. Only a dispatcher's library role implements it
 * (that role cannot reach the real library; see PLUMB's report): the type is kept so callers of the dispatcher compile. */
public interface InstanceFactory {
    Object buildRequest();
}

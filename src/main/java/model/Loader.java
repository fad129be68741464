package model;

/** Glide ModelLoader under its shrunk name. */
public interface Loader {
}

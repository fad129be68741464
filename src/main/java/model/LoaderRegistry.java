package model;

/** Glide MultiModelLoaderFactory under its shrunk name. */
public class LoaderRegistry {
}

package model;

import android.content.res.AssetManager;

/** Glide AssetUriLoader (kind, assets, fetcher factory) under its shrunk name. */
public class AssetLoader implements Loader {
    public final int kind;
    public final AssetManager assets;
    public final AssetFetcherSource source;

    public AssetLoader(int kind, AssetManager assets, AssetFetcherSource source) {
        this.kind = kind;
        this.assets = assets;
        this.source = source;
    }
}

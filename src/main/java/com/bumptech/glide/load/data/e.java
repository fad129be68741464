package com.bumptech.glide.load.data;

/** Glide DataFetcher under its shrunk name (only passed along by library roles). */
public interface e {
}

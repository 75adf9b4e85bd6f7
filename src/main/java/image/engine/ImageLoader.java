/*
 * Bundles the image engine, the disk and memory caches, a context and the disk cache strategy into
 * one object. All five references are final, so the constructor sets them once, as given and
 * without null checks.
 */
package image.engine;

import android.content.Context;

import image.cache.DiskCache;
import image.core.ImageEngine;
import image.load.DiskCacheStrategy;
import image.memory.MemoryCache;

/**
 * The components an ImageEngineBuilder puts together.
 */
public class ImageLoader {
    public final ImageEngine engine;
    public final DiskCache diskCache;
    public final MemoryCache memoryCache;
    public final Context context;
    public final DiskCacheStrategy diskCacheStrategy;

    public ImageLoader(ImageEngine engine, DiskCache diskCache, MemoryCache memoryCache, Context context,
                       DiskCacheStrategy diskCacheStrategy) {
        this.engine = engine;
        this.diskCache = diskCache;
        this.memoryCache = memoryCache;
        this.context = context;
        this.diskCacheStrategy = diskCacheStrategy;
    }
}

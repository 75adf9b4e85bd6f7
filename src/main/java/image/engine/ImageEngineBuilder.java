/*
 * Collects the parts of an image loader and, in build, fills every unset part with a default
 * before wiring them together. Executors, caches and listener are defaulted first because the
 * engine is built from them. The loader then receives the engine, disk cache, memory cache,
 * context and disk cache strategy.
 */
package image.engine;

import android.content.Context;

import image.cache.DefaultResourceListener;
import image.cache.DiskCache;
import image.cache.InternalDiskCache;
import image.cache.MemorySizeCalculator;
import image.cache.ResourceCache;
import image.core.ImageEngine;
import image.load.DiskCacheStrategy;
import image.memory.LruMemoryCache;
import image.memory.MemoryCache;
import image.task.FixedThreadPoolExecutor;

import java.util.concurrent.ExecutorService;

public class ImageEngineBuilder {

    public final Context context;
    public ExecutorService sourceExecutor;
    public ExecutorService diskExecutor;
    public DiskCache diskCache;
    public MemoryCache memoryCache;
    public ImageEngine engine;
    public DiskCacheStrategy diskCacheStrategy;
    public ResourceCache.ResourceListener resourceListener;

    public ImageEngineBuilder(Context context) {
        // Keeping only the application context means no Activity passed in is held by the loader
        // or its caches.
        this.context = context.getApplicationContext();
    }

    /**
     * Creates an ImageLoader from the builder, filling in a default for every
     * component that has not been set.
     *
     * @return A new ImageLoader.
     */
    public ImageLoader build()
    {
        // Defaults are written back into the fields, so a second build reuses the same executors,
        // caches and engine.
        if (sourceExecutor ==  null)
        {
            // One source thread per reported processor, at least one; an 8-core device gets 8
            // threads.
            final int cores = Math.max(1, Runtime.getRuntime().availableProcessors());
            sourceExecutor = new FixedThreadPoolExecutor(cores);
        }

        if (diskExecutor ==  null)
        {
            // Disk work gets a pool of one thread.
            diskExecutor = new FixedThreadPoolExecutor(1);
        }

        // Created on every build, even when both caches were supplied.
        MemorySizeCalculator calculator = new MemorySizeCalculator(context);

        if (memoryCache ==  null)
        {
            memoryCache = new LruMemoryCache (calculator.memoryCacheSize);
        }

        if (diskCache == null)
        {
            diskCache = new InternalDiskCache(calculator.bitmapPoolSize);
        }

        if (resourceListener == null)
        {
            resourceListener = new DefaultResourceListener(context);
        }

        // A supplied engine is used as is, so the defaults set above reach the loader but not that
        // engine.
        if (engine == null)
        {
            engine = new ImageEngine(diskCache, resourceListener, diskExecutor, sourceExecutor);
        }

        if (diskCacheStrategy == null)
        {
            diskCacheStrategy = DiskCacheStrategy.DEFAULT;
        }

        return new ImageLoader(engine, diskCache, memoryCache, context, diskCacheStrategy);
    }
}

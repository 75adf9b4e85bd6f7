/*
 * Groups what a load needs: a disk cache, a resource listener, and two executors, one for disk
 * work and one for source work. The constructor only stores them in final fields. Nothing is
 * started or shut down here, so the executors' lifetimes belong to whoever passes them in.
 */
package image.core;

import image.cache.DiskCache;
import image.cache.ResourceCache;

import java.util.concurrent.ExecutorService;

/**
 * Runs loads: disk work on the disk executor, source work on the source executor.
 */
public class ImageEngine {
    public final DiskCache diskCache;
    public final ResourceCache.ResourceListener resourceListener;
    public final ExecutorService diskExecutor;
    public final ExecutorService sourceExecutor;

    public ImageEngine(DiskCache diskCache, ResourceCache.ResourceListener resourceListener,
                       ExecutorService diskExecutor, ExecutorService sourceExecutor) {
        this.diskCache = diskCache;
        this.resourceListener = resourceListener;
        this.diskExecutor = diskExecutor;
        this.sourceExecutor = sourceExecutor;
    }
}

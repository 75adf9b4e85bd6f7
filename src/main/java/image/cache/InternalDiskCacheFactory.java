package image.cache;

/**
 * The default disk cache, in the app's internal storage, of at most maxSize bytes.
 */
public class InternalDiskCacheFactory implements DiskCache {
    public final int maxSize;

    public InternalDiskCacheFactory(int maxSize) {
        this.maxSize = maxSize;
    }
}

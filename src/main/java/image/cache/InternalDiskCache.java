/*
 * Implements the empty DiskCache interface and only stores maxSize, and nothing in this class
 * enforces that limit.
 */
package image.cache;

/**
 * The default disk cache, in the app's internal storage, of at most maxSize bytes.
 */
public class InternalDiskCache implements DiskCache {
    public final int maxSize;

    public InternalDiskCache(int maxSize) {
        this.maxSize = maxSize;
    }
}

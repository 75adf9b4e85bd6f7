package image.cache;

/**
 * A cache of loaded data on disk.
 */
public interface DiskCache {
}

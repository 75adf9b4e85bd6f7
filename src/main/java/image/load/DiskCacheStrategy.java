/*
 * Lists the disk caching choices; DEFAULT is the only value.
 */
package image.load;

/**
 * What the engine keeps on disk. DEFAULT is used when the builder sets none.
 */
public enum DiskCacheStrategy {
    DEFAULT
}

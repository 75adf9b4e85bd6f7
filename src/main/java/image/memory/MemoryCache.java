package image.memory;

/**
 * An in-memory cache of loaded resources.
 */
public interface MemoryCache {
}

/*
 * Bounds an LruCache by weight: a bitmap weighs its byte count, and any other value weighs one.
 */
package image.memory;

import android.graphics.Bitmap;
import android.util.LruCache;

import image.load.Key;

/**
 * A memory cache that drops the least recently used entries once their size passes maxSize bytes.
 */
public class LruMemoryCache extends LruCache<Key, Object> implements MemoryCache {

    public LruMemoryCache(int maxSize) {
        super(maxSize);
    }

    /** A bitmap counts its bytes; anything else counts one. */
    @Override
    protected int sizeOf(Key key, Object value) {
        // A 100 by 100 ARGB_8888 bitmap weighs 40000, while a String value weighs 1.
        return value instanceof Bitmap ? ((Bitmap) value).getByteCount() : 1;
    }
}

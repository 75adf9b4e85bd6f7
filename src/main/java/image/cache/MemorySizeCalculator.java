/*
 * Computes both byte budgets once, in the constructor, from ActivityManager's per-app memory class
 * in megabytes, and keeps them as final fields.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Sizes the caches from the app's memory class: a low-RAM device gives a third of it, others
 * two fifths; a third of that goes to the memory cache and the rest to the bitmap pool.
 */
public class MemorySizeCalculator {
    public final int memoryCacheSize;
    public final int bitmapPoolSize;

    public MemorySizeCalculator(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int heapBytes = activityManager.getMemoryClass() * 1024 * 1024;
        // With a memory class of 192 MB on a normal device, 201,326,592 bytes times 2/5 gives
        // 80,530,636. Of that, 26,843,545 goes to the memory cache and 53,687,091 to the bitmap
        // pool.
        int available = activityManager.isLowRamDevice() ? heapBytes / 3 : heapBytes * 2 / 5;
        memoryCacheSize = available / 3;
        // Taking the pool as the remainder keeps the two sizes summing exactly to available
        // despite integer division.
        bitmapPoolSize = available - memoryCacheSize;
    }
}

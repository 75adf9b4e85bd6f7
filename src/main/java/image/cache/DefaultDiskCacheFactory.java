package image.cache;

import android.content.Context;

/**
 * The default resource listener, tied to the application context.
 */
public class DefaultDiskCacheFactory implements ResourceCache.ResourceListener {
    public final Context context;

    public DefaultDiskCacheFactory(Context context) {
        this.context = context;
    }
}

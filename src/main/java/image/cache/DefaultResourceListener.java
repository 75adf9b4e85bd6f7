/*
 * Implements ResourceListener, which declares no methods, and only holds the Context passed in.
 */
package image.cache;

import android.content.Context;

/**
 * The default resource listener, tied to the application context.
 */
public class DefaultResourceListener implements ResourceCache.ResourceListener {
    public final Context context;

    public DefaultResourceListener(Context context) {
        this.context = context;
    }
}

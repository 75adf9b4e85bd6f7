/*
 * Empties the static map of path roots that FileProvider keeps, reached through its private sCache
 * field, so each test's provider URIs resolve against that test's own files folder.
 */
package com.sollevio.privatevault;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * FileProvider keeps its path roots in a static cache, while Robolectric gives every test a new
 * files folder: tests that share files clear it first.
 */
public class FileProviderCache {
    public static void clear() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            // The map's own monitor is held while clearing it, and get(null) works because the
            // field is static.
            synchronized (cache.get(null)) {
                ((Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            // Any reflection failure is rethrown unchecked, so the calling setUp fails instead of
            // letting tests run against stale roots.
            throw new IllegalStateException(e);
        }
    }
}

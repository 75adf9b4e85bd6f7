/*
 * Declares only the empty ResourceListener interface, which DefaultResourceListener implements and
 * ImageEngine holds.
 */
package image.cache;

/**
 * Holds the listener told about cached resources.
 */
public interface ResourceCache {

    interface ResourceListener {
    }
}

/*
 * Lets a key write its identity into a MessageDigest.
 */
package image.load;

import java.security.MessageDigest;

/**
 * Identifies loaded data; a key adds its identity to a digest to make cache names.
 */
public interface Key {
    void updateDigest(MessageDigest messageDigest);
}

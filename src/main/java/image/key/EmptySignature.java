package image.key;

import java.security.MessageDigest;

import image.load.Key;

/**
 * A Key implementation that does nothing.
 */
public final class EmptySignature implements Key {

    public static final EmptySignature INSTANCE = new EmptySignature();

    /**
     * Leaves the digest untouched, so it adds nothing to a key's hash.
     */
    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Do nothing.
    }
}

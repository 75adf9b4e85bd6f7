/*
 * checkNotNull returns its argument or throws a NullPointerException without a message. areEqual
 * counts two nulls as equal and otherwise uses equals.
 */
package util;

/**
 * Null-safe object checks.
 */
public final class ObjectUtils {

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}

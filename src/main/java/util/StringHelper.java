/*
 * Builds strings by appending to a StringBuilder. newBuilder seeds one, buildPath adds two parts
 * to it, and appendDigit shows the joined text in a TextView.
 */
package util;

import android.widget.TextView;

/**
 * String building helpers.
 */
public class StringHelper {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Appends the package name and folder to the path built so far.
     */
    public static String buildPath(StringBuilder builder, String packageName, String folder) {
        // Mutates the given builder, and the parts are joined with no separator: start "/a/",
        // package "p" and folder "/f" give "/a/p/f".
        return builder.append(packageName).append(folder).toString();
    }

    /**
     * Shows prefix + current + digit in the text view.
     */
    public static void appendDigit(String prefix, String current, String digit, TextView textView) {
        // The TextView is replaced with the whole joined text, not appended to.
        textView.setText(newBuilder(prefix).append(current).append(digit).toString());
    }
}

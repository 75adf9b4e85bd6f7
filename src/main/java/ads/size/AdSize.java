/*
 * Wraps an AdFormat built from a width and height and hands text, equality and hashing to it, so
 * any two AdSize objects with equal formats compare equal, such as a new AdSize(320, 50) and
 * BANNER.
 */
package ads.size;

import ads.format.AdFormat;

@Deprecated
public final class AdSize {
    public static final AdSize FLUID = new AdSize(-1, -2);
    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);
    public static final AdSize LEADERBOARD = new AdSize(728, 90);
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600);
    public final AdFormat size;

    public AdSize(int width, int height){
        this.size = new AdFormat(width, height);
    }

    /**
     * Returns the format's description text rather than the dimensions directly.
     */
    public final String toString() {
        return this.size.description;
    }

    public AdSize(AdFormat size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof AdSize)) {
            return false;
        }
        AdSize adSize = (AdSize) object;
        return this.size.equals(adSize.size);
    }

    @Override
    public final int hashCode() {
        return this.size.hashCode();
    }
}

package ads.format;

/**
 * Stand-in for the ad SDK's ad format: a width and height in dp and their text form.
 */
public final class AdFormat {
    public final int width;
    public final int height;
    public final String description;

    public AdFormat(int width, int height) {
        this.width = width;
        this.height = height;
        // -1 is the full width of the screen and -2 an automatic height.
        this.description = (width == -1 ? "FULL_WIDTH" : String.valueOf(width)) + "x"
                + (height == -2 ? "AUTO_HEIGHT" : String.valueOf(height));
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof AdFormat)) {
            return false;
        }
        AdFormat other = (AdFormat) object;
        return width == other.width && height == other.height && description.equals(other.description);
    }

    @Override
    public int hashCode() {
        return description.hashCode();
    }

    @Override
    public String toString() {
        return description;
    }
}

package image.engine;

/**
 * Declared from most to least urgent, so ordinal order follows urgency.
 */
public enum Priority {

    /**
     * First priority
     */
    IMMEDIATE,

    /**
     * Second priority.
     */
    HIGH,

    /**
     * Third priority
     */
    NORMAL,

    /**
     * Fourth priority.
     */
    LOW,

    priority
}

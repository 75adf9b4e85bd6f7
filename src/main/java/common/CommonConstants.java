package common;

import java.util.UUID;

/**
 * Constants shared across modules.
 */
public final class CommonConstants {
    /** The UUID that stands for any scheme; DrmInitData sorts it after all others. */
    public static final UUID FALLBACK_UUID = new UUID(0L, 0L);
}

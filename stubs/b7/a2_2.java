package b7;

/**
 * Stand-in for the ad SDK's native ad view delegate type.
 */
public interface a2_2 {
}

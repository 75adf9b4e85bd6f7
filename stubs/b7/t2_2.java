package b7;

/**
 * Stand-in for the ad SDK's native ad view delegate interface.
 */
public interface t2_2 {
}

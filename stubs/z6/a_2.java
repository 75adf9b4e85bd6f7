package z6;

/**
 * Stand-in for the ad SDK's wrapped object handed to remote delegates (a native ad).
 */
public interface a_2 {
}

package ads;

/**
 * Stand-in for the ad SDK's request options handed to a mediation configuration.
 */
public class AdRequestOptions {
}

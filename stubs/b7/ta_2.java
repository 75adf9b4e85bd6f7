package b7;

/**
 * Stand-in for the ad SDK's mediation adapter factory: there are no adapters.
 */
public class ta_2 {
}

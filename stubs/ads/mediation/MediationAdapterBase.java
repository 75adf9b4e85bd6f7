package ads.mediation;

/**
 * Stand-in for the ad SDK's base type of mediation adapters.
 */
public interface MediationAdapterBase {
}

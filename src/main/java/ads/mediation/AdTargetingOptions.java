/*
 * Subtype of AdTargetingInfo that adds no methods, so implementers supply exactly the same
 * targeting getters.
 */
package ads.mediation;

public interface AdTargetingOptions extends AdTargetingInfo{
}

/*
 * Marker interface extending Node without adding any members.
 */
package app.stream;

public interface ChainedCallback extends Node {
}

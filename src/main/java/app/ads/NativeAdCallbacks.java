/*
 * Groups two empty listener interfaces, one for load events and one for failure events.
 */
package app.ads;

public interface NativeAdCallbacks {
  interface OnLoadListener {}

  interface OnFailureListener {}
}

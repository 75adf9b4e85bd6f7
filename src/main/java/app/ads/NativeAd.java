/*
 * Declares an ad type that exposes only an untyped payload object.
 */
package app.ads;

public abstract class NativeAd {

  public abstract Object getPayload();

  public abstract static class Options {}

  public abstract static class Builder {}
}

package a6;

import y5.q_2;

/**
 * Stand-in for the ad SDK's unified native ad: the assets a populated ad view reads. The stand-in
 * SDK never loads one.
 */
public abstract class j_2 {
    /** Advertiser. */
    public abstract String a();

    /** Body. */
    public abstract String b();

    /** Call to action. */
    public abstract String c();

    /** Headline. */
    public abstract String d();

    /** Price. */
    public abstract String e();

    /** Star rating. */
    public abstract Double f();

    /** Store. */
    public abstract String g();

    public abstract q_2 h();

    /** Stand-in for the listener told when a native ad has loaded. */
    public interface a_2 {
        void a(j_2 nativeAd);
    }
}

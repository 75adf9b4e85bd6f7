package y5;

/**
 * Stand-in for the ad SDK's ad listener. The stand-in SDK loads no ad, so none of these is called
 * by it: a() closed, d() left the app, e() opened, a(int) failed to load.
 */
public abstract class c_2 {
    public void a() {
    }

    public void d() {
    }

    public void e() {
    }

    public void a(int errorCode) {
    }
}

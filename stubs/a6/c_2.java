package a6;

import y5.r_2;

/**
 * Stand-in for the ad SDK's native ad options: e carries the video options.
 */
public class c_2 {
    public final r_2 e;

    c_2(r_2 videoOptions) {
        e = videoOptions;
    }

    public static class a_2 {
        public r_2 e;

        public c_2 a() {
            return new c_2(e);
        }
    }
}

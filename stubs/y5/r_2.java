package y5;

/**
 * Stand-in for the ad SDK's video options (built by a_2, no settings used).
 */
public class r_2 {
    public static class a_2 {
        public r_2 a() {
            return new r_2();
        }
    }
}

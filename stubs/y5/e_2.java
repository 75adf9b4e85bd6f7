package y5;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad request: it only carries the test device ids; a is the request as
 * the SDK's loaders take it (the request itself).
 */
public class e_2 {
    public final e_2 a = this;
    public final List<String> testDevices;

    e_2(List<String> testDevices) {
        this.testDevices = testDevices;
    }

    /** Stand-in for the request builder; a is the builder part that collects test device ids. */
    public static class a_2 {
        public final a_2 a = this;
        final List<String> testDevices = new ArrayList<>();

        public void a(String testDevice) {
            testDevices.add(testDevice);
        }

        public e_2 a() {
            return new e_2(testDevices);
        }
    }
}

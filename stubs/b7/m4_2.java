package b7;

import java.util.List;

/**
 * Stand-in for the ad SDK's native ad implementation: b its images, c its icon. Never made, as the
 * stand-in SDK loads no ad.
 */
public abstract class m4_2 extends a6.j_2 {
    public List<m2_2> b;
    public m2_2 c;
}

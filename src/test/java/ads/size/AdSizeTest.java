/*
 * Checks that AdSize equality and hashCode follow width then height, that a String never equals a
 * size, and that toString prints "320x50".
 */
package ads.size;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class AdSizeTest {

    @Test
    public void sizesCompareByFormatAndPrintIt() {
        assertEquals(AdSize.BANNER, new AdSize(320, 50));
        assertEquals(AdSize.BANNER.hashCode(), new AdSize(320, 50).hashCode());
        assertNotEquals(AdSize.BANNER, new AdSize(50, 320));
        assertNotEquals(AdSize.BANNER, "320x50");
        assertEquals("320x50", AdSize.BANNER.toString());
    }
}

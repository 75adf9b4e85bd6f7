/*
 * Checks getScriptType against the JSON media_type. 0 gives null and 1 gives "javascript". A
 * missing key also gives "javascript", so an absent type is treated like 1.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScriptResolverTest {

    @Test
    public void scriptTypeFollowsMediaType() throws Exception {
        assertNull(new ScriptResolver(new JSONObject("{\"media_type\":0}")).getScriptType());
        assertEquals("javascript", new ScriptResolver(new JSONObject("{\"media_type\":1}")).getScriptType());
        assertEquals("javascript", new ScriptResolver(new JSONObject()).getScriptType());
    }
}

package y5;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's banner view: an empty view that takes its unit id, size and request
 * and loads nothing.
 */
public class g_2 extends FrameLayout {
    public String adUnitId;
    public f_2 adSize;

    public g_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f_2 adSize) {
        this.adSize = adSize;
    }

    /**
     * This stub ignores the request, while the SDK's banner fetches an ad and shows it.
     */
    public void a(e_2 request) {
    }
}

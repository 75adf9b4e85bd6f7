/*
 * Deprecated base class for legacy native ad content. It exposes view and state as public fields,
 * and its tracking and lifecycle methods have empty bodies, so NativeAdContent and
 * NativeAdAppContent inherit no-op behaviour.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;
import app.ads.NativeAdOptions;

@Deprecated
public class LegacyAdHelper {


    public View mainView;

    public boolean isAttached;
    public boolean isVisible;
    public boolean hasOverlay;

    public View overlayView;
    public NativeAdOptions videoOptions;
    /**
     * Starts as an empty Bundle rather than null, so callers can put values without a null check.
     */
    public Bundle extras = new Bundle();


    @Deprecated
    public void trackView(View clickView) {
    }


    public void cleanup() {

    }


    public void clear() {

    }


    public void pause() {
    }


    public void resume() {
    }
}

/*
 * Binds a native ad to a container view by forwarding it to a delegate. Each holder is recorded in
 * a static weak map keyed by its view.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;

import b7.t2_2;
import b7.we0;
import w6.e_2;
import z6.a_2;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class NativeAdViewHolder {
  /**
   * Weak keys let an entry disappear once nothing else references its view.
   */
  public static WeakHashMap<View, NativeAdViewHolder> viewHolders = new WeakHashMap<>();

  public t2_2 delegate;
  public WeakReference<View> containerView;

  public final void setNativeAd(a_2 nativeAd) {
    View view = containerView != null ? containerView.get() : null;

    if (view == null) {
      e_2.l("NativeAdViewHolder.setNativeAd containerView doesn't exist, returning");
      return;
    }

    // The first holder recorded for a view is kept; a later holder for the same view is not
    // stored.
    if (!viewHolders.containsKey(view)) {
      viewHolders.put(view, this);
    }

    // With no delegate the ad is not forwarded, but the holder is still registered.
    if (delegate != null) {
      try {
        ((we0) delegate).o(nativeAd);
      } catch (RemoteException e) {
        e_2.c("Unable to call setNativeAd on delegate", e);
      }
    }
  }
}

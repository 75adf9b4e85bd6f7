package spotlight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the view drawn beside the target. ShowcaseView calls reset on every layout pass. The
 * default reset does nothing.
 */
public abstract class ShowcaseEffect {
  public void reset() {
  }

  /**
   * Creates the view for the showcase effect.
   *
   * @param context the theme context for the effect view
   * @param builder {@code ShowcaseBuilder} instance for the showcase
   * @param parent the view group for this effect view
   * @return the view for the effect
   */
  public abstract View createEffectView(Context context, ShowcaseBuilder builder, ViewGroup parent);
}

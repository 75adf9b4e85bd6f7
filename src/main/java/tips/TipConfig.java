/*
 * Builds the tip view on demand: a vertical LinearLayout that fills its parent, with a title
 * TextView above a description TextView. Each text gets its style first and then the shared colour
 * and gravity. Because of that order, the colour set here overrides any colour the style sets.
 */
package tips;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import spotlight.ShowcaseBuilder;
import spotlight.ShowcaseEffect;

/**
 * A tip beside the showcased target: a title over a description, each in its own text style,
 * both in the given colour and gravity.
 */
public class TipConfig extends ShowcaseEffect {
    public int color;
    public int titleStyle;
    public int descriptionStyle;
    public int gravity;
    public CharSequence title;
    public CharSequence description;

    @Override
    public View createEffectView(Context context, ShowcaseBuilder builder, ViewGroup parent) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(gravity);
        // Filling the parent lets the layout's gravity place the two texts anywhere in it.
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.addView(createText(context, title, titleStyle));
        layout.addView(createText(context, description, descriptionStyle));
        return layout;
    }

    public TextView createText(Context context, CharSequence text, int style) {
        TextView textView = new TextView(context);
        // This is the Context-taking setTextAppearance. It must run before setTextColor, or the
        // style's colour would replace color.
        textView.setTextAppearance(context, style);
        textView.setTextColor(color);
        textView.setGravity(gravity);
        textView.setText(text);
        return textView;
    }
}

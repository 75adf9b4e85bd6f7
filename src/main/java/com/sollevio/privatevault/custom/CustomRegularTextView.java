/*
 * A text view that replaces its typeface with the app's regular font resource whenever it is built
 * with attributes, as from layout XML.
 */
package com.sollevio.privatevault.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.sollevio.privatevault.R;

/**
 * A TextView drawn in the app's regular font (res/font/regular.ttf).
 */
public class CustomRegularTextView extends AppCompatTextView {

    public CustomRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The font is set after super() so it overrides any typeface the XML attributes applied,
        // and getFont loads the resource synchronously.
        setTypeface(ResourcesCompat.getFont(context, R.font.regular));
    }
}

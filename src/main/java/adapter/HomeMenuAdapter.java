/*
 * Holds the home screen's tile arrays exactly as the caller passes them, with no copying or
 * checks. Entry i of each array describes tile i, so all the arrays need the same order and
 * length.
 */
package adapter;

import android.content.Context;

/**
 * The home screen's tile data: titles, icons, tile backgrounds, menu icons and colours.
 */
public class HomeMenuAdapter {
    public final Context context;
    public final String[] titles;
    public final Integer[] icons;
    public final Integer[] backgrounds;
    public final Integer[] menuIcons;
    public final String[] colors;

    public HomeMenuAdapter(Context context, String[] titles, Integer[] icons, Integer[] backgrounds, Integer[] menuIcons, String[] colors) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.backgrounds = backgrounds;
        this.menuIcons = menuIcons;
        this.colors = colors;
    }
}

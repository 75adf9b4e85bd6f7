/*
 * A plain holder of parallel arrays, kept as passed. Index i of titles, icons, backgrounds,
 * iconsAlt and colors together describes menu entry i, so every array needs an entry for each
 * title.
 */
package adapters;

import android.content.Context;

/**
 * The home menu entries: titles, icons, backgrounds, alternate icons and colours, lined up by index.
 */
public class MenuAdapter {
    public Context context;
    public String[] titles;
    public Integer[] icons;
    public Integer[] backgrounds;
    public Integer[] iconsAlt;
    public String[] colors;

    public MenuAdapter(Context context, String[] titles, Integer[] icons, Integer[] backgrounds, Integer[] iconsAlt, String[] colors) {
        this.context = context;
        this.titles = titles;
        this.icons = icons;
        this.backgrounds = backgrounds;
        this.iconsAlt = iconsAlt;
        this.colors = colors;
    }
}

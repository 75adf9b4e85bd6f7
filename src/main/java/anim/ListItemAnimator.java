package anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the break-in photo grid: photos fade in and out as they are added or removed.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}

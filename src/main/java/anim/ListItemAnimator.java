package anim;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The item animator of the break-in photo grid: RecyclerView's default add, remove and move animations.
 */
public class ListItemAnimator extends DefaultItemAnimator {
}

package searchpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the direct-select library's picker cell: the box of a DSListView that shows the
 * chosen item; DSListView calls bindItem with the item and its index on every choice.
 */
public abstract class BasePickerCell<T> extends FrameLayout {

    public BasePickerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public abstract View getCellRoot();

    public abstract void bindItem(T item, int position);
}

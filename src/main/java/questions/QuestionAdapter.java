/*
 * Binds each QuestionItem to a row of the given layout by setting the row's text and icon. Rows
 * are recycled: a row view is inflated only when convertView is null, and a recycled view is just
 * rebound.
 */
package questions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevio.privatevault.R;

import java.util.List;

/**
 * The rows of the security question picker: each question's icon and text.
 */
public class QuestionAdapter extends ArrayAdapter<QuestionItem> {
    public int resource;

    public QuestionAdapter(Context context, int resource, List<QuestionItem> items) {
        super(context, resource, items);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Passing false for attachToRoot leaves it to the list to add the row; parent still
            // supplies the layout params.
            convertView = LayoutInflater.from(getContext()).inflate(resource, parent, false);
        }
        // The layout must contain custom_cell_text and custom_cell_image, because findViewById
        // returns null without them and the calls then throw.
        QuestionItem item = getItem(position);
        ((TextView) convertView.findViewById(R.id.custom_cell_text)).setText(item.title);
        ((ImageView) convertView.findViewById(R.id.custom_cell_image)).setImageResource(item.iconResId);
        return convertView;
    }
}

/*
 * A picker cell that shows one QuestionItem's title and icon and records the bound position as a
 * preference. The constructors all funnel into the three-argument one, which inflates the cell
 * layout into this view. onFinishInflate then looks up the child views that bindItem fills and
 * getCellRoot returns. Each bind also writes its position to the "MY_PREFS" file.
 */
package com.sollevio.privatevault.questiondirectsearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollevio.privatevault.R;

import questions.QuestionItem;
import searchpicker.BasePickerCell;

public class QuestionPickerCell extends BasePickerCell<QuestionItem> {
    public TextView cellText;
    public ImageView cellImage;
    public View cellRoot;

    public Context context;
    public QuestionPickerCell(Context context) {
        // Chains to the three-argument constructor with no attributes and default style 0, so
        // inflation always happens there.
        this(context, null);
    }

    public QuestionPickerCell(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionPickerCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's views as children of this cell, which
        // is why findViewById on this cell finds them later.
        inflater.inflate(R.layout.advanced_example_country_picker_box, this, true);
        // Kept so that SaveData can open the shared preferences when a cell is bound.
        this.context= context;
    }

    @Override
    public View getCellRoot() {
        // Returns the inner custom_cell_root view, not this cell itself.
        return cellRoot;
    }

    @Override
    public void onFinishInflate(){
        super.onFinishInflate();
        // These fields stay null until this runs. bindItem and getCellRoot rely on them.
        cellText = findViewById(R.id.custom_cell_text);
        cellImage = findViewById(R.id.custom_cell_image);
        cellRoot = findViewById(R.id.custom_cell_root);
    }

    @Override
    public void bindItem(QuestionItem model, int position) {
        cellText.setText(model.title);
        cellImage.setImageResource(model.iconResId);
        // Every bind overwrites SecurityQuestionNumber with this cell's position, so the value
        // left is from the last cell bound.
        SaveData(position);
    }

    void SaveData(Integer questionNumber)
    {
        // "MY_PREFS" is a separate file from SettingsStore's "APP_SETTINGS", so this number cannot
        // be read through SettingsStore.
        SharedPreferences.Editor editor = context.getSharedPreferences("MY_PREFS", Context.MODE_PRIVATE).edit();
        editor.putInt( "SecurityQuestionNumber",questionNumber );
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

}

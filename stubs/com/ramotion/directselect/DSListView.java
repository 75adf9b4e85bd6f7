/*
 * Keeps the list inline in the layout and drives it with taps, unlike the library, which shows its
 * list as an overlay on press and picks the item under the finger on release.
 */
package com.ramotion.directselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import searchpicker.BasePickerCell;

/**
 * Stand-in for the direct-select library's picker: the BasePickerCell declared inside it shows the
 * chosen item; tapping the cell opens the adapter's list below it, and tapping an item chooses it.
 */
public class DSListView<T> extends LinearLayout {
    public ListView listView;
    public BasePickerCell<T> pickerBox;
    public ArrayAdapter<T> adapter;
    public int selectedIndex = -1;

    public DSListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        listView = new ListView(context);
        listView.setVisibility(GONE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setSelectedIndex(position);
                listView.setVisibility(GONE);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof BasePickerCell) pickerBox = (BasePickerCell<T>) getChildAt(i);
        }
        if (pickerBox != null) {
            View box = pickerBox.getCellRoot() != null ? pickerBox.getCellRoot() : pickerBox;
            box.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.setVisibility(listView.getVisibility() == VISIBLE ? GONE : VISIBLE);
                }
            });
        }
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ArrayAdapter<T> adapter) {
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setSelectedIndex(int index) {
        if (adapter == null || index < 0 || index >= adapter.getCount()) return;
        selectedIndex = index;
        if (pickerBox != null) pickerBox.bindItem(adapter.getItem(index), index);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}

/*
 * Serves as a menu screen for contacts: two tappable entries each open a separate activity, and a
 * back button closes this one. onCreate binds the layout and wires the three click listeners.
 * onResume reapplies the stored background every time the screen comes to the front, so a theme
 * changed on another screen shows on return.
 */
package com.sollevio.privatevault.Contacts.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevio.privatevault.R;

import common.BaseActivity;
import data.SettingsStore;

/**
 * The contacts hub: one entry hides device contacts (ContactListActivity), the other restores
 * hidden ones (HideContactActivity). Back closes it.
 */
public class ContactActivity extends BaseActivity {
    public RelativeLayout mainLayout;
    public ImageView backButton;
    public TextView hideEntry, hiddenEntry;
    public SettingsStore settingsStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_hub);
        mainLayout = findViewById(R.id.contact_hub_layout);

        backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        hideEntry = findViewById(R.id.contact_hide_entry);
        hideEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActivity.this, ContactListActivity.class));
            }
        });

        hiddenEntry = findViewById(R.id.contact_hidden_entry);
        hiddenEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ContactActivity.this, HideContactActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        applyBackground();
    }

    /** The stored theme "1" to "15" shows app_bg1 to app_bg15; any other value keeps the layout's. */
    public void applyBackground() {
        // A fresh SettingsStore is made on each call, so the theme is read again on every resume.
        settingsStore = new SettingsStore(this);
        // getIdentifier looks the name up among the app's drawables and returns 0 when none
        // matches. For example, theme "3" resolves app_bg3, while an unknown value gives 0 and
        // leaves the background as it is.
        int background = getResources().getIdentifier("app_bg" + settingsStore.getTheme(), "drawable", getPackageName());
        if (background != 0) {
            mainLayout.setBackgroundResource(background);
        }
    }
}

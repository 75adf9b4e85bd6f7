/*
 * Shows the lock screen settings in a full-screen window with a white-titled toolbar, a background
 * chosen from the stored theme, and a SettingsFragment in the content frame. Opening a nested
 * preference screen swaps in a new SettingsFragment rooted at that screen and pushes it on the
 * back stack. The background is set in onCreate once views are bound, and again in onResume so a
 * theme saved elsewhere shows when the user returns.
 */
package com.sollevio.privatevault;

import app.listeners.VaultHomeActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.listeners2.SettingsFragment;

import data.SettingsStore;

public class LockscreenSettingsActivity extends VaultHomeActivity implements PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    public Toolbar toolbar;
    /**
     * Filled by ButterKnife.bind in onCreate and null before that, so updateBackground must not
     * run before binding.
     */
    @BindView(R.id.main_ly)                                                    public RelativeLayout main_ly;

    /**
     * Returning true tells the preference library the screen change is handled here. The screen's
     * key has three roles: as ARG_PREFERENCE_ROOT it makes the new fragment show only that
     * sub-screen, and it is also the fragment tag and the back-stack entry name.
     */
    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat preferenceFragment, PreferenceScreen preferenceScreen) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, preferenceScreen.getKey());
        fragment.setArguments(args);
        ft.replace(R.id.content_frame, fragment, preferenceScreen.getKey());
        // Without this entry, Back would leave the activity instead of returning to the parent
        // preference list.
        ft.addToBackStack(preferenceScreen.getKey());
        ft.commit();
        return true;
    }

    /**
     * Builds a new SettingsStore on each call so a freshly saved theme is read. Theme strings "1"
     * to "15" map to app_bg1 to app_bg15, so "7" gives app_bg7; any other value leaves the current
     * background as it is.
     */
    public void updateBackground() {
        settingsStore = new SettingsStore(this);
        if (settingsStore.getTheme().equalsIgnoreCase("1")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        } else if (settingsStore.getTheme().equalsIgnoreCase("2")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        } else if (settingsStore.getTheme().equalsIgnoreCase("3")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        } else if (settingsStore.getTheme().equalsIgnoreCase("4")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        } else if (settingsStore.getTheme().equalsIgnoreCase("5")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        } else if (settingsStore.getTheme().equalsIgnoreCase("6")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        } else if (settingsStore.getTheme().equalsIgnoreCase("7")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        } else if (settingsStore.getTheme().equalsIgnoreCase("8")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        } else if (settingsStore.getTheme().equalsIgnoreCase("9")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        } else if (settingsStore.getTheme().equalsIgnoreCase("10")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        } else if (settingsStore.getTheme().equalsIgnoreCase("11")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        } else if (settingsStore.getTheme().equalsIgnoreCase("12")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        } else if (settingsStore.getTheme().equalsIgnoreCase("13")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg13));
        } else if (settingsStore.getTheme().equalsIgnoreCase("14")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg14));
        } else if (settingsStore.getTheme().equalsIgnoreCase("15")) {
            main_ly.setBackground(getResources().getDrawable(R.drawable.app_bg15));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title feature and fullscreen flags are set before super.onCreate and setContentView,
        // because window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_lockscreen_settings);
        // Must follow setContentView, since main_ly is looked up in the inflated layout.
        ButterKnife.bind(this);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.activity_lockscreen_settings);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);

        // Runs after binding so main_ly is not null.
        updateBackground();

        // On recreation the fragment manager restores its fragments and back stack itself, so
        // replacing here again would discard the restored sub-screen.
        if (savedInstanceState == null) {
            // The fixed tag lets an existing fragment be reused instead of building a second one.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("my_lockscreen_preference_fragment");
            if (fragment == null)
                fragment = new SettingsFragment();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content_frame, fragment, "my_lockscreen_preference_fragment");
            transaction.commit();
        }
    }

//    Back Button
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // android.R.id.home is the toolbar's up arrow; finish closes the whole activity, even when
        // a preference sub-screen is on the back stack.
        int id = menuItem.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the background in case the theme changed while this activity was paused.
        updateBackground();
    }
}

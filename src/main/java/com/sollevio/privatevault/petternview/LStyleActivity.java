/*
 * Runs the pattern lock screen on top of PatternView. onCreate picks set mode or unlock mode once
 * and registers itself as the view's listener, and each finished drag then arrives in
 * onPatternDetected. In unlock mode, a match with the stored pattern opens MainActivity and closes
 * this screen. In set mode, the first drawing waits in pendingPattern, and a matching second
 * drawing is saved along with the pattern lock type.
 */
package com.sollevio.privatevault.petternview;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollevio.privatevault.CalculatorActivity;
import com.sollevio.privatevault.MainActivity;
import com.sollevio.privatevault.R;

import app.listeners.VaultHomeActivity;

/**
 * The pattern lock. With no stored pattern, or with the "ChangePasscode" extra, a pattern is
 * drawn twice to set it; otherwise the stored pattern unlocks the vault.
 */
public class LStyleActivity extends VaultHomeActivity implements PatternView.OnPatternListener {
    public PatternView patternView;
    public TextView txtPatternTitle;
    public RelativeLayout main_ly;
    public boolean settingPattern;
    public String pendingPattern;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        patternView = findViewById(R.id.pattern_view);
        txtPatternTitle = findViewById(R.id.txt_pattern_title);
        main_ly = findViewById(R.id.main_ly);
        // Theme "k" selects BACKGROUNDS[k-1], so theme "3" gives BACKGROUNDS[2]. The default "0"
        // matches no index, so the layout's own background stays.
        for (int i = 0; i < CalculatorActivity.BACKGROUNDS.length; i++) {
            if (settingsStore.getTheme().equalsIgnoreCase(String.valueOf(i + 1))) {
                main_ly.setBackground(getResources().getDrawable(CalculatorActivity.BACKGROUNDS[i]));
            }
        }
        // settingPattern is fixed here for the life of the screen, so the screen finishes after
        // saving rather than switching to unlock mode.
        settingPattern = getIntent().getBooleanExtra("ChangePasscode", false)
                || settingsStore.getPattern().toString().isEmpty();
        txtPatternTitle.setText(settingPattern ? "Draw a new pattern" : "Draw your pattern");
        patternView.listener = this;
    }

    @Override
    public void onPatternDetected(String pattern) {
        // The grid is cleared first in every branch, so the next drag starts on an empty grid
        // whatever the outcome.
        patternView.clearPattern();
        if (!settingPattern) {
            if (pattern.equals(settingsStore.getPattern().toString())) {
                startActivity(new Intent(getApplicationContext(), MainActivity.class));
                finish();
            } else {
                // A wrong pattern only shows a message, and nothing counts attempts.
                Toast.makeText(this, "Wrong pattern", Toast.LENGTH_SHORT).show();
            }
        } else if (pendingPattern == null) {
            pendingPattern = pattern;
            txtPatternTitle.setText("Draw the pattern again to confirm");
        } else if (!pendingPattern.equals(pattern)) {
            // pendingPattern is kept after a mismatch, so later drawings are still compared with
            // the first one and not with the latest.
            Toast.makeText(this, "Patterns do not match", Toast.LENGTH_SHORT).show();
        } else {
            settingsStore.setPattern(pattern);
            // With the lock type saved as "pattern", OutgoingCallReceiver opens this screen
            // instead of PasscodeActivity when the calculator is off.
            settingsStore.setLockType("pattern");
            Toast.makeText(this, "Pattern Lock Activated", Toast.LENGTH_SHORT).show();
            finish();
        }
    }
}

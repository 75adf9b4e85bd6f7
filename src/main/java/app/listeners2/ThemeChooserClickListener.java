/*
 * Preference click handler that shows a theme picker dialog with sixteen buttons and stores the
 * chosen key in the fragment's settingsStore. Each button writes its own key, "0" to "15", shows a
 * toast asking for a restart if the look has not changed, and dismisses the dialog. The button-0
 * listener is also written to the fragment's clickListener field, so that field is replaced on
 * every click of the preference; the other fifteen listeners are anonymous and held only by their
 * buttons.
 */
package app.listeners2;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.preference.Preference;

import com.sollevio.privatevault.R;

public class ThemeChooserClickListener implements Preference.OnPreferenceClickListener {
    /**
     * Host fragment; it supplies the activity for the dialog and toasts, and the settingsStore
     * that receives the theme key.
     */
    private final SettingsFragment settingsFragment;

    public ThemeChooserClickListener(SettingsFragment settingsFragment) {
        this.settingsFragment = settingsFragment;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // A new dialog is built on every click of the preference, using whatever
        // settingsFragment.getActivity() returns.
        final Dialog dialog = new Dialog(settingsFragment.getActivity());
        // Must come before setContentView, because a window feature request is refused once
        // content has been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key closes the dialog without storing any theme.
        dialog.setCancelable(true);
        // The transparent_black color resource replaces the window background behind the layout.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent_black);
        // dlg_theme_view must contain all sixteen app_bg ids; a missing one gives null from
        // findViewById and its setOnClickListener call below throws.
        dialog.setContentView(R.layout.dlg_theme_view);
        // Ids app_bg0 to app_bg15 map one to one onto theme keys "0" to "15". A new theme needs a
        // layout id, a lookup here and a listener below.
        Button button0 = dialog.findViewById(R.id.app_bg0);
        // Every lookup searches the dialog's content view, so all of them must come after
        // setContentView above.
        Button button1 = dialog.findViewById(R.id.app_bg1);
        Button button2 = dialog.findViewById(R.id.app_bg2);
        Button button3 = dialog.findViewById(R.id.app_bg3);
        Button button4 = dialog.findViewById(R.id.app_bg4);
        Button button5 = dialog.findViewById(R.id.app_bg5);
        Button button6 = dialog.findViewById(R.id.app_bg6);
        Button button7 = dialog.findViewById(R.id.app_bg7);
        Button button8 = dialog.findViewById(R.id.app_bg8);
        Button button9 = dialog.findViewById(R.id.app_bg9);
        Button button10 = dialog.findViewById(R.id.app_bg10);
        Button button11 = dialog.findViewById(R.id.app_bg11);
        Button button12 = dialog.findViewById(R.id.app_bg12);
        Button button13 = dialog.findViewById(R.id.app_bg13);
        Button button14 = dialog.findViewById(R.id.app_bg14);
        Button button15 = dialog.findViewById(R.id.app_bg15);
        // Showing before the listeners are set is harmless: this runs on the main thread, so no
        // tap is handled until the method returns with all sixteen in place.
        dialog.show();

        // Kept on the fragment rather than in a local; each click of the preference overwrites it
        // with a listener bound to the newest dialog.
        settingsFragment.clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The key is stored first; the toast then asks for a restart if the new theme is
                // not visible yet, and the dialog closes.
                settingsFragment.settingsStore.setTheme("0");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                // Each listener captures the dialog local, which is why that local is declared
                // final.
                dialog.dismiss();
            }
        };
        // Button 0 takes the field's value at this moment, so a later overwrite of the field does
        // not change what this dialog's button 0 calls.
        button0.setOnClickListener(settingsFragment.clickListener);

        // Buttons 1 to 15 get their own anonymous listeners repeating the button-0 body with their
        // own key.
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("1");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("2");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("3");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("4");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("5");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("6");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("7");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("8");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("9");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Two-digit keys such as "10" are plain strings as well; nothing here pads or
                // parses them.
                settingsFragment.settingsStore.setTheme("10");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("11");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("12");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("13");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button14.setOnClickListener(new View.OnClickListener() {
            // The lint suppression on this one listener has no run-time effect; its body matches
            // the others.
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("14");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        button15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                settingsFragment.settingsStore.setTheme("15");
                Toast.makeText(settingsFragment.getActivity(), "Change Successfully Please Restart Application If Not Change!", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });

        // Returning true tells the preference framework the click was handled here.
        return true;
    }
}

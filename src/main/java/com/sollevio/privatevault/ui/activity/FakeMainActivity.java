/*
 * Runs the decoy home screen: onCreate wires the photo, video, file, contact and settings icons,
 * then calls setupActivity, which checks that a security answer exists, sets the themed
 * background, creates the decoy folder tree and builds the menu data. Each icon opens
 * FakeVaultActivity with a "Type" extra naming the category, or opens SettingActivity. onResume
 * re-runs the folder creation and the background so both stay current. Back opens AppExitActivity
 * for request 2018, and onActivityResult closes this screen only when that screen answers "Yes".
 */
package com.sollevio.privatevault.ui.activity;

import adapters.MenuAdapter;
import config.DefaultRefreshConfig;
import config.RefreshConfig;
import app.listeners.VaultHomeActivity;
import util.FingerprintHelper;
import data.SettingsStore;
import utils.ActivityHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.sollevio.privatevault.AdHelper;
import com.sollevio.privatevault.R;
import com.sollevio.privatevault.SecurityQuestionActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

/**
 * Home screen of the decoy vault, with shortcuts to the hidden categories and the settings.
 */
public class FakeMainActivity extends VaultHomeActivity {

    /**
     * Shared by every icon click listener; each click overwrites it with a new Intent before
     * starting it, so it only ever holds the last intent launched.
     */
    public Intent intent;
    public View mainLayout;
    public ImageView iv_setting;
    public ImageView img_photo;
    public ImageView img_video;
    public ImageView img_file;
    public ImageView img_contact;

    /**
     * Holds eight background drawables, while the four arrays below each hold six entries; all
     * five are handed to MenuAdapter in setupActivity.
     */
    public Integer[] menuBackgrounds = new Integer[]{
            R.drawable.drawable_menu_yellow,
            R.drawable.drawable_menu_pink,
            R.drawable.drawable_menu_indigo,
            R.drawable.drawable_menu_purpule,
            R.drawable.drawable_menu_red,
            R.drawable.drawable_menu_teal,
            R.drawable.drawable_menu_magento,
            R.drawable.drawable_menu_green};

    /**
     * These six titles line up by index with menuIcons, menuIconsAlt and menuColors: for example,
     * index 5 is "Settings", with the settings icons and the color #0076fc.
     */
    public String[] menuTitles = new String[]{
            "Hide Photo",
            "Hide Video",
            "Hide Files",
            "Hide Audio",
            "Hide Contact",
            "Settings"};

    public Integer[] menuIcons = new Integer[]{
            R.drawable.ic_photo_black_24dp,
            R.drawable.ic_video_library_black_24dp,
            R.drawable.ic_book_black_24dp,
            R.drawable.ic_library_music_black_24dp,
            R.drawable.ic_contacts_black_24dp,
            R.drawable.ic_settings_applications_black_24dp
    };

    public Integer[] menuIconsAlt = new Integer[]{
            R.drawable.ic_menu_photo,
            R.drawable.ic_menu_video,
            R.drawable.ic_menu_files,
            R.drawable.ic_menu_audio,
            R.drawable.ic_menu_contact,
            R.drawable.ic_menu_setting};

    public String[] menuColors = new String[]{
            "#ff7c00", "#f40242", "#4545f9", "#a710b8", "#fb1606", "#0076fc"
    };


    /**
     * Reads mainLayout itself before applyBackground runs, because applyBackground sets the
     * background on that view and would fail on a null reference.
     */
    public final void setupActivity() {
        mainLayout = findViewById(R.id.main_ly);

        RefreshConfig refreshConfig = new DefaultRefreshConfig();

        getString(R.string.app_name);
        getString(R.string.developer_email);
        refreshConfig.interval = 100L;

        //no security answer set yet: ask for one first
        if (FingerprintHelper.getSecurityAnswer(getApplicationContext()) == null) {
            // finish() only asks for this activity to close, so the steps below still run before
            // the question screen appears.
            startActivity(new Intent(getApplicationContext(), SecurityQuestionActivity.class));
            finish();
        }

        applyBackground();

        createFakeDirectories();

        // Called on every pass through setupActivity, which onCreate calls once per creation of
        // this screen.
        ActivityHelper.init(this);
        FirebaseAnalytics.getInstance(this);

        new MenuAdapter(getApplicationContext(),
                menuTitles, menuIcons, menuBackgrounds, menuIconsAlt, menuColors);
    }

    /**
     * Back does not return to the previous screen. It opens the exit screen for request 2018 and
     * then asks AdHelper for an interstitial.
     */
    @Override
    public void onBackPressed() {
        // The exit screen's answer comes back through onActivityResult under this same request
        // code, 2018.
        startActivityForResult(new Intent(FakeMainActivity.this, AppExitActivity.class), 2018);
        AdHelper.showInterstitial();
    }

    /**
     * Builds the same tree twice, first under the app's private files directory and then under the
     * external storage root: one root folder plus six subfolders for images, video, files, audio,
     * contacts and the thief folder. mkdir creates only one level, so each root is made before its
     * children. If a root cannot be made, its children fail as well, and nothing is reported. The
     * exists checks make repeat calls harmless, which matters because both setupActivity and
     * onResume call this method.
     */
    public final void createFakeDirectories() {
        File fakeRootDirectory = new File(this.getFilesDir(), getString(R.string.fake_root_directory));
        if (!fakeRootDirectory.exists()) {
            fakeRootDirectory.mkdir();
        }

        File fakeImageDirectory = new File(fakeRootDirectory, getString(R.string.fake_image_directory));
        if (!fakeImageDirectory.exists()) {
            fakeImageDirectory.mkdir();
        }

        File fakeVideoDirectory = new File(fakeRootDirectory, getString(R.string.fake_video_directory));
        if (!fakeVideoDirectory.exists()) {
            fakeVideoDirectory.mkdir();
        }

        File fakeFileDirectory = new File(fakeRootDirectory, getString(R.string.fake_file_directory));
        if (!fakeFileDirectory.exists()) {
            fakeFileDirectory.mkdir();
        }

        File fakeAudioDirectory = new File(fakeRootDirectory, getString(R.string.fake_audio_directory));
        if (!fakeAudioDirectory.exists()) {
            fakeAudioDirectory.mkdir();
        }

        File fakeContactDirectory = new File(fakeRootDirectory, getString(R.string.fake_contact_directory));
        if (!fakeContactDirectory.exists()) {
            fakeContactDirectory.mkdir();
        }

        File fakeThiefDirectory = new File(fakeRootDirectory, getString(R.string.fake_thief_directory));
        if (!fakeThiefDirectory.exists()) {
            fakeThiefDirectory.mkdir();
        }


        // Uses the shared external storage root, not an app-specific folder, so the same folder
        // names appear on both internal and external storage.
        File fakeRootDirectoryExternal = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.fake_root_directory));
        if (!fakeRootDirectoryExternal.exists()) {
            fakeRootDirectoryExternal.mkdir();
        }

        File fakeImageDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_image_directory));
        if (!fakeImageDirectoryExternal.exists()) {
            fakeImageDirectoryExternal.mkdir();
        }

        File fakeVideoDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_video_directory));
        if (!fakeVideoDirectoryExternal.exists()) {
            fakeVideoDirectoryExternal.mkdir();
        }

        File fakeFileDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_file_directory));
        if (!fakeFileDirectoryExternal.exists()) {
            fakeFileDirectoryExternal.mkdir();
        }

        File fakeAudioDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_audio_directory));
        if (!fakeAudioDirectoryExternal.exists()) {
            fakeAudioDirectoryExternal.mkdir();
        }

        File fakeContactDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_contact_directory));
        if (!fakeContactDirectoryExternal.exists()) {
            fakeContactDirectoryExternal.mkdir();
        }

        File fakeThiefDirectoryExternal = new File(fakeRootDirectoryExternal, getString(R.string.fake_thief_directory));
        if (!fakeThiefDirectoryExternal.exists()) {
            fakeThiefDirectoryExternal.mkdir();
        }
    }

    /**
     * Maps the stored theme string to a background: "1" to "15" pick app_bg1 to app_bg15, so "7"
     * gives app_bg7. Any other value leaves the background unchanged. A new SettingsStore is made
     * on each call, so a theme changed in SettingActivity shows up when onResume runs this again.
     */
    public void applyBackground() {
        settingsStore = new SettingsStore(this);
        if (settingsStore.getTheme().equalsIgnoreCase("1")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg1));
        } else if (settingsStore.getTheme().equalsIgnoreCase("2")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg2));
        } else if (settingsStore.getTheme().equalsIgnoreCase("3")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg3));
        } else if (settingsStore.getTheme().equalsIgnoreCase("4")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg4));
        } else if (settingsStore.getTheme().equalsIgnoreCase("5")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg5));
        } else if (settingsStore.getTheme().equalsIgnoreCase("6")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg6));
        } else if (settingsStore.getTheme().equalsIgnoreCase("7")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg7));
        } else if (settingsStore.getTheme().equalsIgnoreCase("8")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg8));
        } else if (settingsStore.getTheme().equalsIgnoreCase("9")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg9));
        } else if (settingsStore.getTheme().equalsIgnoreCase("10")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg10));
        } else if (settingsStore.getTheme().equalsIgnoreCase("11")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg11));
        } else if (settingsStore.getTheme().equalsIgnoreCase("12")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg12));
        } else if (settingsStore.getTheme().equalsIgnoreCase("13")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg13));

        } else if (settingsStore.getTheme().equalsIgnoreCase("14")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg14));

        } else if (settingsStore.getTheme().equalsIgnoreCase("15")) {
            mainLayout.setBackground(getResources().getDrawable(R.drawable.app_bg15));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the exit screen's request is handled here. Any other result code, or any answer
        // other than "Yes" (compared ignoring case), keeps the home screen open.
        if (requestCode == 2018) {

            if (resultCode == RESULT_OK) {
                String result = data.getStringExtra("result");

                if (result.equalsIgnoreCase("Yes")) {
                    finish();
                }
            }
        }
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The no-title and fullscreen window features are set before setContentView, because the
        // window features have to be requested before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each of the four category icons starts FakeVaultActivity with a different "Type" extra:
        // "Image", "Video", "File" or "Contact".
        img_photo = findViewById(R.id.img_photo);
        img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), FakeVaultActivity.class);
                intent.putExtra("Type", "Image");
                startActivity(intent);
            }
        });

        img_video = findViewById(R.id.img_video);
        img_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), FakeVaultActivity.class);
                intent.putExtra("Type", "Video");
                startActivity(intent);
            }
        });

        img_file = findViewById(R.id.img_file);
        img_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), FakeVaultActivity.class);
                intent.putExtra("Type", "File");
                startActivity(intent);
            }
        });

        img_contact = findViewById(R.id.img_contact);
        img_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), FakeVaultActivity.class);
                intent.putExtra("Type", "Contact");
                startActivity(intent);
            }
        });


        iv_setting = findViewById(R.id.iv_setting);
        iv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
            }
        });


        // ButterKnife finds FakeMainActivity_ViewBinding for this class, and that binding's
        // constructor is empty, so this call assigns no fields. setupActivity runs last, after all
        // views exist.
        ButterKnife.bind(this);
        setupActivity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // This also runs right after onCreate on first launch, so the folder checks and the
        // background run twice on that first launch.
        createFakeDirectories();
        applyBackground();
    }

}

/*
 * Runs the vault's home screen. It goes full screen, prepares an interstitial ad and a native ad
 * request, and wires the photo, video and file images to VaultActivity with a "Type" extra, the
 * contact image to ContactActivity and the settings icon to SettingActivity. setupMainScreen then
 * sends users with no stored security answer to SecurityQuestionActivity, applies the saved theme
 * background, builds the vault folder trees and shows a one-time alert. onResume rebuilds the
 * folders and background, and Back goes through AppExitActivity, whose "Yes" result closes this
 * screen.
 */
package com.sollevio.privatevault;

import app.listeners.VaultHomeActivity;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import adapter.HomeMenuAdapter;

import b7.d2_2;
import b7.gh2;
import b7.m2_2;
import b7.m4_2;
import b7.ta_2;
import b7.uf2;
import b7.vg2;
import b7.x4_2;

import butterknife.ButterKnife;

import com.sollevio.privatevault.Contacts.Activity.ContactActivity;
import com.sollevio.privatevault.ui.activity.SettingActivity;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import app.dialogs.AlertDialogConfig;
import app.dialogs.DialogHeaderStyle;
import g1.y_2;
import app.listeners2.DismissDialogListener;
import app.listeners2.MainAdCallback;
import app.listeners2.MainAdVisibilityCallback;
import app.listeners2.MainNativeAdListener;
import data.SettingsStore;
import util.FingerprintHelper;
import com.sollevio.privatevault.ui.activity.AppExitActivity;

import java.io.File;

import y5.d_2;
import y5.e_2;
import y5.j_2;
import y5.q_2;
import y5.r_2;

/**
 * Methods share state through public fields: onCreate fills the view and ad fields,
 * createVaultDirectories fills the File fields, and applyBackground assigns settingsStore, which
 * setupMainScreen reads afterwards.
 */
public class MainActivity extends VaultHomeActivity {
    /**
     * Reused by the photo, video, file and settings listeners, each of which overwrites it before
     * starting a screen; the contact listener uses its own local Intent instead.
     */
    public Intent intent;
    public View mainLayout;
    /**
     * Handed, with menuTitles, menuIcons, menuIconResources and menuColors, to the HomeMenuAdapter
     * built in setupMainScreen.
     */
    public Integer[] menuBackgroundIcons = {
            R.drawable.drawable_menu_yellow,
            R.drawable.drawable_menu_pink,
            R.drawable.drawable_menu_indigo,
            R.drawable.drawable_menu_red,
            R.drawable.drawable_menu_blue};
    public String[] menuTitles = {"Hide Photo", "Hide Video", "Hide Files", "Hide Contact"
           };
    public Integer[] menuIcons = {
            R.drawable.ic_photo_black_24dp, R.drawable.ic_video_library_black_24dp,
            R.drawable.ic_book_black_24dp, R.drawable.ic_contacts_black_24dp
    };


    /**
     * Assigned by createVaultDirectories on every onCreate and onResume; the unprefixed folders
     * sit under getFilesDir() and the external ones under the external storage root, each named
     * from a string resource.
     */
    public File rootDirectory, imageDirectory, videoDirectory, fileDirectory, contactDirectory, audioDirectory, thiefDirectory;
    public File externalRootDirectory, externalImageDirectory, externalVideoDirectory, externalFileDirectory, externalContactDirectory, externalThiefDirectory;
    public ImageView photoImage, videoImage, fileImage, contactImage, settingImage;
    public ImageView bannerImage;
    public Integer[] menuIconResources = {
            R.drawable.ic_menu_photo, R.drawable.ic_menu_video,
            R.drawable.ic_menu_files, R.drawable.ic_menu_audio,
            R.drawable.ic_menu_contact
    };
    /**
     * Colours in #RRGGBB form, passed to HomeMenuAdapter with the other menu arrays.
     */
    public String[] menuColors = {"#ff7c00", "#f40242", "#4545f9", "#fb1606"};
    /**
     * Given the R.string.interstitial_full_screen unit and a MainAdCallback in onCreate, requested
     * by loadInterstitialAd and shown after menu clicks by showInterstitialIfLoaded.
     */
    public j_2 interstitialAd;
    public FrameLayout nativeAdContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView adds content, otherwise Android
        // throws, so the window flags are set first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad unit and callback are set on the new object before loadInterstitialAd issues the
        // first request.
        interstitialAd = new j_2(this);
        interstitialAd.a(getString(R.string.interstitial_full_screen));
        interstitialAd.a(new MainAdCallback(MainActivity.this));
        loadInterstitialAd(this);
        nativeAdContainer = findViewById(R.id.native_ad_container);

        // Build the native ad loader and load a small native ad.
        String adUnitId = getString(R.string.small_native_admob);
        y_2.a(this, "context cannot be null");
        gh2 adLoaderBuilder = vg2.j.b.a(this, adUnitId, new ta_2());
        MainNativeAdListener nativeAdListener = new MainNativeAdListener(MainActivity.this);
        // Each builder step has its own try, so a RemoteException is only logged and the remaining
        // listener and option steps still run.
        try {
            adLoaderBuilder.a(new x4_2(nativeAdListener));
        } catch (RemoteException e) {
            w6.e_2.d("Failed to add google native ad listener", e);
        }
        r_2 videoOptions = new r_2.a_2().a();
        a6.c_2.a_2 nativeAdOptionsBuilder = new a6.c_2.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        a6.c_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            adLoaderBuilder.a(new d2_2(nativeAdOptions));
        } catch (RemoteException e) {
            w6.e_2.d("Failed to specify native ad options", e);
        }
        MainAdVisibilityCallback adVisibilityCallback = new MainAdVisibilityCallback(MainActivity.this);
        try {
            adLoaderBuilder.b(new uf2(adVisibilityCallback));
        } catch (RemoteException e) {
            w6.e_2.d("Failed to set AdListener.", e);
        }
        d_2 adLoader;
        try {
            // If building fails, adLoader stays null and the check below skips the request, so the
            // screen runs without a native ad.
            adLoader = new d_2(this, adLoaderBuilder.x0());
        } catch (RemoteException e) {
            w6.e_2.c("Failed to build AdLoader.", e);
            adLoader = null;
        }
        if (adLoader != null) {
            adLoader.a(new e_2.a_2().a());
        }

        photoImage = findViewById(R.id.img_photo);
        bannerImage = findViewById(R.id.img);

        // Each vault menu click starts its screen first and then offers the interstitial; the
        // settings listener makes no ad call.
        photoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getApplicationContext(), VaultActivity.class);
                // VaultActivity gets "Image" here and "Video" or "File" from the next two
                // listeners, so one screen serves all three kinds.
                intent.putExtra("Type", "Image");
                startActivity(intent);

                showInterstitialIfLoaded(MainActivity.this);
            }
        });
        videoImage = findViewById(R.id.img_video);
        videoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getApplicationContext(), VaultActivity.class);
                intent.putExtra("Type", "Video");
                startActivity(intent);
                showInterstitialIfLoaded(MainActivity.this);
            }
        });
        fileImage = findViewById(R.id.img_file);
        fileImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getApplicationContext(), VaultActivity.class);
                intent.putExtra("Type", "File");
                startActivity(intent);
                showInterstitialIfLoaded(MainActivity.this);
            }
        });
        contactImage = findViewById(R.id.img_contact);
        contactImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local Intent shadows the intent field, which keeps whatever another
                // listener last stored.
                Intent intent = new Intent(MainActivity.this, ContactActivity.class);
                startActivity(intent);
                showInterstitialIfLoaded(MainActivity.this);

            }
        });

        settingImage = findViewById(R.id.iv_setting);
        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intent = new Intent(getApplicationContext(), SettingActivity.class);
                startActivity(intent);
            }
        });

        // ButterKnife finds MainActivity_ViewBinding by name; its constructor binds nothing, so
        // every view used here comes from the findViewById calls above.
        ButterKnife.bind(this);

        setupMainScreen();
    }

    /**
     * Static helper taking the activity explicitly: it does nothing when interstitialAd is null or
     * its a() check returns false, and otherwise calls c() on its a field, so clicks show nothing
     * while that check fails.
     */
    public static void showInterstitialIfLoaded(MainActivity mainActivity) {
        if(mainActivity.interstitialAd != null) {
            if (mainActivity.interstitialAd.a()) {
                mainActivity.interstitialAd.a.c();
            }
        }
    }

    /**
     * Binds one native ad into adView: it picks the media or image view, registers each asset
     * view, fills the headline, body and call-to-action text, then hides the optional assets the
     * ad lacks. nativeAd must be an m4_2, because it is cast to one for the icon whichever branch
     * ran, and any other type throws ClassCastException.
     */
    public final void populateNativeAd(a6.j_2 nativeAd, UnifiedNativeAdView adView) {
        // Get the video controller for the ad.
        q_2 videoController = nativeAd.h();
        videoController.a(new q_2.a_2() {
            @Override
            public void a() {

            }

        });

        MediaView mediaView = adView.findViewById(R.id.ad_media);
        ImageView mainImage = adView.findViewById(R.id.ad_image);


        // Show the media view for ads with video content, otherwise the first image.
        if (videoController.a()) {
            // When videoController.a() is true the media view carries the ad and the static image
            // is removed with GONE; the else branch does the reverse.
            adView.setMediaView(mediaView);
            mainImage.setVisibility(View.GONE);
        } else {
            adView.setImageView(mainImage);
            mediaView.setVisibility(View.GONE);
            // The image branch requires nativeAd to be an m4_2 whose b holds at least one entry.
            // An empty b throws IndexOutOfBoundsException.
            m2_2 image = ((m4_2) nativeAd).b.get(0);
            mainImage.setImageDrawable(image.b);
        }

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        // These registrations must come before the getHeadlineView, getBodyView and
        // getCallToActionView reads below, which cast the stored views to TextView and Button.
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(nativeAd.d());
        ((TextView) adView.getBodyView()).setText(nativeAd.b());
        ((Button) adView.getCallToActionView()).setText(nativeAd.c());

        // Hide the optional assets that are missing.
        m4_2 nativeAdImpl = (m4_2) nativeAd;
        // The icon comes from the m4_2 field c rather than an accessor; when c is null the icon
        // view is removed with GONE and takes no space.
        if (nativeAdImpl.c == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAdImpl.c.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.e() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.e());
        }

        if (nativeAd.g() == null) {
            adView.getStoreView().setVisibility(View.GONE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.g());
        }

        // Rating and advertiser use INVISIBLE rather than GONE, so their slots keep their size and
        // the layout does not shift, while price and store above collapse.
        if (nativeAd.f() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.f().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.a() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.a());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // Registered last, after every asset view is set and filled.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Builds a fresh request from a default e_2.a_2 builder and hands its a field to
     * interstitialAd.a; within this class it is called only from onCreate, after the ad unit and
     * callback are set.
     */
    public static void loadInterstitialAd(MainActivity mainActivity) {
        mainActivity.interstitialAd.a.a(new e_2.a_2().a().a);
    }

    /**
     * False when there is no active network; a network that is still connecting already counts as
     * available.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    public final void setupMainScreen() {
        // mainLayout must be found before applyBackground, which sets its background.
        mainLayout = findViewById(R.id.main_ly);
        // finish() only marks the activity as finishing and does not return, so the background,
        // folders and menu setup below still run on the closing screen.
        if (FingerprintHelper.getSecurityAnswer(getApplicationContext()) == null) {
            startActivity(new Intent(getApplicationContext(), SecurityQuestionActivity.class));
            finish();
        }
        // applyBackground assigns settingsStore, so it must run before isAlertShown() is read
        // below.
        applyBackground();
        createVaultDirectories();
        e8.c_2.a(this);
        new HomeMenuAdapter(getApplicationContext(), menuTitles, menuIcons, menuBackgroundIcons, menuIconResources, menuColors);
        // Shown only while isAlertShown() is false; it cannot be cancelled, and OK is handled by
        // DismissDialogListener.
        if (!settingsStore.isAlertShown()) {
            AlertDialogConfig.AlertDialogBuilder builder = new AlertDialogConfig.AlertDialogBuilder(this);
            builder.setCancelable(false);
            builder.title = "ALERT!";
            builder.message = getResources().getString(R.string.st_alert);
            builder.positiveText = "OK";
            builder.headerStyle = DialogHeaderStyle.HEADER_WITH_ICON;
            builder.icon = R.drawable.ic_help_outline_black_24dp;
            builder.setHeaderColor(R.color.colorAccent);
            builder.positiveListener = new DismissDialogListener(this);

            builder.show();
            // A screen already closing for the security question shows it again on the next visit.
            if (!isFinishing()) {
                settingsStore.setAlertShown(true);
            }
        }
    }

    /**
     * Creates a real and a fake folder tree under getFilesDir() and again under the external
     * storage root, with typed subfolders named by string resources. mkdir runs only for missing
     * paths, so repeated calls from onCreate and onResume leave existing folders as they are, and
     * each root is made before its children because mkdir creates a single level.
     */
    public final void createVaultDirectories() {
        rootDirectory = new File(getFilesDir(), getString(R.string.root_directory));
        // mkdir returns false rather than throwing, and the result is not checked, so a root that
        // cannot be made leaves its subfolders uncreated without any error.
        if (!rootDirectory.exists())
            rootDirectory.mkdir();

        File fakeRootDirectory = new File(getFilesDir(), getString(R.string.fake_root_directory));
        if (!fakeRootDirectory.exists())
            fakeRootDirectory.mkdir();

        imageDirectory = new File(rootDirectory, getString(R.string.image_directory));//image main
        if (!imageDirectory.exists())
            imageDirectory.mkdir();

        File imageFolder = new File(fakeRootDirectory, getString(R.string.fake_image_directory));
        if (!imageFolder.exists())
            imageFolder.mkdir();

        videoDirectory = new File(rootDirectory, getString(R.string.video_directory));
        if (!videoDirectory.exists())
            videoDirectory.mkdir();

        File videoFolder = new File(fakeRootDirectory, getString(R.string.fake_video_directory));
        if (!videoFolder.exists())
            videoFolder.mkdir();

        fileDirectory = new File(rootDirectory, getString(R.string.file_directory));
        if (!fileDirectory.exists())
            fileDirectory.mkdir();
        File fileFolder = new File(fakeRootDirectory, getString(R.string.fake_file_directory));
        if (!fileFolder.exists())
            fileFolder.mkdir();

        audioDirectory = new File(rootDirectory, getString(R.string.audio_directory));
        if (!audioDirectory.exists())
            audioDirectory.mkdir();
        File audioFolder = new File(fakeRootDirectory, getString(R.string.fake_audio_directory));
        if (!audioFolder.exists())
            audioFolder.mkdir();

        contactDirectory = new File(rootDirectory, getString(R.string.contact_directory));
        if (!contactDirectory.exists())
            contactDirectory.mkdir();

        File contactFolder = new File(fakeRootDirectory, getString(R.string.fake_contact_directory));
        if (!contactFolder.exists())
            contactFolder.mkdir();

        thiefDirectory = new File(rootDirectory, getString(R.string.thief_directory));
        if (!thiefDirectory.exists())
            thiefDirectory.mkdir();

        File thiefFolder = new File(fakeRootDirectory, getString(R.string.fake_thief_directory));
        if (!thiefFolder.exists())
            thiefFolder.mkdir();

        // The external trees start from Environment.getExternalStorageDirectory(), so their mkdir
        // calls depend on that storage being mounted and writable.
        externalRootDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.root_directory));
        if (!externalRootDirectory.exists())
            externalRootDirectory.mkdir();

        File externalFakeRootDirectory = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), getString(R.string.fake_root_directory));
        if (!externalFakeRootDirectory.exists())
            externalFakeRootDirectory.mkdir();

        externalImageDirectory = new File(externalRootDirectory, getString(R.string.image_directory));
        if (!externalImageDirectory.exists())
            externalImageDirectory.mkdir();

        File externalImagefile = new File(externalFakeRootDirectory, getString(R.string.fake_image_directory));
        if (!externalImagefile.exists())
            externalImagefile.mkdir();

        externalVideoDirectory = new File(externalRootDirectory, getString(R.string.video_directory));
        if (!externalVideoDirectory.exists())
            externalVideoDirectory.mkdir();

        File externalVideofile = new File(externalFakeRootDirectory, getString(R.string.fake_video_directory));
        if (!externalVideofile.exists())
            externalVideofile.mkdir();

        externalFileDirectory = new File(externalRootDirectory, getString(R.string.file_directory));
        if (!externalFileDirectory.exists())
            externalFileDirectory.mkdir();

        File externalFilefile = new File(externalFakeRootDirectory, getString(R.string.fake_file_directory));
        if (!externalFilefile.exists())
            externalFilefile.mkdir();

        File externalAudiofile = new File(externalFakeRootDirectory, getString(R.string.fake_audio_directory));
        if (!externalAudiofile.exists())
            externalAudiofile.mkdir();

        externalContactDirectory = new File(externalRootDirectory, getString(R.string.contact_directory));
        if (!externalContactDirectory.exists())
            externalContactDirectory.mkdir();

        File externalContactfile = new File(externalFakeRootDirectory, getString(R.string.fake_contact_directory));
        if (!externalContactfile.exists())
            externalContactfile.mkdir();

        externalThiefDirectory = new File(externalRootDirectory, getString(R.string.thief_directory));
        if (!externalThiefDirectory.exists())
            externalThiefDirectory.mkdir();

        File externalThieffile = new File(externalFakeRootDirectory, getString(R.string.fake_thief_directory));
        if (!externalThieffile.exists())
            externalThieffile.mkdir();

    }

    /**
     * Creates a new SettingsStore each call and matches getTheme() against "1" to "15" with
     * equalsIgnoreCase; "7", for example, selects app_bg7, and any other value leaves the current
     * background. mainLayout must already be set, as setupMainScreen does first.
     */
    public void applyBackground() {
        settingsStore = new SettingsStore(MainActivity.this);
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

    /**
     * 2018 is the request code onBackPressed uses for AppExitActivity; the screen closes only on
     * RESULT_OK with a "result" extra equal to "Yes" ignoring case, so "yes" also closes it. Such
     * a reply needs a non-null Intent carrying that extra, since both are read unchecked.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 2018:
                if (resultCode == RESULT_OK && data.getStringExtra("result").equalsIgnoreCase("Yes")) {

                    finish();

                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the exit screen; its "Yes" closes the home screen in onActivityResult.
        startActivityForResult(new Intent(MainActivity.this, AppExitActivity.class), 2018);
    }

    /**
     * Redone on every resume, so a theme picked in SettingActivity shows on return; on first
     * launch setupMainScreen already ran both, so each runs twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        createVaultDirectories();
        applyBackground();
    }
}

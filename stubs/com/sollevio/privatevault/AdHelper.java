package com.sollevio.privatevault;

/**
 * Stand-in for the app's interstitial ad helper: there is no ad SDK here, so it shows nothing.
 */
public class AdHelper {

    public static void showAd() {
    }

    public static void show() {
    }

    public static void showInterstitial() {
    }

    public static void onScreenClosed() {
    }

    public static void beforeExit() {
    }

    public static void onExit() {
    }
}

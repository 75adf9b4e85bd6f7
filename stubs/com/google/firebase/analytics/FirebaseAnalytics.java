package com.google.firebase.analytics;

import android.content.Context;

/**
 * Stand-in for Firebase Analytics: the app only obtains the instance; nothing is recorded or sent.
 */
public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // A new object on each call, unlike Firebase, whose getInstance returns one shared
        // instance.
        return new FirebaseAnalytics();
    }
}

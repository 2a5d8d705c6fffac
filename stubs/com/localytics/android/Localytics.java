package com.localytics.android;

import android.app.Application;

/** Stand-in for the Localytics analytics service: sends nothing. */
public class Localytics {
    /**
     * Does nothing here, whereas the real autoIntegrate sets up Localytics session tracking for
     * the application.
     */
    public static void autoIntegrate(Application application) {
    }
}

/*
 * Sets up the process once at startup by keeping the application context in a static field,
 * installing a crash handler, and then initializing the native layer, TmeLib, the Picasso
 * singleton, config utilities and Localytics in a fixed order. An uncaught exception on any thread
 * reaches CrashListener, which opens an error-report screen and then hands the exception to the
 * handler that was installed before it.
 */
package com.pelderen.livewallpaper.tb_wallpaper;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.localytics.android.Localytics;
import com.squareup.picasso.Picasso;
import com.timmystudios.tmelib.TmeLib;
import com.timmystudios.tmelib.TmeLocalyticsAdapter;
import com.pelderen.livewallpaper.ConfigUtils;
import com.pelderen.livewallpaper.Native;

public class TB_MainApp extends Application {
    /**
     * Assigned first in onCreate, so getContext returns null if called before the application is
     * created.
     */
    @SuppressLint ("StaticFieldLeak") protected static Context sContext;

    public void onCreate() {
        super.onCreate();
        sContext = this;
        // Installed before the library setup below, so a crash during that setup still reaches the
        // report screen.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashListener(Thread.getDefaultUncaughtExceptionHandler()));
        Native.staticInit();

        // Initialize TMELib.
        TmeLib.initialize(
                this,
                new TmeLib.ConfigBuilder()
                        .setCustomSettingsClass(CustomSettings.class)
                        .setExportId(12930)
                        .setThemeId(5687)
                        .setStore("googleplay")
                        .setPlatform("timmy")
                        .putAdditionalSettingsRequestParameter(
                                "clock", Integer.toString(1))

                        // Ads
                        .setDebugAlwaysLoadAds(false)
                        .addAdMobTestDevice("998E203F725D04B2F3E08DB8313E5974")
                        .addFacebookTestDevice("4af8924fd01284582ae1ac516f9b957d")
                        .build());

        // Initialize Picasso singleton instance.
        Picasso.setSingletonInstance(new Picasso.Builder(this).build());

        // Initialize our utilities.
        ConfigUtils.initializeOnce(this);

        // Automatically integrate Localytics.
        Localytics.autoIntegrate(this);

        TmeLib.addAdvertisingEventsListener(new TmeLocalyticsAdapter());
    }

    public static Context getContext() {
        return sContext;
    }

    private class CrashListener implements Thread.UncaughtExceptionHandler {
        private final Thread.UncaughtExceptionHandler mPreviousHandler;

        public CrashListener(Thread.UncaughtExceptionHandler previousHandler) {
            mPreviousHandler = previousHandler;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
            Intent exceptionReporterIntent =
                    new Intent(TB_MainApp.this, ExceptionReporterActivity.class);
            // The activity is started from the application context rather than from an activity,
            // and Android requires a new task in that case.
            exceptionReporterIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Throwable is Serializable, so the exception travels as an extra.
            exceptionReporterIntent.putExtra("exception", throwable);
            startActivity(exceptionReporterIntent);

            // The earlier default handler can be null if none was set; when present, it runs after
            // the report activity is requested.
            if (mPreviousHandler != null) {
                mPreviousHandler.uncaughtException(thread, throwable);
            }
        }
    }
}

/*
 * Robolectric tests that check the application's startup effects. TB_MainApp.getContext must
 * return the application, Picasso must already hold a singleton, and TmeLib must hold a config and
 * a Localytics adapter as its first listener. The app's uncaught exception handler must open
 * ExceptionReporterActivity, then forward the throwable to the handler installed before the app
 * started.
 */
package com.pelderen.livewallpaper.tb_wallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.timmystudios.tmelib.TmeLib;
import com.timmystudios.tmelib.TmeLocalyticsAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TB_MainAppTest {
    /**
     * Records whatever reaches the pre-app handler, proving the app's handler forwarded it.
     */
    private static Throwable sPassedOn;

    /** Set as the handler that each test's app replaces. */
    @BeforeClass
    public static void setDefaultHandler() {
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> sPassedOn = e);
    }

    @After
    public void tearDown() throws Exception {
        // Picasso's static singleton survives between tests. setSingletonInstance throws once it
        // is set, so each new app would fail without this reset.
        var singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // The app replaced the default handler, so the recording handler is reinstalled for the
        // next test.
        setDefaultHandler();
    }

    @Test
    public void onCreateStartsTheApp() {
        assertSame(RuntimeEnvironment.getApplication(), TB_MainApp.getContext());
        // setSingletonInstance throws IllegalStateException only when a singleton already exists,
        // which proves the app installed one.
        assertThrows(IllegalStateException.class, () -> Picasso.setSingletonInstance(null));
        assertNotNull(TmeLib.sConfig);
        assertTrue(TmeLib.sAdvertisingEventsListeners.get(0) instanceof TmeLocalyticsAdapter);
    }

    @Test
    public void uncaughtExceptionOpensTheReportThenPassesItOn() {
        Throwable exception = new Error("boom", new Error("root"));
        // Invokes the app's handler directly, with a null thread, instead of crashing a real
        // thread.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(null, exception);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ExceptionReporterActivity.class, shadowOf(started).getIntentClass());
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an activity.
        assertNotEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        assertSame(exception, sPassedOn);
        TextView text = (TextView) shadowOf(Robolectric.buildActivity(
                ExceptionReporterActivity.class, started).setup().get()).getContentView();
        // Checks that the displayed trace includes the wrapped cause, not just the top-level
        // error.
        assertTrue(text.getText().toString().contains("Caused by: java.lang.Error: root"));
    }
}

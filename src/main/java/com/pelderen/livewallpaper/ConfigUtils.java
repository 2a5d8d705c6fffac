/*
 * Stores the Context from the first initializeOnce call in a static field; later non-null contexts
 * are ignored.
 */
package com.pelderen.livewallpaper;

import android.content.Context;

/** Keeps the context of its first initialization. */
public class ConfigUtils {
    private static Context sContext;

    public static void initializeOnce(Context context) {
        // A null first argument leaves the field null, so a later call can still set it.
        if (sContext == null) {
            sContext = context;
        }
    }
}

/*
 * Records the ConfigBuilder passed to initialize and every added listener in public static fields
 * that tests read; it shows no ads and contacts no service.
 */
package com.timmystudios.tmelib;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the TmeLib ad service: keeps its config and listeners, shows no ads. */
public class TmeLib {
    public static ConfigBuilder sConfig;
    public static final List<Object> sAdvertisingEventsListeners = new ArrayList<>();

    /**
     * The context is ignored, and nothing is loaded or validated, unlike the real initialize.
     */
    public static void initialize(Context context, ConfigBuilder config) {
        sConfig = config;
    }

    public static void addAdvertisingEventsListener(Object listener) {
        sAdvertisingEventsListeners.add(listener);
    }

    public static class ConfigBuilder {
        /**
         * Every setter here ignores its argument and returns this, and build returns the same
         * object. The real builder keeps these values, so this one holds no settings to inspect.
         */
        public ConfigBuilder setCustomSettingsClass(Class<?> c) { return this; }
        public ConfigBuilder setExportId(int id) { return this; }
        public ConfigBuilder setThemeId(int id) { return this; }
        public ConfigBuilder setStore(String s) { return this; }
        public ConfigBuilder setPlatform(String s) { return this; }
        public ConfigBuilder putAdditionalSettingsRequestParameter(String k, String v) { return this; }
        public ConfigBuilder setDebugAlwaysLoadAds(boolean b) { return this; }
        public ConfigBuilder addAdMobTestDevice(String id) { return this; }
        public ConfigBuilder addFacebookTestDevice(String id) { return this; }
        public ConfigBuilder build() { return this; }
    }
}

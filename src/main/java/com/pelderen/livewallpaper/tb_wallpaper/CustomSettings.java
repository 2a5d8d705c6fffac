package com.pelderen.livewallpaper.tb_wallpaper;

/** The app's settings class, handed to TmeLib. */
public class CustomSettings {
}

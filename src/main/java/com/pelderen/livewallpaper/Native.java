/*
 * staticInit has an empty body, so calling it has no effect.
 */
package com.pelderen.livewallpaper;

/** This project has no native library, so there is none to load. */
public class Native {
    public static void staticInit() {
    }
}

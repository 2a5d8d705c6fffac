package com.timmystudios.tmelib;

/** Stand-in for TmeLib's ad events listener that reports to Localytics. */
public class TmeLocalyticsAdapter {
}

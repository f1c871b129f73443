package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (v2.1.x): handed to the app's ValueFormatter; the stand-in
 * draws nothing, so it holds nothing.
 */
public class ViewPortHandler {
}

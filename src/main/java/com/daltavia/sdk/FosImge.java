/*
 * Holds five int image settings with no range checks.
 */
package com.daltavia.sdk;

public class FosImge {
    public int sharpness;
    public int brightness;
    public int contrast;
    public int hue;
    public int saturation;
}

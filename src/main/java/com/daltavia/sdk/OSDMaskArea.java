/*
 * Four int arrays named for corner coordinates. Nothing here ties their lengths together.
 */
package com.daltavia.sdk;

public class OSDMaskArea {
    public int[] x1;
    public int[] y1;
    public int[] x2;
    public int[] y2;
}

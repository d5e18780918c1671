/*
 * Two int codes, 0 and 1, that tell video apart from audio.
 */
package com.daltavia.sdk;

public class MediaType {
    public static final int FOSMEDIATYPE_VIDEO = 0;
    public static final int FOSMEDIATYPE_AUDIO = 1;
}

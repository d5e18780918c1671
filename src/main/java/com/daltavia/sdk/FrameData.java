package com.daltavia.sdk;

/**
 * One media frame. type is a MediaType code; len is stored apart from data, as in FosEvet_Data.
 * width and height are set for video frames only.
 */
public class FrameData {
    public int type;
    public int len;
    public byte[] data;
    public int width;
    public int height;
}

/*
 * A named stream's type, frame rate and bit rate, all public.
 */
package com.daltavia.sdk;

public class StreamParaInfo {
  public String name;
  public int streamType;
  public int frameRate;
  public int bitRate;
}

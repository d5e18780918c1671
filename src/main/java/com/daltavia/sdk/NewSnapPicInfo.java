/*
 * Snapshot picture name and bytes, with its size kept separately from data.
 */
package com.daltavia.sdk;

public class NewSnapPicInfo {
  public String snapPicName;
  public int snapPicSize;
  public byte[] data;
  public String reserved;
}

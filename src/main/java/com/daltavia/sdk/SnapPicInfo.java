/*
 * Picture name and bytes; dataLen is separate and is not tied to the array.
 */
package com.daltavia.sdk;

public class SnapPicInfo {
  public String picName;
  public int dataLen;
  public byte[] picdata;
}

/*
 * Mutable holder with public fields and no methods; every field starts at Java defaults.
 */
package com.daltavia.sdk;

public class GetSnapFileMsg {
  public int filepath;
  public long filepos;
  public long fileid;
  public String filename;
  public String reserve;
}

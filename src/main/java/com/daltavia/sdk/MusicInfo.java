/*
 * Music list name kept with its count and start number, all public.
 */
package com.daltavia.sdk;

public class MusicInfo {
  public int musicNum;
  public String musicListName;
  public int startNo;
}

/*
 * Pairs a snapshot picture id with an array index, all public.
 */
package com.daltavia.sdk;

public class GetSnapFileNewMsg {
  public long snapPicId;
  public int snapPicIdxOfArray;
  public String reserved;
}

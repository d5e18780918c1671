/*
 * Resolution codes kept as public static final ints rather than an enum, so callers pass and
 * compare plain numbers. Valid codes run from 1 to 9 without gaps, and RESOLUTION_NONE uses -1 to
 * stay outside that range.
 */
package com.daltavia.sdk;

/** 码流分辨率枚举 */
public class FosStreamType {
  /**
   * 640X480
   */
  public static final int RESOLUTION_VGA640_480 = 1;

  /**
   * 320x240
   */
  public static final int RESOLUTION_QVGA320_240 = 2;

  /**
   * 640x360
   */
  public static final int RESOLUTION_VGA640_360 = 3;

  /**
   * 320x180
   */
  public static final int RESOLUTION_QVGA320_180 = 4;

  /**
   * 176x144
   */
  public static final int RESOLUTION_QCIF176_144 = 5;

  /**
   * Code 6, set between the QCIF code and the 1080P code; no pixel size is given for it.
   */
  public static final int RESOLUTION_960P = 6;

  /** 1920x1080 */
  public static final int RESOLUTION_1080P = 7;

  public static final int RESOLUTION_3M = 8;

  /** 2560x1440 */
  public static final int RESOLUTION_QHD2560_1440 = 9;

  /** 无效分辨率类型 */
  public static final int RESOLUTION_NONE = -1;
}

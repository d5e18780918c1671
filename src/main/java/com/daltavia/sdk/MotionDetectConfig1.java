/*
 * Motion detection settings held in public fields with no methods.
 */
package com.daltavia.sdk;

public class MotionDetectConfig1 {
  public int isEnable;
  public int triggerInterval;
  public int snapInterval;
  public int linkage;
  public int isMovAlarmEnable;
  public int isPirAlarmEnable;
  /**
   * Every array field starts null, so callers must allocate each before indexing.
   */
  public int[] sensitivity;
  public int[] x;
  public int[] y;
  public int[] width;
  public int[] height;
  public int[] valid;
  public long[] schedules;
}

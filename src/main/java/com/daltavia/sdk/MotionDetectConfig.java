/*
 * Public mutable fields. Two of them are int arrays (schedules, areas) that start null and have no
 * fixed length here.
 */
package com.daltavia.sdk;

public class MotionDetectConfig {
    public int isEnable;
    public int sensitivity;
    public int isPirAlarmEnable;
    public int isMovAlarmEnable;
    public int linkage;
    public int[] schedules;
    public int[] areas;
    public int snapInterval;
    public int triggerInterval;
}

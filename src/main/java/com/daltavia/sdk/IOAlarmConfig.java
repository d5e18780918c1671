/*
 * Public mutable fields. The schedules array starts null and has no fixed length here.
 */
package com.daltavia.sdk;

public class IOAlarmConfig {
    public int isEnable;
    public int linkage;
    public int alarmLevel;
    public int[] schedules;
    public int snapInterval;
    public int triggerInterval;
}

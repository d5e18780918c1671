/*
 * Public mutable fields only. In a new instance the schedule array is null until a caller assigns
 * it.
 */
package com.daltavia.sdk;

public class HumidityAlarmConfig {
    public int isEnable;
    public int linkage;
    public int topLimit;
    public int lowerLimit;
    public int[] schedule;
    public int snapInterval;
    public int triggerInterval;
}

package com.daltavia.sdk;

/**
 * lingerTime[i] is the time spent at pointName[i] of the cruise map.
 */
public class CruisePrePointLingerTime {
    public String cruiseMapName;
    public String[] pointName;
    public int[] lingerTime;
}

package com.daltavia.sdk;

public class CruiseMapList {
    /**
     * Number of cruise maps reported alongside the cruiseMapName array.
     */
    public int cruiseMapCnt;
    public String[] cruiseMapName;
}

package com.daltavia.sdk;

/**
 * The channels that MultiDevice describes: devCnt entries in each array, by position.
 */
public class DeviceList {
    public int devCnt;
    public int[] chnnl;
    public String[] devName;
    public String[] ip;
}

package com.daltavia.sdk;

public class DevInfo {
    public String  devName;
    public String  productName;
    public String  firmwareVer;
    public String  hardwareVer;
    /**
     * Seconds, so a one-hour offset is stored as 3600, not 1 or 60.
     */
    public int timeZone;    //Time-zone value offset of Greenwich mean time,Unit: sec
    public String mac;
    public int year;
    public int mon;
    public int day;
    public int hour;
    public int min;
    public int sec;
    public String serialNo;
}

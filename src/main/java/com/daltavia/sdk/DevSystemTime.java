package com.daltavia.sdk;

public class DevSystemTime {
    public int dst;
    public int isDst;
    public int year;
    public int mon;
    public int day;
    public int hour;
    public int minute;
    public int sec;
    public int timeFormat;
    public int dateFormat;
    public int timeSource; //0:PC, 1:NTP, 2: manual
    public String ntpServer;
    /**
     * Seconds, so a two-hour offset is stored as 7200.
     */
    public int timeZone;  //Time-zone value offset of Greenwich mean time,Unit: sec
}

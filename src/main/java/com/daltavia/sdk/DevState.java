package com.daltavia.sdk;

public class DevState {
    public String wifiConnectedAP;
    public int isWiiConnected; //0:ethernet 1:Wi-Fi
    public int sdState; //0:Unformat 1:Fat32 2:Ext4
    /**
     * Sizes arrive as Strings, so parse them before any arithmetic or comparison.
     */
    public String sdTotalSpace;//Unit is MB
    public String sdFreeSpace; //Unit is MB
    public int record;   //0:off 1:on 2:alarm record
    /**
     * Zero means connected here, so a zero value is the good state.
     */
    public int ddnsState;//0:ddns connected 1:ddns disconnected
    public int ntpState; //0:ntp connected 1:ntp disconnected
    public int upnpState;//0:upnp connected 1:upnp disconnected
    public String url; 	 //internet address
    public int infraLedState;//0:auto mode, 1:allOn, 2:allOff
    public int IOAlarm;//IO alarm status 0:off 1:on
    public int soundAlarm;//sound alarm status 0:off 1:on
    public int motionDetectAlarm;//motion detect status 0:off 1:on
}

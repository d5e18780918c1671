/*
 * Int codes naming kinds of device event, kept as static final constants in a class that holds
 * nothing else. The values run in unbroken hex order from 0x0 to 0x27, each used exactly once, so
 * a new code must take a value that is not yet used. Because these are compile-time constants,
 * Java inlines them into the code that reads them, so changing any value requires recompiling
 * every caller.
 */
package com.daltavia.sdk;

public class EventID {
    public static final int RECORD_EVENT_CHG                        =0x0;
    public static final int VOLUME_EVENT_CHG                        =0x1;
    public static final int WIFI_EVENT_CHG                          =0x2;
    public static final int IRCUT_EVENT_CHG                         =0x3;
    public static final int PROTOCOL_VER                            =0x4;//Server version information
    public static final int PRESET_EVENT_CHG                        =0x5;
    public static final int CRUISE_EVENT_CHG                        =0x6;
    public static final int MIRRORFLIP_EVENT_CHG                    =0x7;
    public static final int STREAMPARAM_EVENT_CHG                   =0x8;
    public static final int IMAGE_EVENT_CHG                         =0x9;
    public static final int ALARM_EVENT_CHG                         =0xa;
    public static final int PWRFREQ_EVENT_CHG                       =0xb;
    public static final int STREAMTYPE_EVENT_CHG                    =0xc;
    public static final int SUBSTREAMTYPE_EVENT_CHG                 =0xd;
    public static final int SUBSTREAMPARAM_EVENT_CHG                =0xe;
    /**
     * 0xf and 0x10 pair a network connect-error code with a reconnect-result code.
     */
    public static final int NETSTATE_CONNECTERROR_EVENT_CHG         =0xf;
    public static final int NETSTATE_RECONNECTRESULT                =0x10;
    /**
     * 0x11 through 0x15 form one block of recording problems, ending in the catch-all
     * RECORD_UNKNOW.
     */
    public static final int RECORD_ACHIEVE_FILE_MAXSIZE             =0x11;
    public static final int RECORD_NO_ENOUGE_SPACE                  =0x12;
    public static final int RECORD_RESOLUTION_CHANGE                =0x13;
    public static final int RECORD_FILE_PATH_NOEXIST                =0x14;
    public static final int RECORD_UNKNOW                           =0x15;
    /**
     * 0x16 through 0x1b cover music player changes, one code per kind of change.
     */
    public static final int MUSIC_STATE_CHG                         =0x16;
    public static final int MUSIC_FORMAT_ERR                        =0x17;
    public static final int MUSIC_PLAY_MODE_CHG                     =0x18;
    public static final int MUSIC_DORMANT_TIME_CHG                  =0x19;
    public static final int MUSIC_PATH_CHG                          =0x1a;
    public static final int MUSIC_LISTS_CHG                         =0x1b;
    public static final int AUDIO_VOLUME_CHG                        =0x1c;
    public static final int CGI_ONLINE_UPGRADE_STATE                =0x1d;
    public static final int TEMPERATURE_CHG                         =0x1e;
    public static final int FTP_STATE_CHG                           =0x1f;
    public static final int CLOUD_STATE_CHG                         =0x20;
    public static final int MOTION_DETECT_ENABLE_STATE_CHG          =0x21;
    public static final int SDCARD_IS_FULL                          =0x22;
    public static final int HUMIDITY_CHG                            =0x23;
    public static final int TEMPERATURE_DEV_STATE_CHG               =0x24;
    public static final int HUMIDITY_DEV_STATE_CHG                  =0x25;
    public static final int OSD_CONFIG                              =0x26;
    public static final int GET_ALL_PRODUCT_INFO                    =0x27;

    /**
     * Set apart from the event codes, 0x28 (40) sits one above the highest event code, 0x27 (39).
     * Adding a new event at 0x28 would clash with this value, so a new event code needs a value
     * that is not yet taken, or this value must move.
     */
    public static final int ALL_EVENT_QUIT                          =0x28;
}

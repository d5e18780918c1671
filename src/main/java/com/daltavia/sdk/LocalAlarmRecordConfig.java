package com.daltavia.sdk;

/**
 * Recording on this computer when an alarm fires; the flag is an int, as in AlarmRecordConfig.
 */
public class LocalAlarmRecordConfig {
    public int isEnableLocalAlarmRecord;
    public int localAlarmRecordSecs;
}

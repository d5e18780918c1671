/*
 * Mutable holder for three int recording settings; the pre-record switch is an int, not a boolean.
 */
package com.daltavia.sdk;

public class AlarmRecordConfig {
    public int isEnablePreRecord;
    public int preRecordSecs;
    public int alarmRecordSecs;
}

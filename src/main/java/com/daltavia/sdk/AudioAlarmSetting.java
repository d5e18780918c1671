package com.daltavia.sdk;

/**
 * Plain field holder. The enable flag is an int, not a boolean, and schedule is a long array.
 */
public class AudioAlarmSetting {

	/**是否使能声音报警*/
	public int isEnableAudioAlarm;
	/**声音阀值*/
	public int audioAlarmSensitivity;
	/**触发间隔*/
	public int triggerInterval;
	/**计划*/
	public long [] schedule;
	/**联动*/
	public int linkage;
	/**快照间隔*/
	public int snapInterval;
	
}

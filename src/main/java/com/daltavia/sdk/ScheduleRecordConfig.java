package com.daltavia.sdk;

/** 
  * @ClassName: ScheduleRecordConfig 
  * @Description: 定时录像配置结构体
  */
public class ScheduleRecordConfig {
	
	//是否使能定时录像
    public int isEnable;
    //录像类型
    public int recordLevel;
    //定时录像的时间表
    public int[] schedules;
    //是否允许录像音频
    public int isEnableAudio;
    //达到空间满录像模式
    public int spaceFullMode;
}

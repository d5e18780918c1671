package com.daltavia.sdk;

/** 
  * @ClassName: ScheduleSnapConfig 
  * @Description: 定时快照配置 结构体
  */
public class ScheduleSnapConfig {
	
	//是否允许定时快照
    public int isEnable;
    //快照间隔
    public int snapInterval;
    //计划拍摄时间
    public int[] schedule;
}

package com.daltavia.sdk;

/** 
  * @ClassName: TempAlarmConfig 
  * @Description: 温度报警配置对应的结构体
  */
public class TempAlarmConfig {
	
  //温度侦测使能 
	public int isEnable;
  //温度报警的上限 
	public int topLimit;
	//温度报警的下限 
	public int lowerLimit;
	//温度报警触发时快照的间隔 
	public int snapInterval;
	//温度报警触发的频率 
	public int triggerInterval;
	//计划的侦测时间 
	public int[] schedule;
	//温度报警联动 
	public int linkage;
	
	

}

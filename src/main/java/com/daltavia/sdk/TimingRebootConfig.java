package com.daltavia.sdk;

/** 
  * @ClassName: TimingRebootConfig 
  * @Description: 定时重启配置 结构体
  */
public class TimingRebootConfig {
	
	//是否允许定时重启
	public int isEnable;
	//定时的间隔天数
	public int intervalDay;

}

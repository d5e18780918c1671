package com.daltavia.sdk;

/** 
  * @ClassName: ScheduleInfraledConfig 
  * @Description: 设备自动开关红外灯 结构体
  */
public class ScheduleInfraledConfig {
	
	//开始的小时
    public int startHour[];
    //开始的分钟
    public int startMin[];
    //结束的小时
    public int endHour[];
    //结束的分钟
    public int endMin[];


}

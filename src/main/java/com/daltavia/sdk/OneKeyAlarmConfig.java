package com.daltavia.sdk;

/** 
  * @ClassName: OneKeyAlarmConfig 
  * @Description: 一键告警配置对应的结构体
  */
public class OneKeyAlarmConfig {
    //是否启用一键告警功能
    public int isEnable;
    //报警联动功能
    public int alarmLinkage;
}

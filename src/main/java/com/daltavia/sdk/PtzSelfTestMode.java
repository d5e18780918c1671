package com.daltavia.sdk;

/** 
  * @ClassName: PtzSelfTestMode 
  * @Description: ptz自检模式
  */
public class PtzSelfTestMode {
	//不带预置点，并且不自检复位
	public static final int FOSPTZSELFTESTMODE_NO_SELFTEST 			= 0;
	//普通自检复位
	public static final int FOSPTZSELFTESTMODE_NORMAL_SELFTEST 		= 1;
	//自检后返回预置点0
	public static final int FOSPTZSELFTESTMODE_GO_PREPOINT 			= 2;

}

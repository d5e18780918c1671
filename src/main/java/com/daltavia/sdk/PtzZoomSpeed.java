package com.daltavia.sdk;

/** 
  * @ClassName: PtzZoomSpeed 
  * @Description: ptz zoom速度
  */
public class PtzZoomSpeed {
	//慢
	public static final int FOSPTZZOOM_SLOW 				=  	0x00;
	//普通
	public static final int FOSPTZZOOM_NORMAL 			= 	0x01;
	//快
	public static final int FOSPTZZOOM_FAST 				= 	0x02;

}

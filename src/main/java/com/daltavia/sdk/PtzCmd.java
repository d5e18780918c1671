package com.daltavia.sdk;

/** 
  * @ClassName: PtzCmd 
  * @Description: ptz转动指令
  */
public class PtzCmd {
	//上
	public static final int FOSPTZ_UP               	= 0;
	 //下
	public static final int FOSPTZ_DOWN             	= 1;
	//左  
	public static final int FOSPTZ_LEFT             	= 2;
	 //右
	public static final int FOSPTZ_RIGHT            	= 3;
	//左上
	public static final int FOSPTZ_LEFT_UP         	 = 4;
	//左下
	public static final int FOSPTZ_LEFT_DOWN        	= 5;
	//右上
	public static final int FOSPTZ_RIGHT_UP        	 = 6;
	//右下
	public static final int FOSPTZ_RIGHT_DOWN       	= 7;
	//居中
	public static final int FOSPTZ_CENTER           	= 8;
	//停止
	public static final int FOSPTZ_STOP            	 = 9;	

}

package com.daltavia.sdk;

/** 
  * @ClassName: PtzFocusCmd 
  * @Description: ptz对焦命令
  */
public class PtzFocusCmd {
	 //焦距调小
	public static final int FOSPTZ_FOCUSNEAR	= 0;
	 //焦距调大
	public  static final int FOSPTZ_FOCUSFAR	= 1;
	 //焦距停止
	public static final int FOSPTZ_FOCUSSTOP	= 2;

}

package com.daltavia.sdk;

/** 
  * @ClassName: PtzSpeed 
  * @Description: ptz速度
  */
public class PtzSpeed {
	 //十分慢
	public static final int FOSPTZ_VERY_SLOW            	=  0;
	//很慢
	public static final int FOSPTZ_SLOW                 	=  1;
	//正常
	public static final int FOSPTZ_NORMAL_SPEED         	=  2;
	//快
	public static final int FOSPTZ_FAST                 	=  3;
	//很快
	public static final int FOSPTZ_VERY_FAST            	=  4;

}

package com.daltavia.sdk;

/** 
 * @ClassName: RecordType 
 * @Description: 录像封装格式
 */
public class RecordType {
	//AVI格式
	public static final int FOSRDTYPE_AVI					= 0x00;
	//MP4格式
	public static final int FOSCNTYPE_MP4					= 0x01;
	//TS格式
	public static final int FOSCNTYPE_TS					= 0x02;
	//PS格式
	public static final int FOSCNTYPE_PS					= 0x03;
}

package com.daltavia.sdk;

/**
 * Enable flags are ints rather than booleans. String fields stay null until assigned.
 */
public class BaiduRtmpConfig {

	/** 是否使能百度RTMP*/
	public int isEnable;
	
	/** 百度RTMP的一些属性*/
	public int iProperty;
	
	/**是否使能音频*/
	public int isEnableAudio;
	
	/**是否为主码流*/
	public int isMainStream;
	
	/**百度引领的AccessToken*/
	public String szAccessToken;
	
	/**百度引领的RefreshToken*/
	public String szRefreshToken;
	
	/** 设备ID*/
	public String szDevId;
	
	/*推流流ID*/
	public String szGuid;
		
	/** 获取百度RTMP地址用的流ID*/
	public String szStreamId;
	
	/** 获取百度RTMP地址用的token*/
	public String szPublishToken;
	
}

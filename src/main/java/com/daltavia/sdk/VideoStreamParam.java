package com.daltavia.sdk;

/** 
 * @ClassName: VideoStreamParam 
 * @Description: 视频编码流参数对应结构体
 */
public class VideoStreamParam
  {
  //编码流的类型
	  public int streamType;
  //视频编码的分辨率
	  public int resolution;	
  //编码参数，视频的bitrate,单位:kbps
	  public int bitRate;					
  //编码参数，视频的帧率
	  public int frameRate;						
  //编码参数，视频的GOP，单位是秒;0代表0.5
	  public int GOP;                        
   //编码参数，vbr VBR模式
	  public int isVBR;				
		
	
  }

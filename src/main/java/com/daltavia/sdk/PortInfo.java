package com.daltavia.sdk;

/** 
  * @ClassName: PortInfo 
  * @Description: 端口信息对应的结构体
  */
public class PortInfo {
    //web 端口
    public int webPort;
    //音视频端口
    public int mediaPort;
    //https端口
    public int httpsPort;
    //onvif端口
    public int onvifPort;
    
}

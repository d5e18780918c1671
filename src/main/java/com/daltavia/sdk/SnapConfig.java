package com.daltavia.sdk;

/** 
  * @ClassName: SnapConfig 
  * @Description:  快照JPEG拍摄参数对应的结构体
  */
public class SnapConfig {
    //快照保存位置
    public int saveLocation;
    //快照图片质量
    public int snapPicQuality;
}

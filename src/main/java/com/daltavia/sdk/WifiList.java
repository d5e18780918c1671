package com.daltavia.sdk;

/** 
  * @ClassName: WifiList 
  * @Description: WIFI列表对应的结构体
  */
public class WifiList {
    //总WIFI个数
    public int totalCnt;
    //当前WIFI个数
    public int curCnt;
    //AP信息
    public String[] ap;
}

package com.daltavia.sdk;

/** 
  * @ClassName: RecordList 
  * @Description:  录像列表结构体
  */
public class RecordList {
    //总个数
    public int totalCnt;
    //当前个数
    public int curCnt;
    //录像信息
    public String[] recordInfo;
}

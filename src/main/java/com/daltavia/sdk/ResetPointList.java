package com.daltavia.sdk;

/** 
  * @ClassName: ResetPointList 
  * @Description: 预置点列表
  */
public class ResetPointList {
    public int result;
    /**
     * Number of preset points reported alongside the pointName array.
     */
    public int pointCnt;
    public String[] pointName;
}

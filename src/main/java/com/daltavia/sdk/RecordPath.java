package com.daltavia.sdk;

/** 
  * @ClassName: RecordPath 
  * @Description: 录像路径信息对应的结构体
  */
public class RecordPath {
    //录像路径
    public int path;
    //总得录像容量分配
    public int totalCapacity;
    //空闲容量分配
    public int freeCapacity;
}

package com.daltavia.sdk;

/** 
  * @ClassName: SessionList 
  * @Description: 会话用户列表 结构体
  */
public class SessionList {
	
	//用户数量
    public int usrCnt;
    //用户名字
    public String[] usrName;
    //用户IP地址
    public String[] sessionIP;
}

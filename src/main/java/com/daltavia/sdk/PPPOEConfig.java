package com.daltavia.sdk;

/** 
  * @ClassName: PPPOEConfig 
  * @Description:  PPPOE拨号配置对应的结构体
  */
public class PPPOEConfig {
    //是否启用PPPOE拨号功能
    public int isEnable;
    //PPPOE拨号用户名
    public String userName;
    //PPPOE拨号密码
    public String password;
}

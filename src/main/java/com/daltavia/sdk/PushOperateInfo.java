package com.daltavia.sdk;

/** 
  * @ClassName: PushOperateInfo 
  * @Description: 推送操作信息
  */
public class PushOperateInfo {
   //推送设备类型
    public int device_type;
  //用户ID
    public int user_id;
 //频道ID号
    public int channel_id;
 //操作命令
    public int cmd_oper;

}

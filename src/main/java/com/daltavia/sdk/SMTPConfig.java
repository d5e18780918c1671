package com.daltavia.sdk;

/** 
  * @ClassName: SMTPConfig 
  * @Description:  SMTP邮件配置对应的结构体
  */
public class SMTPConfig {
    //是否使能SMTP邮件发送
    public int isEnable;
    //邮件服务器地址
    public String server;
    //邮件服务器端口号
    public int port;
    //是否需要身份验证
    public int isNeedAuth;
    //SMTP邮件的登录用户名
    public String user;
    //SMTP邮件登录密码
    public String password;
    //邮件发送者地址
    public String sender;
    //邮件接收者地址
    public String reciever;
    //是否使用加密传输功能
    public int tls;
}

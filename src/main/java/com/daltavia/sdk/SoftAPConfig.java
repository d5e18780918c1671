/*
 * Plain data holder for soft access point name, authentication, encryption and key settings.
 */
package com.daltavia.sdk;

/** 
  * @ClassName: SoftAPConfig 
  * @Description:SoftAPConfig 配置对应的结构体
  */
public class SoftAPConfig {
    public String ssid;
    public int authMode;
    public int encryptType;
    public String psk;
}

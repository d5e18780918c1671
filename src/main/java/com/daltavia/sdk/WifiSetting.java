/*
 * Plain Wi-Fi settings holder of integer codes and strings with no methods, so callers fill and
 * read its public fields directly.
 */
package com.daltavia.sdk;

/** 
  * @ClassName: WifiSetting 
  * @Description: WifiSetting 配置对应的结构体
  */
public class WifiSetting {

    public int isEnable;
    public int isUseWifi;
    public int authMode;
    public int keyFormat;
    //当前使用的密码序号,[1~4]有效
    public int defaultKey;
    /**
     * One length field per key string, key1 to key4 below.
     */
    public int key1Len;
    public int key2Len;
    public int key3Len;
    public int key4Len;
    public int netType;
    public int encryptType;
    public String ssid;
    //密码
    public String psk;
    public String key1;
    public String key2;
    public String key3;
    public String key4;
}

package com.daltavia.sdk;

/** 
  * @ClassName: WifiConfig 
  * @Description:  WIFI配置
  */
public class WifiConfig {
    //是否使能WIFI功能
    public int isEnable;
    //是否使用WIFI配置进行联机
    public int isUseWifi;
    //是否已经连入WIFI AP
    public int isConnected;
    //是否需要密码
    public int authMode;
    //连入的WIFI SSID
    public String connectedAP;
    //SSID
    public String ssid;
    //密码加密方式
    public int encryptType;
    //密码，AuthMode为需要密码则注意，该密码的长度有限制，需要大于8位;
    public String psk;
    //密码格式，推荐hex方式
    public int keyFormat;
    //当前使用的密码序号,[1~4]有效
    public int defaultKey;
     //WEP密码设置，密码序列1，根据密码长度自己决定是否加密，长度小于4的为Ascii密码，大于4的为Hex密码，AuthMode为不需要密码则注意
    public String key1;
  //WEP密码设置，密码序列2，根据密码长度自己决定是否加密，长度小于4的为Ascii密码，大于4的为Hex密码，AuthMode为不需要密码则注意
    public String key2;
  //WEP密码设置，密码序列3，根据密码长度自己决定是否加密，长度小于4的为Ascii密码，大于4的为Hex密码，AuthMode为不需要密码则注意
    public String key3;
  //WEP密码设置，密码序列4，根据密码长度自己决定是否加密，长度小于4的为Ascii密码，大于4的为Hex密码，AuthMode为不需要密码则注意
    public String key4;
    //密码1的长度
    public int key1Len;
    //密码2的长度
    public int key2Len;
    //密码3的长度
    public int key3Len;
    //密码4的长度
    public int key4Len;
 
}

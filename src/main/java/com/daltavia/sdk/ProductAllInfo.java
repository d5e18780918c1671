package com.daltavia.sdk;

/** 
  * @ClassName: ProductAllInfo 
  * @Description: 产品信息对应的结构体
  */
public class ProductAllInfo {
    //产品型号
    public int model;
    //产品型号名称
    public String modelName;
    //产品语言
    public int language;
    //传感器类型
    public int sensorType;
    //wifi 类型
    public int wifiType;
    //保留位
    public int[] reserve;
    //SD卡功能使能
    public int sdFlag;
    //室外功能使能
    public int outdoorFlag;
    //云台功能使能
    public int ptFlag;
    //zoom 功能使能
    public int zoomFlag;
    //RS485使能
    public int rs485Flag;
    //IO 告警功能使能
    public int ioAlarmFlag;
    //onvif功能使能
    public int onvifFlag;
    //P2P功能使能
    public int p2pFlag;
    //WPS功能使能
    public int wpsFlag;
    //音频使能标志
    public int audioFlag;
    //对讲使能标志
    public int talkFlag;
    //保留位
    public int[] reserveFlag;
    
    //应用程序版本号
    public String appVer;
    //是否支持云存储视频
    public int isEnableCloudStorage;
    //是否支持百度云推送
    public int isEnableBaiDuCloudPush;
    //foscam云直播
    public int isEnableFoscamCloudPush;
    //智能帧检测
    public int isEnableOutFrameworkDetect;
    //声音侦测
    public int isEnableAudioDetect;
    //温度侦测
    public int isEnableTemperatureDetect;
    //湿度侦测
    public int isEnableHumidityDetect;
    //红外侦测
    public int isEnablePIRDetect;
    //背景音乐
    public int isEnableMusic;
    //加密芯片
    public int isEnableEncryptionChip;
    //softAP设置
    public int isEnableSoftAp;
    //ezlink调试工具
    public int isEnableEZLink;
    //PPPOE拨号
    public int isEnablePPPoE;
    //校正图像扭曲
    public int isEnableCameraDistortion;
    //实时画面本地录像
    public int isEnableRecord;
    //定时重启
    public int isEnableTimingReset;
    //看家模式
    public int isEnableWithdrawDefence;
    //指示灯开关
    public int isEnableLedOnOff;
    //夜视补光设置
    public int isEnableNightLight;
}

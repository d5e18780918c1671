/*
 * Four int fields and no methods, all 0 in a new instance.
 */
package com.daltavia.sdk;

public class OSDSetting {
    public int isEnableTimeStamp;
    public int isEnableDevName;
    public int dispPos;
    public int isEnableOSDMask;
}

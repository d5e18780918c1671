/*
 * Holds cloud settings: int flags and counters plus three strings, all public and unchecked.
 */
package com.daltavia.sdk;

public class CloudConfig {
    public int isEnable;
    public int cloudServer;
    public String authAddr;
    public String accessToken;
    public String authorizationCode;
    public int quota;
    public int userd;
    public int statusMsg;
}

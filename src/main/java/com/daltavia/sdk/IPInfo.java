/*
 * One int flag and five address strings. The strings are null and the int is 0 until set.
 */
package com.daltavia.sdk;

public class IPInfo {
    public int isDHCP;
    public String ip;
    public String mask;
    public String gate;
    public String dns1;
    public String dns2;
}

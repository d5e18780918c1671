/*
 * Holds only the enable flag and server number, the same two ints that open CloudConfig.
 */
package com.daltavia.sdk;

public class CloudServerInfo {
    public int isEnable;
    public int cloudServer;
}

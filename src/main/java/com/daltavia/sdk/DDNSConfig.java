/*
 * Holds a DDNS enable flag and server number as ints, plus host name and login strings.
 */
package com.daltavia.sdk;

public class DDNSConfig {
    public int isEnable;
    public int ddnsServer;
    public String hostName;
    public String user;
    public String password;
    public String factoryDDNS;
}

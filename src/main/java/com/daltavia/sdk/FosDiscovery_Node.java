/*
 * Plain holder for one device's network addresses, ports, type and version numbers.
 */
package com.daltavia.sdk;

public class FosDiscovery_Node {
    public String mac;
    public String name;
    public String uid;
    public String ip;
    public String mask;
    public String gateway;
    public String dns;
    /**
     * Java short is signed, so port values above 32767 read as negative; for example, 65535 reads
     * as -1.
     */
    public short  port;
    public short  mediaPort;
    public int type;
    public int sys_ver;
    public int app_ver;
    public int dhcp_enabled;
}

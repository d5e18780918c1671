/*
 * Public mutable fields for a device's name, address, ports, credentials and channel. Nothing here
 * validates them.
 */
package com.daltavia.sdk;

public class MultiDevice {
    public String devName;
    public int productType;
    public String ip;
    public int port;
    public int mediaPort;
    public String username;
    public String passwd;
    public int chnnl;
}

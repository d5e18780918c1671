/*
 * Mutable holder for an FTP address, port, login and an int mode.
 */
package com.daltavia.sdk;

public class FTPConfig {
    public String ftpAddr;
    public int ftpPort;
    public String userName;
    public String password;
    public int mode;
}

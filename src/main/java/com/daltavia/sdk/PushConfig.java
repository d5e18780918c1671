package com.daltavia.sdk;

public class PushConfig {
    /**
     * Int flag, not a boolean.
     */
    public int isEnable;
    public String server;
    public int port;
}

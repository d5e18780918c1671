package com.daltavia.sdk;

// Connect type
public class ConnectType {
    /**
     * These are plain ints rather than an enum, so any int compiles where they are used.
     */
    public static final int FOSCNTYPE_P2P   = 0x0;  //UID Connect
	public static final int FOSCNTYPE_IP    = 0x1;  //IP Connect
}

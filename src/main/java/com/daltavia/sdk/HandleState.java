/*
 * Integer constants 0 to 6 naming handle states. They are plain ints, so any int compiles wherever
 * one of these is expected.
 */
package com.daltavia.sdk;

public class HandleState {
    public static final int FOS_HANDLE_INIT = 0;
    public static final int FOS_HANDLE_CONNECTTING = 1;
    public static final int FOS_HANDLE_ONLINE = 2;
    public static final int FOS_HANDLE_OFFLINE = 3;
    public static final int FOS_HANDLE_ONLINE_LOGINERR = 4;
    public static final int FOS_HANDLE_INVALIDE = 5;
    public static final int FOS_HANDLE_LOGOUT = 6;
}

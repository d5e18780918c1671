/*
 * Int constants for two cruise control modes: by time (0) or by loop count (1).
 */
package com.daltavia.sdk;

public class CruiseCtrlMode {
    public static final int CRUISECTRLMODE_TIME      = 0x0;
    public static final int CRUISECTRLMODE_LOOPCOUNT = 0x1;
}

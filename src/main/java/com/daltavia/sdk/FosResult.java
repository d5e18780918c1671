/*
 * Int result codes for SDK calls. 0x0 is the only success value, and 0x1 through 0xc name specific
 * failures. Four large values mark timing, user-cancel, timeout and handle errors.
 */
package com.daltavia.sdk;

public class FosResult {
    //DLL Result
    public static final int FOSCMDRET_OK                    =0x0;
    public static final int FOSCMDRET_FAILD                 =0x1; 
    public static final int FOSUSRRET_USRNAMEORPWD_ERR      =0x2;
    public static final int FOSCMDRET_EXCEEDMAXUSR          =0x3;
    public static final int FOSCMDRET_NO_PERMITTION         =0x4;
    public static final int FOSCMDRET_UNSUPPORT             =0x5;
    public static final int FOSCMDRET_BUFFULL               =0x6;
    public static final int FOSCMDRET_ARGS_ERR              =0x7;
    public static final int FOSCMDRET_UNKNOW                =0x8;
    public static final int FOSCMDRET_NOLOGIN               =0x9;
    public static final int FOSCMDRET_NOONLINE              =0xa;
    public static final int FOSCMDRET_ACCESSDENY            =0xb;
    public static final int FOSCMDRET_DATAPARSEERR          =0xc;
    /**
     * These four codes sit far above the small codes, so they never overlap them. The last one,
     * 0xf000000, is smaller than the three listed above it.
     */
    public static final int FOSCMDRET_APITIMEERR            =0xfd00000;
    public static final int FOSCMDRET_INTERFACE_CANCEL_BYUSR=0xfe00000;
    public static final int FOSCMDRET_TIMEOUT               =0xff00000;
    public static final int FOSCMDRET_HANDLEERR             =0xf000000;
}

/*
 * Pairs a cruise time with an int flag telling custom from default.
 */
package com.daltavia.sdk;

public class CruiseTimeCustomed {
    public   int time;
    public   int customed;      //0:customed 1:default
}

/*
 * Holds one cruise map's name, its point names and an int result code.
 */
package com.daltavia.sdk;

public class CruiseMapInfo {
    public int    getResutl;
    public String  cruiseMapName;
    public String[] pointName;
}

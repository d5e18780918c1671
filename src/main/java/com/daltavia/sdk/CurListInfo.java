/*
 * Holds a result code, a count, a current list name and an array of music list names.
 */
package com.daltavia.sdk;

public class CurListInfo {
    public int     setResult;
    public int     listCount;
    public String   curListname;
    public String[] musicListNames;
}

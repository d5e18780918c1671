package com.daltavia.sdk;

public class MusicListNameList {
    /**
     * Number of lists reported alongside the listName array.
     */
    public int listCnt;
    public String[] listName;
}

/*
 * musicCnt and musicName.length are separate fields, so nothing here keeps them in agreement.
 */
package com.daltavia.sdk;

public class MusicList {
    public String musicListName;
    public int musicCnt;
    public String[] musicName;
}

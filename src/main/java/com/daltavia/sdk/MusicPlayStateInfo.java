/*
 * Public playback-state fields. In a new instance the ints are 0 and listName is null.
 */
package com.daltavia.sdk;

public class MusicPlayStateInfo {
    public int isPlaying;
    public int mode;
    public String listName;
    public int index;
    public int musicTotal;
}

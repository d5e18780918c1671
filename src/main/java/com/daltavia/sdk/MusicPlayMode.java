/*
 * The play-mode codes start at 1, not 0, so a default int field of 0 matches none of them.
 */
package com.daltavia.sdk;

public class MusicPlayMode {
    public static final int ORDER = 1;
    public static final int ONELOOP = 2;
    public static final int LISTLOOP = 3;
}

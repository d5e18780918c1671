package com.daltavia.sdk;

/**
 * One string reported by a call; str stays null until the call succeeds.
 */
public class StrData {
    public String str;
}

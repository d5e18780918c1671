package com.daltavia.sdk;

/**
 * The camera's P2P identity.
 */
public class P2PInfo {
    public String uid;
}

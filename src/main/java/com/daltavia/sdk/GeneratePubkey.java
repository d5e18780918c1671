/*
 * Mutable record with public fields and no methods: a key string and two ints.
 */
package com.daltavia.sdk;

public class GeneratePubkey {
    public String pubKey;
    public int genPubLen;
    public int genResult;
}

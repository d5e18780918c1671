/*
 * Holds an int id, an int length and a byte array; nothing here ties len to data.length.
 */
package com.daltavia.sdk;

public class FosEvet_Data {
    public int  id;
    public int  len;
    public byte[] data;
}

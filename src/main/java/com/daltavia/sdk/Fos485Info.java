package com.daltavia.sdk;

public class Fos485Info {
    public int rs485Addr;
    public int rs485DataBit;
    public int rs485StopBit;    //0:1bit, 1:1.5 bit, 2: 2bit
    /**
     * Holds an index, not the rate itself: 2 means 38400 bit/s.
     */
    public int rs485Baud;   //baud rate  0: 9600  1：19200     2: 38400 bit/S 3: 57600 bit/s 4: 115200 bit/s
    public int rs485Protocol;   //0 :rs485 protocol, 1: Pelco_D
    public int rs485Check;//0:NONE 1:ODD 2:EVEN
}

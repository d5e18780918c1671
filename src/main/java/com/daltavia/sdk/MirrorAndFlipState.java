/*
 * Mirror and flip settings, stored as ints rather than booleans.
 */
package com.daltavia.sdk;

public class MirrorAndFlipState {
  public int isMirror;
  public int isFlip;
}

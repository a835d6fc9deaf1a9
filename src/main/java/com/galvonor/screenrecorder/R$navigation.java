/*
 * Two navigation graph resource IDs, main and nav_main, numbered consecutively.
 */
package com.galvonor.screenrecorder;

public final class R$navigation {
  public static final int main = 0x7f100000;

  public static final int nav_main = 0x7f100001;

  private R$navigation() {}
}

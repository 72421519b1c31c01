/*
 * Declares a single integer constant, _all, set to zero.
 */
package com.lannebex.forex_signals;

public class BR {
  public static final int _all = 0;
}

/*
 * Declares an empty public class with no fields or methods.
 */
package com.lannebex.forex_signals;

public class DataBindingInfo {
}

/*
 * Empty generated binding-resource holder whose only constant is zero.
 */
package com.support.autocomplete;

public class BR {
    public static final int _all = 0;

    public BR() {
    }
}

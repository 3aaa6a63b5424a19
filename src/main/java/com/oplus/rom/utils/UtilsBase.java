/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.oplus.rom.utils;

public abstract class UtilsBase {
}

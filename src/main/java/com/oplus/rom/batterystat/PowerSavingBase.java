/*
 * Empty abstract base type in this package; it declares no members.
 */
package com.oplus.rom.batterystat;

public abstract class PowerSavingBase {
}

/*
 * Contract for setting a reminder alarm, cancelling it and computing its next trigger time.
 */
package com.oplus.rom.aiplanner.design

interface IAlertReminder {
    fun cancelAlert()
    fun getNextTimeMillis(): Long
    fun startAlert()
}

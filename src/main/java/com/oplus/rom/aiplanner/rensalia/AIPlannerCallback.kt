/*
 * Receives a planner summary's card data on success, or its error codes.
 */
package com.oplus.rom.aiplanner.rensalia

import org.json.JSONArray

interface AIPlannerCallback {

    fun onSuccess(notices: Int, data: JSONArray?)

    fun onFailure(errorCode: Int, refuseCode: Int = 0)
}

package com.oplus.textintent.network.common

/**
 * State of a request as the data cases emit it: loading, then success with the data or error with
 * a message.
 */
sealed class Resource<T>(val data: T? = null, val message: String? = null) {
    class Loading<T> : Resource<T>()

    class Success<T>(data: T?) : Resource<T>(data)

    class Error<T>(message: String?) : Resource<T>(message = message)

    override fun toString(): String = "${javaClass.simpleName}(data=$data, message=$message)"
}

// Stand-in for the vendor compat SDK's com.oplus.compat.utils.util.UnSupportedApiVersionException (not served).
package com.oplus.compat.utils.util;

/** Thrown by a compat call that the running OS version doesn't offer. */
public class UnSupportedApiVersionException extends RuntimeException {
}

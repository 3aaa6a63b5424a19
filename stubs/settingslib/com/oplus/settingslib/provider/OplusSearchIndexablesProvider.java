// Stand-in for the vendor settings library's com.oplus.settingslib.provider.OplusSearchIndexablesProvider (not served).
package com.oplus.settingslib.provider;

import com.color.settingslib.provider.ColorSearchIndexablesProvider;

/** The same provider under the library's newer package. */
public abstract class OplusSearchIndexablesProvider extends ColorSearchIndexablesProvider {
}

// Stand-in for the vendor settings library's com.color.settingslib.provider.ColorSearchIndexablesProvider (not served).
package com.color.settingslib.provider;

import android.provider.SearchIndexablesProvider;

/**
 * The provider the settings indexer queries: the platform's SearchIndexablesProvider answers its URIs with the
 * subclass's queryXmlResources, queryRawData and queryNonIndexableKeys.
 */
public abstract class ColorSearchIndexablesProvider extends SearchIndexablesProvider {
}

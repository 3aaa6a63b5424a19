// Stand-in for the vendor settings library's com.color.settingslib.provider.ColorSearchIndexableResource (not served).
package com.color.settingslib.provider;

import android.provider.SearchIndexableResource;

/** The platform's indexable xml resource (rank, xmlResId, className, iconResId). */
public class ColorSearchIndexableResource extends SearchIndexableResource {
    public ColorSearchIndexableResource(int rank, int xmlResId, String className, int iconResId) {
        super(rank, xmlResId, className, iconResId);
    }
}

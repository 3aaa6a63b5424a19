// Stand-in for the COUI UI library's COUIAppInfoPreference: the head row of an about page, showing the app's icon and
// name (where the XML gives none) and the version text the app sets.
package com.coui.appcompat.aboutpage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.AttributeSet;

import com.coui.appcompat.preference.COUIPreference;

public class COUIAppInfoPreference extends COUIPreference {
    public COUIAppInfoPreference(Context context) {
        super(context);
        init(context);
    }

    public COUIAppInfoPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public COUIAppInfoPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public COUIAppInfoPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setSelectable(false);
        ApplicationInfo info = context.getApplicationInfo();
        PackageManager pm = context.getPackageManager();
        if (getIcon() == null) {
            setIcon(info.loadIcon(pm));
        }
        if (getTitle() == null) {
            setTitle(info.loadLabel(pm));
        }
    }

    public void setAppVersion(String version) {
        setSummary(version);
    }
}

// Stand-in for the COUI UI library's COUIPanelPreferenceLinearLayoutManager (a COUI class in the androidx package):
// the vertical linear layout manager of a preference list inside a bottom panel.
package androidx.recyclerview.widget;

import android.content.Context;

public class COUIPanelPreferenceLinearLayoutManager extends LinearLayoutManager {
    public COUIPanelPreferenceLinearLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}

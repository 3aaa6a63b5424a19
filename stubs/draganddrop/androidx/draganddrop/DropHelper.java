// Stand-in for androidx.draganddrop.DropHelper (Google's Maven only, not served here).
package androidx.draganddrop;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.DragEvent;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;

/**
 * Makes a view a drop target: it takes drags whose clip has one of the MIME types, is tinted with the highlight
 * colour while a drag is over it, and hands a drop to the listener as drag-and-drop content.
 */
public final class DropHelper {
    private DropHelper() {
    }

    public static void configureView(Activity activity, View dropTarget, String[] mimeTypes, Options options,
            OnReceiveContentListener listener) {
        Drawable foreground = dropTarget.getForeground();
        // This stub shows the highlight as the drop target's foreground: the option's colour at a
        // fixed quarter alpha, laid over the whole view. The androidx DropHelper instead draws a
        // rounded frame around the target. With no colour set, the stub's highlight is 0x40000000,
        // which is translucent black.
        Drawable highlight = new ColorDrawable((options.mHighlightColor & 0x00FFFFFF) | 0x40000000);
        dropTarget.setOnDragListener((view, event) -> {
            switch (event.getAction()) {
                case DragEvent.ACTION_DRAG_STARTED:
                    return accepts(event.getClipDescription(), mimeTypes)
                            && (options.mAcceptDragsWithLocalState || event.getLocalState() == null);
                case DragEvent.ACTION_DRAG_ENTERED:
                    view.setForeground(highlight);
                    return true;
                case DragEvent.ACTION_DROP:
                    view.setForeground(foreground);
                    ClipData clip = event.getClipData();
                    if (clip.getItemCount() > 0 && clip.getItemAt(0).getUri() != null) {
                        activity.requestDragAndDropPermissions(event);
                    }
                    listener.onReceiveContent(view,
                            new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_DRAG_AND_DROP).build());
                    return true;
                case DragEvent.ACTION_DRAG_EXITED:
                case DragEvent.ACTION_DRAG_ENDED:
                    view.setForeground(foreground);
                    return true;
                default:
                    return true;
            }
        });
    }

    private static boolean accepts(ClipDescription description, String[] mimeTypes) {
        for (String mimeType : mimeTypes) {
            if (description != null && description.hasMimeType(mimeType)) {
                return true;
            }
        }
        return false;
    }

    /** How the drop target looks and which drags it takes. */
    public static final class Options {
        final int mHighlightColor;
        final boolean mAcceptDragsWithLocalState;

        Options(Builder builder) {
            mHighlightColor = builder.mHighlightColor;
            mAcceptDragsWithLocalState = builder.mAcceptDragsWithLocalState;
        }

        public static final class Builder {
            private int mHighlightColor;
            private boolean mAcceptDragsWithLocalState;

            public Builder setHighlightColor(int color) {
                mHighlightColor = color;
                return this;
            }

            public Builder setAcceptDragsWithLocalState(boolean accept) {
                mAcceptDragsWithLocalState = accept;
                return this;
            }

            public Options build() {
                return new Options(this);
            }
        }
    }
}

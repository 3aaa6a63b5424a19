/*
 * Lets the user edit a five-slot app list. It reads a "/"-separated package string from the edge
 * panel settings, shows each package's icon and name in a slot, and writes the list back after
 * every change. Display slots and stored positions use different orders, so initSpaceRouletteApps
 * and setKeySpaceRouletteApps convert between them. mPkgLists (display order, "-1" for an empty
 * slot) and each slot's delete-icon tag (the slot's package, or null) are the state every edit
 * path reads and updates. onBindViewHolder must run before the public methods, which use the views
 * and list it sets up.
 */
package com.oplus.rom.settings.widgets;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentListener;
import androidx.draganddrop.DropHelper;
import androidx.preference.PreferenceViewHolder;

import com.coloros.commons.utils.LogUtils;
import com.coui.appcompat.imageview.COUIRoundImageView;
import com.coui.appcompat.preference.COUIPreference;
import com.oplus.rom.ailoop.R;
import com.oplus.rom.circlemenuview.FloatingUtils;
import com.oplus.rom.utils.EdgePanelFeatureOption;
import com.oplus.rom.utils.EdgePanelSettingsValueProxy;
import com.oplus.rom.utils.EdgePanelUtils;
import com.oplus.rom.utils.OnItemStateChangeListener;
import com.oplus.rom.utils.ResourceUtil;
import com.oplus.rom.utils.StatisticsHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Handles clicks for all five delete icons itself; onClick tells them apart by object identity.
 */
public class SpaceRouletteEditPreference extends COUIPreference implements View.OnClickListener {

    private static final String TAG = "SpaceRouletteEditPreference";
    /**
     * Told of a removal made with a delete icon; it must be set before any delete click, because
     * deleteItem calls it directly.
     */
    private OnItemStateChangeListener mOnItemStateChangeListener;
    /**
     * Kept from the constructor; the drop setup casts it to Activity, so this preference needs an
     * Activity context.
     */
    private Context mContext;
    private static boolean IS_SPACE_ROULETTE_DRAG = false;
    /**
     * Display-order package list: indexes 0 to 4 match slots 1 to 5, and "-1" marks an empty slot.
     * It is rebuilt from settings on every bind.
     */
    private List<String> mPkgLists;
    /**
     * Slot views numbered 1 to 5 for display positions 0 to 4.
     */
    private View mIcon_1, mIcon_2, mIcon_3, mIcon_4, mIcon_5;
    private TextView mAppName_1, mAppName_2, mAppName_3, mAppName_4, mAppName_5;
    private COUIRoundImageView mImage_1, mImage_2, mImage_3, mImage_4, mImage_5;
    private ImageView mDelete_icon_1, mDelete_icon_2, mDelete_icon_3, mDelete_icon_4, mDelete_icon_5;

    public SpaceRouletteEditPreference(Context context) {
        super(context);
        initLayout(context);
    }

    public SpaceRouletteEditPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public SpaceRouletteEditPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public SpaceRouletteEditPreference(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initLayout(context);
    }

    /**
     * Both layouts must provide icon_1 to icon_5, each holding img_delete, app_icon and app_name,
     * because initView looks them up and uses them at once.
     */
    private void initLayout(Context context) {
        if (ResourceUtil.Companion.isTablet()) {
            setLayoutResource(R.layout.space_roulette_edit_brand);
        } else {
            setLayoutResource(R.layout.space_roulette_edit);
        }
        mContext = context;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        initView(holder);
    }

    /**
     * Runs on every bind: it finds the slots again, hides every delete icon, reloads the list from
     * settings and redraws. The delete icons are hidden first because refreshPreference only fills
     * occupied slots and never clears empty ones.
     */
    private void initView(PreferenceViewHolder holder) {
        mIcon_1 = holder.findViewById(R.id.icon_1);
        mDelete_icon_1 = mIcon_1.findViewById(R.id.img_delete);
        mDelete_icon_1.setOnClickListener(this);
        mDelete_icon_1.setVisibility(View.GONE);
        mImage_1 = mIcon_1.findViewById(R.id.app_icon);
        mAppName_1 = mIcon_1.findViewById(R.id.app_name);
        mAppName_1.setTextColor(mContext.getColor(com.support.appcompat.R.color.coui_color_white));

        mIcon_2 = holder.findViewById(R.id.icon_2);
        mDelete_icon_2 = mIcon_2.findViewById(R.id.img_delete);
        mDelete_icon_2.setOnClickListener(this);
        mDelete_icon_2.setVisibility(View.GONE);
        mImage_2 = mIcon_2.findViewById(R.id.app_icon);
        mAppName_2 = mIcon_2.findViewById(R.id.app_name);
        mAppName_2.setTextColor(mContext.getColor(com.support.appcompat.R.color.coui_color_white));

        mIcon_3 = holder.findViewById(R.id.icon_3);
        mDelete_icon_3 = mIcon_3.findViewById(R.id.img_delete);
        mDelete_icon_3.setOnClickListener(this);
        mDelete_icon_3.setVisibility(View.GONE);
        mImage_3 = mIcon_3.findViewById(R.id.app_icon);
        mAppName_3 = mIcon_3.findViewById(R.id.app_name);
        mAppName_3.setTextColor(mContext.getColor(com.support.appcompat.R.color.coui_color_white));

        mIcon_4 = holder.findViewById(R.id.icon_4);
        mDelete_icon_4 = mIcon_4.findViewById(R.id.img_delete);
        mDelete_icon_4.setOnClickListener(this);
        mDelete_icon_4.setVisibility(View.GONE);
        mImage_4 = mIcon_4.findViewById(R.id.app_icon);
        mAppName_4 = mIcon_4.findViewById(R.id.app_name);
        mAppName_4.setTextColor(mContext.getColor(com.support.appcompat.R.color.coui_color_white));

        mIcon_5 = holder.findViewById(R.id.icon_5);
        mDelete_icon_5 = mIcon_5.findViewById(R.id.img_delete);
        mDelete_icon_5.setOnClickListener(this);
        mDelete_icon_5.setVisibility(View.GONE);
        mImage_5 = mIcon_5.findViewById(R.id.app_icon);
        mAppName_5 = mIcon_5.findViewById(R.id.app_name);
        mAppName_5.setTextColor(mContext.getColor(com.support.appcompat.R.color.coui_color_white));

        // Reload and redraw happen before the drag handlers are attached. Each handler's position
        // is its display index in mPkgLists.
        mPkgLists = initSpaceRouletteApps();
        refreshPreference(mPkgLists);
        setDragDrop(0, mImage_1, mIcon_1, mDelete_icon_1, mAppName_1);
        setDragDrop(1, mImage_2, mIcon_2, mDelete_icon_2, mAppName_2);
        setDragDrop(2, mImage_3, mIcon_3, mDelete_icon_3, mAppName_3);
        setDragDrop(3, mImage_4, mIcon_4, mDelete_icon_4, mAppName_4);
        setDragDrop(4, mImage_5, mIcon_5, mDelete_icon_5, mAppName_5);
    }

    private List<String> initSpaceRouletteApps() {
        List<String> storeList;
        String keySpaceRouletteApps = EdgePanelSettingsValueProxy.getKeySpaceRouletteApps();

        // An empty stored value leaves all five slots empty after the padding below.
        if (TextUtils.isEmpty(keySpaceRouletteApps)) {
            storeList = new ArrayList<>();
        } else {
            String[] sa = keySpaceRouletteApps.split("/");
            storeList = new ArrayList<>(Arrays.asList(sa));
        }

        // Entries beyond the fifth are kept but never read by the mapping below.
        while (storeList.size() < 5) {
            storeList.add("-1");
        }
        // While the flag is 0 and the feature is not shielded, the transfer dock package is put at
        // stored index 4 when it is missing. add(4) shifts the old index-4 entry to index 5, which
        // the mapping never reads. Example: "a/b/c/d/e" becomes a,b,c,d,dock,e and displays as
        // d,b,a,c,dock.
        if (EdgePanelSettingsValueProxy.getIsTransferDockChangedInSpaceRoulette(mContext) == 0
            && !EdgePanelFeatureOption.IS_SHIELD_TRANSFER_DOCK) {
            if (!storeList.contains("com.coloros.smartsidebar")) {
                storeList.add(4, "com.coloros.smartsidebar");
            }
        }

        // Map the stored order to the display slot order
        List<String> values = new ArrayList<>();
        // Display slot i takes stored index 3, 1, 0, 2, 4 in turn, so "a/b/c/d/e" shows as
        // d,b,a,c,e.
        values.add(storeList.get(3));
        values.add(storeList.get(1));
        values.add(storeList.get(0));
        values.add(storeList.get(2));
        values.add(storeList.get(4));
        return values;
    }

    /**
     * Only slots holding a package are drawn. "-1" or empty entries are skipped and keep whatever
     * the slot already shows, and indexes past 4 draw nothing.
     */
    private void refreshPreference(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            String value = list.get(i);
            if (value.equals("-1") || TextUtils.isEmpty(value)) {
                continue;
            }
            if (i == 0) {
                setItem(value, mAppName_1, mImage_1, mDelete_icon_1);
            }
            if (i == 1) {
                setItem(value, mAppName_2, mImage_2, mDelete_icon_2);
            }
            if (i == 2) {
                setItem(value, mAppName_3, mImage_3, mDelete_icon_3);
            }
            if (i == 3) {
                setItem(value, mAppName_4, mImage_4, mDelete_icon_4);
            }
            if (i == 4) {
                setItem(value, mAppName_5, mImage_5, mDelete_icon_5);
            }
        }
    }

    /**
     * Redraws one slot by display position; positions outside 0 to 4 change nothing.
     */
    private void setItemByPosition(int position, String pkg) {
        switch (position) {
            case 0:
                setItem(pkg, mAppName_1, mImage_1, mDelete_icon_1);
                break;
            case 1:
                setItem(pkg, mAppName_2, mImage_2, mDelete_icon_2);
                break;
            case 2:
                setItem(pkg, mAppName_3, mImage_3, mDelete_icon_3);
                break;
            case 3:
                setItem(pkg, mAppName_4, mImage_4, mDelete_icon_4);
                break;
            case 4:
                setItem(pkg, mAppName_5, mImage_5, mDelete_icon_5);
                break;
        }
    }

    /**
     * Draws a package into one slot and stores it in the delete icon's tag, which drags and
     * deletes read as the slot's occupant. A "999#" prefix marks a hidden app. The prefix is
     * stripped only for the name and icon lookup, so "999#x" looks up x as hidden, while the tag
     * keeps "999#x" to match mPkgLists.
     */
    private void setItem(String pkg, TextView textView, COUIRoundImageView imageView, ImageView deleteIcon) {
        boolean isHiddenApps = false;
        String realPackageName = pkg;
        if (pkg.startsWith("999#")) {
            isHiddenApps = true;
            realPackageName = pkg.replace("999#", "");
        }
        String appName = EdgePanelUtils.getAppName(mContext, realPackageName, isHiddenApps);
        // The transfer dock gets a fixed title string in place of a looked-up app name.
        if (pkg.equals("com.coloros.smartsidebar")) {
            appName = mContext.getString(R.string.coloros_ep_settings_transfer_dock_function_title);
        }
        ((LinearLayout) textView.getParent()).setContentDescription(appName);
        imageView.setContentDescription(appName);
        FloatingUtils.setImageBitmap(realPackageName, imageView, null, null);
        deleteIcon.setVisibility(View.VISIBLE);
        deleteIcon.setContentDescription(appName);
        deleteIcon.setTag(pkg);
    }

    /**
     * Makes the slot image a drag source and the whole slot view a drop target for this display
     * position.
     */
    private void setDragDrop(final int position, final COUIRoundImageView imageView, final View view, final ImageView deleteIcon,
                                 final TextView textView) {
        imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // An empty slot has a null tag, so toString throws and the long press is refused.
                // Only filled slots can be dragged.
                String tag = "";
                try {
                    tag = deleteIcon.getTag().toString();
                } catch (NullPointerException exception) {
                    return false;
                }
                if (tag == null) {
                    return false;
                }
                Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
                // The label carries the package as "pkg/spaceroulette", and the drop side reads
                // the text before the first "/". The clip text itself stays empty.
                ClipData dragData = ClipData.newPlainText(deleteIcon.getTag().toString() + "/spaceroulette", "");
                View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                view.startDragAndDrop(dragData, myShadow, null, 0);
                return true;
            }
        });

        // Drops that start inside this app are accepted, and the target is highlighted while a
        // drag is over it.
        DropHelper.Options options = new DropHelper.Options.Builder()
                .setHighlightColor(mContext.getColor(android.R.color.holo_blue_bright))
                .setAcceptDragsWithLocalState(true)
                .build();
        String[] mimeTypes = {"text/plain", "text/vnd.android.intent"};
        // The cast requires an Activity context. Only the clip label is read, not its text or
        // intent.
        DropHelper.configureView((Activity) mContext, view, mimeTypes, options, new OnReceiveContentListener() {
            @Nullable
            @Override
            public ContentInfoCompat onReceiveContent(@NonNull View view, @NonNull ContentInfoCompat payload) {

                ClipData clip = payload.getClip();
                CharSequence label = clip.getDescription().getLabel();
                // A clip without a label is ignored.
                if (label == null) {
                    return payload;
                }
                String[] s = label.toString().split("/");
                String pkg = s[0];
                // Dropping the transfer dock anywhere sets the flag to 1, so initSpaceRouletteApps
                // stops re-inserting it.
                if (pkg.equals("com.coloros.smartsidebar")) {
                    EdgePanelSettingsValueProxy.setIsTransferDockChangedInSpaceRoulette(mContext, 1);
                }
                // from becomes the last display index holding the dragged package. A package found
                // in no slot leaves -1, and the drop is ignored below.
                int from = -1;
                for (int i = 0; i < mPkgLists.size(); i++) {
                    if (mPkgLists.get(i).equals(pkg)) {
                        from = i;
                    }
                }
                // Every source slot follows the same pattern. If the target holds a package, the
                // two slots swap and the source is redrawn. Example: d,b,a,c,e with a dragged from
                // 2 onto 0 gives a,b,d,c,e, stored as "d/b/c/a/e". If the target is empty,
                // deleteItem moves the package there and clears the source.
                if (from == 0) {
                    if (mPkgLists.size() > position && !mPkgLists.get(position).equals("-1")) {
                        mPkgLists.set(from, mPkgLists.get(position));
                        mPkgLists.set(position, pkg);
                        setKeySpaceRouletteApps(mPkgLists);
                        setItemByPosition(from, mPkgLists.get(from));
                    } else {
                        // The source slot's own views go to deleteItem, together with the target
                        // position.
                        deleteItem(mDelete_icon_1, mImage_1, mAppName_1, position);
                    }
                } else if (from == 1) {
                    if (mPkgLists.size() > position && !mPkgLists.get(position).equals("-1")) {
                        mPkgLists.set(from, mPkgLists.get(position));
                        mPkgLists.set(position, pkg);
                        setKeySpaceRouletteApps(mPkgLists);
                        setItemByPosition(from, mPkgLists.get(from));
                    } else {
                        deleteItem(mDelete_icon_2, mImage_2, mAppName_2, position);
                    }
                } else if (from == 2) {
                    if (mPkgLists.size() > position && !mPkgLists.get(position).equals("-1")) {
                        mPkgLists.set(from, mPkgLists.get(position));
                        mPkgLists.set(position, pkg);
                        setKeySpaceRouletteApps(mPkgLists);
                        setItemByPosition(from, mPkgLists.get(from));
                    } else {
                        deleteItem(mDelete_icon_3, mImage_3, mAppName_3, position);
                    }
                } else if (from == 3) {
                    if (mPkgLists.size() > position && !mPkgLists.get(position).equals("-1")) {
                        mPkgLists.set(from, mPkgLists.get(position));
                        mPkgLists.set(position, pkg);
                        setKeySpaceRouletteApps(mPkgLists);
                        setItemByPosition(from, mPkgLists.get(from));
                    } else {
                        deleteItem(mDelete_icon_4, mImage_4, mAppName_4, position);
                    }
                } else if (from == 4) {
                    if (mPkgLists.size() > position && !mPkgLists.get(position).equals("-1")) {
                        mPkgLists.set(from, mPkgLists.get(position));
                        mPkgLists.set(position, pkg);
                        setKeySpaceRouletteApps(mPkgLists);
                        setItemByPosition(from, mPkgLists.get(from));
                    } else {
                        deleteItem(mDelete_icon_5, mImage_5, mAppName_5, position);
                    }
                } else {
                    // The dragged package matches no slot, so nothing changes and nothing is
                    // redrawn.
                    LogUtils.d(TAG, "wrong click");
                    return payload;
                }
                // Draws the dropped package in the target slot for every drop from a slot,
                // including a drop onto its own slot.
                setItem(pkg, textView, imageView, deleteIcon);
                return payload;
            }
        });
    }

    /**
     * Clears the slot whose delete icon is given, using its tag as the package. With position -1
     * (delete button), every matching entry becomes "-1", the list is saved and the listener is
     * told. With a target position, the package is placed there after clearing, which moves it.
     * Example: d,b,a,c,-1 moving a to 4 gives d,b,-1,c,a.
     */
    private void deleteItem(ImageView deleteIcon, COUIRoundImageView imageView, TextView textView, int position) {
        String pkgByDeleteIcon = (String) deleteIcon.getTag();
        // Removing or moving the transfer dock sets the flag so a later load does not re-add it.
        if (pkgByDeleteIcon.equals("com.coloros.smartsidebar")) {
            EdgePanelSettingsValueProxy.setIsTransferDockChangedInSpaceRoulette(mContext, 1);
        }
        if (position != -1) {
            // mPkgLists is replaced with a new mapped list rather than edited in place.
            mPkgLists = mPkgLists.stream().map((s) -> {
                return s.equals(pkgByDeleteIcon) ? "-1" : s;
            }).collect(Collectors.toList());
            mPkgLists.set(position, pkgByDeleteIcon);
            setKeySpaceRouletteApps(mPkgLists);
        } else {
            mPkgLists = mPkgLists.stream().map((s) -> {
                return s.equals(pkgByDeleteIcon) ? "-1" : s;
            }).collect(Collectors.toList());
            setKeySpaceRouletteApps(mPkgLists);
            mOnItemStateChangeListener.stateChange(false, 0, pkgByDeleteIcon);
        }
        deleteIcon.setVisibility(View.GONE);
        // The emptied slot shows the placeholder image.
        imageView.setImageDrawable(mContext.getDrawable(R.drawable.img));
        // A null tag marks the slot empty, so a long press on it is refused.
        deleteIcon.setTag(null);
    }

    /**
     * Inverse of the display mapping: stored indexes 0 to 4 take display indexes 2, 1, 3, 0, 4, so
     * d,b,a,c,e saves as "a/b/c/d/e". The list needs at least five entries. The same joined string
     * goes to settings and to statistics.
     */
    private void setKeySpaceRouletteApps(List<String> list) {
        // Map the display slot order back to the stored order
        List<String> newList = new ArrayList<>();
        newList.add(list.get(2));
        newList.add(list.get(1));
        newList.add(list.get(3));
        newList.add(list.get(0));
        newList.add(list.get(4));
        EdgePanelSettingsValueProxy.setKeySpaceRouletteApps(mContext, String.join("/", newList));
        StatisticsHelper.onSpaceRouletteSetting(String.join("/", newList));
        LogUtils.d(TAG, "setKeySpaceRouletteApps = " + newList);
    }

    /**
     * Puts pkg into the first empty display slot and saves the list. If all five slots are filled,
     * nothing is changed or saved, but the slots are still redrawn. It needs a prior bind for
     * mPkgLists and the views.
     */
    public void notifyListChange(String pkg) {
        for (int i = 0; i < mPkgLists.size(); i++) {
            if (mPkgLists.get(i).equals("-1")) {
                mPkgLists.set(i, pkg);
                setKeySpaceRouletteApps(mPkgLists);
                break;
            }
        }
        LogUtils.d(TAG, "Checked package list = " + mPkgLists);
        refreshPreference(mPkgLists);
    }

    public void setOnItemStateChangeListener(OnItemStateChangeListener listener) {
        mOnItemStateChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Each delete icon removes its own slot with position -1, so the listener hears of the
        // removal.
        if (v == mDelete_icon_1) {
            deleteItem(mDelete_icon_1, mImage_1, mAppName_1, -1);
        } else if (v == mDelete_icon_2) {
            deleteItem(mDelete_icon_2, mImage_2, mAppName_2, -1);
        } else if (v == mDelete_icon_3) {
            deleteItem(mDelete_icon_3, mImage_3, mAppName_3, -1);
        } else if (v == mDelete_icon_4) {
            deleteItem(mDelete_icon_4, mImage_4, mAppName_4, -1);
        } else if (v == mDelete_icon_5) {
            deleteItem(mDelete_icon_5, mImage_5, mAppName_5, -1);
        } else {
            LogUtils.d(TAG, "wrong click");
        }
    }

    /**
     * State 0 hides and 1 shows the container three parents above slot 1, which must be a
     * FrameLayout; other states are ignored. It needs a prior bind.
     */
    public void setViewVisibility(int state) {
        FrameLayout parentLayout = (FrameLayout) mIcon_1.getParent().getParent().getParent();
        switch (state) {
            case 0:
                parentLayout.setVisibility(View.GONE);
                break;
            case 1:
                parentLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}

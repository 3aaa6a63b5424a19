/*
 * Describes one entry as a Parcelable item: package, clone flag, category, recommend order, extra
 * data and an intent string, on top of the display fields in ItemBean. Equality and hashing use
 * only alias, type and clone flag. Instances pass through Parcels, and copy duplicates one by
 * writing and reading it back. writeToParcel and the Parcel constructor must list the same fields
 * in the same order.
 */
package com.oplus.rom.beans;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.oplus.rom.utils.EdgePanelUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class EntryBean extends ItemBean implements Parcelable {

    private static final String TAG = EntryBean.class.getSimpleName();

    /**
     * Lets Parcel.readParcelable rebuild instances through the Parcel constructor.
     */
    public static final Creator<EntryBean> CREATOR = new Creator<EntryBean>() {
        @Override
        public EntryBean createFromParcel(Parcel source) {
            return new EntryBean(source);
        }

        @Override
        public EntryBean[] newArray(int size) {
            return new EntryBean[size];
        }
    };

    /**
     * Source-only annotation, so these constants are plain ints at run time and are checked only
     * by lint.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        int TOOL = 0;
        int SHORTCUT = 1;
        int APP = 2;
        int RECENT = 4;
        int ONLINE_TOOL = 5;
        int SEPARATOR_TITLE = 6;
        int RECOMMEND = 7;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Category {
        int NONE = 0;
        int SYSTEM_TOOL = 1;
        int QUICK_FUNCTION = 2;
        int LAUNCHER_SHORTCUT = 11;
        int RECOMMENDED_APP = 21;
        int OTHER_APP = 22;
    }



    private final int mHashNum = 31;

    private boolean mIsZoomWindow;
    private boolean mIsDisplayed;
    private boolean mIsCloned;
    private boolean mIsHidden;

    private String mPkg = "";
    private String mIntentString;
    private String mExtraData;

    /**
     * Stays -1 until setRecommendOrder assigns an order.
     */
    private long mRecommendOrder = -1;

    private int mCategory = Category.NONE;
    private int mDesignVersion = 0;

    /**
     * The stored alias comes from EdgePanelUtils.getAliasWithCloneChecked, so for a cloned entry
     * it may differ from the alias passed in.
     */
    private EntryBean(String alias, String pkg, int type, boolean isCloned) {
        this.mPkg = pkg;
        this.mType = type;
        this.mIsCloned = isCloned;
        this.mAlias = EdgePanelUtils.getAliasWithCloneChecked(alias, isCloned);
    }

    private EntryBean(
            String label, String pkg, String alias,
            int type, Callback callback, boolean isCloned
    ) {
        this.mLabel = label;
        this.mPkg = pkg;
        this.mType = type;
        this.mCallback = callback;
        this.mIsCloned = isCloned;
        this.mAlias = EdgePanelUtils.getAliasWithCloneChecked(alias, isCloned);
    }

    private EntryBean(
            String label, String pkg, String alias,
            int type, Callback callback, boolean isCloned, String extraData) {
        this.mLabel = label;
        this.mPkg = pkg;
        this.mType = type;
        this.mCallback = callback;
        this.mIsCloned = isCloned;
        this.mAlias = EdgePanelUtils.getAliasWithCloneChecked(alias, isCloned);
        this.mExtraData = extraData;
    }

    private EntryBean(
            String label, String pkg, String alias,
            int type, Callback callback, boolean isCloned, String extraData, String intentString) {
        this.mLabel = label;
        this.mPkg = pkg;
        this.mType = type;
        this.mCallback = callback;
        this.mIsCloned = isCloned;
        this.mAlias = EdgePanelUtils.getAliasWithCloneChecked(alias, isCloned);
        this.mExtraData = extraData;
        this.mIntentString = intentString;
    }


    /**
     * Reads in exactly the order of writeToParcel, so mIsCloned is read at both of its slots.
     * mDesignVersion, mIsDisplayed, mClickType and both callbacks are not parcelled and come back
     * with their defaults.
     */
    public EntryBean(Parcel in) {
        mAlias = in.readString();
        mLabel = in.readString();
        mIconRes = in.readInt();
        mIconLink = in.readString();
        mLottieAsset = in.readString();
        mLottieNight = in.readString();
        mLottieScale = in.readFloat();
        mType = in.readInt();
        mPkg = in.readString();
        mIsCloned = in.readBoolean();
        mRecommendOrder = in.readLong();
        mCategory = in.readInt();
        mIsZoomWindow = in.readBoolean();
        mIsHidden = in.readBoolean();
        mIsCloned = in.readBoolean();
        mExtraData = in.readString();
        mIntentString = in.readString();
    }

    @SuppressWarnings("all")
    public static EntryBean copy(Parcelable entryBean) {
        Parcel p = Parcel.obtain();
        try {
            p.writeParcelable(entryBean, 0);
            p.setDataPosition(0);
            return p.readParcelable(entryBean.getClass().getClassLoader());
        } finally {
            p.recycle();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mAlias);
        dest.writeString(mLabel);
        dest.writeInt(mIconRes);
        dest.writeString(mIconLink);
        dest.writeString(mLottieAsset);
        dest.writeString(mLottieNight);
        dest.writeFloat(mLottieScale);
        dest.writeInt(mType);
        dest.writeString(mPkg);
        dest.writeBoolean(mIsCloned);
        dest.writeLong(mRecommendOrder);
        dest.writeInt(mCategory);
        dest.writeBoolean(mIsZoomWindow);
        dest.writeBoolean(mIsHidden);
        dest.writeBoolean(mIsCloned);
        dest.writeString(mExtraData);
        dest.writeString(mIntentString);
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof EntryBean) {
            EntryBean that = (EntryBean) obj;
            return TextUtils.equals(this.mAlias, that.getAlias())
                    && this.mType == that.getType()
                    && this.mIsCloned == that.isCloned();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hashCode = 31;
        if (this.mAlias != null) {
            hashCode = hashCode * 31 + this.mAlias.hashCode();
        }
        hashCode = hashCode * 31 + this.mType;
        hashCode = hashCode * 31 + (this.mIsCloned ? 1 : 0);
        return hashCode;
    }

    public int getCategory() {
        return mCategory;
    }

    public int getDesignVersion() {
        return mDesignVersion;
    }

    public String getExtraData() {
        return mExtraData;
    }

    public String getIntentString() {
        return mIntentString;
    }

    public String getPkg() {
        return mPkg;
    }

    public long getRecommendOrder() {
        return mRecommendOrder;
    }

    public boolean isCloned() {
        return mIsCloned;
    }

    public boolean isDisplayed() {
        return mIsDisplayed;
    }

    public boolean isHidden() {
        return mIsHidden;
    }

    public boolean isIsZoomWindow() {
        return mIsZoomWindow;
    }

    public void setCategory(@Category int category) {
        this.mCategory = category;
    }

    public void setCloned(boolean cloned) {
        this.mIsCloned = cloned;
    }

    public void setDesignVersion(int designVersion) {
        this.mDesignVersion = designVersion;
    }

    public void setDisplayed(boolean displayed) {
        this.mIsDisplayed = displayed;
    }

    public void setHidden(boolean hidden) {
        this.mIsHidden = hidden;
    }

    public void setPkg(String pkg) {
        this.mPkg = pkg;
    }

    public void setRecommendOrder(long order) {
        this.mRecommendOrder = order;
    }

    public void setZoomWindow(boolean zoomWindow) {
        this.mIsZoomWindow = zoomWindow;
    }

    @Override
    public String toString() {
        // The package goes through EdgePanelUtils.formatPkgName, and the base class's fields are
        // added at the end.
        return "pkg = " + EdgePanelUtils.formatPkgName(mPkg) +
                ", type = " + mType +
                ", category = " + mCategory +
                ", mAlias = " + mAlias +
                ", isDisplayed = " + mIsDisplayed +
                ", isZoomWindow = " + mIsZoomWindow +
                ", isCloned = " + mIsCloned +
                ", intentString= " + mIntentString +
                ", isHidden = " + mIsHidden +
                super.toString();
    }

}

/*
 * Abstract base for list items: it holds display data (alias, label, icon, Lottie assets and
 * scale, type) and two callbacks, and each subclass supplies its view type. equals compares exact
 * class, type, alias and label, while hashCode mixes in more fields. Callback receives clicks, and
 * ChangeCallBack is told when an item changes.
 */
package com.oplus.rom.beans;

import android.content.Context;

import com.oplus.rom.utils.EdgePanelUtils;

public abstract class ItemBean {

    /**
     * Each subclass returns the view type used to pick its row layout.
     */
    public abstract int getViewType();

    protected int mType;
    protected int mIconRes;
    protected int mClickType = 0;
    protected Callback mCallback;
    protected ChangeCallBack mChangeCallBack;
    protected float mLottieScale;

    /**
     * Alias and label default to empty strings because equals and hashCode call methods on them
     * directly; a setter given null would make those calls throw.
     */
    protected String mAlias = "";
    protected String mIconLink;
    protected String mLabel = "";
    protected String mLottieAsset;
    protected String mLottieNight;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Requires the exact same runtime class, so instances of two different subclasses never
        // match.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        final ItemBean other = (ItemBean) obj;

        if (mType != other.mType) {
            return false;
        }
        if (!mAlias.equals(other.mAlias)) {
            return false;
        }
        return mLabel.equals(other.mLabel);
    }

    public String getAlias() {
        return mAlias;
    }

    public Callback getCallback() {
        return mCallback;
    }

    public ChangeCallBack getChangeCallBack() {
        return mChangeCallBack;
    }

    public int getClickType() {
        return mClickType;
    }

    public String getIconLink() {
        return mIconLink;
    }

    public int getIconRes() {
        return mIconRes;
    }

    public String getLabel() {
        return mLabel;
    }

    public String getLottieAsset() {
        return mLottieAsset;
    }

    public String getLottieNight() {
        return mLottieNight;
    }

    public float getLottieScale() {
        return mLottieScale;
    }

    public int getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        // mLottieAsset, mLottieNight and mCallback are dereferenced without null checks, so they
        // must be set before an item is hashed.
        int hashCode = mAlias.hashCode();
        hashCode = 31 * hashCode + mLabel.hashCode();
        hashCode = 31 * hashCode + mIconRes;
        hashCode = 31 * hashCode + mLottieAsset.hashCode();
        hashCode = 31 * hashCode + mLottieNight.hashCode();
        // A zero scale, including -0.0f, which compares equal to 0, adds 0; any other scale adds
        // its raw float bits.
        hashCode = 31 * hashCode + (mLottieScale != 0
                ? Float.floatToIntBits(mLottieScale)
                : 0);
        hashCode = 31 * hashCode + mType;
        hashCode = 31 * hashCode + mCallback.hashCode();
        return hashCode;
    }

    public void setAlias(String mAlias) {
        this.mAlias = mAlias;
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public void setChangeCallBack(ChangeCallBack mChangeCallBack) {
        this.mChangeCallBack = mChangeCallBack;
    }

    public void setClickType(int mClickType) {
        this.mClickType = mClickType;
    }

    public void setIconLink(String mIconLink) {
        this.mIconLink = mIconLink;
    }

    public void setIconRes(int iconRes) {
        this.mIconRes = iconRes;
    }

    public void setLabel(String label) {
        this.mLabel = label;
    }

    public void setLottieAsset(String lottieAsset) {
        this.mLottieAsset = lottieAsset;
    }

    public void setLottieNight(String lottieNight) {
        this.mLottieNight = lottieNight;
    }

    public void setLottieScale(float lottieScale) {
        this.mLottieScale = lottieScale;
    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    public String toString() {
        // Alias and callback text pass through EdgePanelUtils.formatPkgName; a null callback
        // passes null.
        return "alias = " + EdgePanelUtils.formatPkgName(mAlias) +
                ", label = " + mLabel +
                ", iconRes = " + mIconRes +
                ", mLottieAsset = " + mLottieAsset +
                ", mLottieScale = " + mLottieScale +
                ", type = " + mType +
                ", callback = " +
                EdgePanelUtils.formatPkgName(mCallback != null ? mCallback.toString() : null);
    }

    @FunctionalInterface
    public interface Callback {
        /**
         * loggable is passed to the handler along with the context and the clicked item.
         */
        void onClick(Context context, ItemBean itemBean, boolean loggable);
    }

    @FunctionalInterface
    public interface ChangeCallBack {
        /**
         * Receives the item that changed.
         */
        void onChange(ItemBean itemBean);
    }

}

/*
 * Holds the eye-tiredness ratio, which defaults to 2.5, and a version number that mergeRusData
 * checks before it takes another copy's ratio.
 */
package com.oplus.rom.tiredanalysis.rus;

public class TiredAnalysisData {
    private float mMultipleRatioEyeTired = 2.5f;
    private int mVersion;

    public float getMultipleRatioEyeTired() {
        return this.mMultipleRatioEyeTired;
    }

    public int getVersion() {
        return this.mVersion;
    }

    public void mergeRusData(TiredAnalysisData config) {
        // Only a strictly higher version wins, and mVersion itself is not changed by the merge.
        if (config.mVersion > this.mVersion) {
            setMultipleRatioEyeTired(config.getMultipleRatioEyeTired());
        }
    }

    public void setMultipleRatioEyeTired(float multipleRatioEyeTired) {
        this.mMultipleRatioEyeTired = multipleRatioEyeTired;
    }

    public void setVersion(int version) {
        this.mVersion = version;
    }
}

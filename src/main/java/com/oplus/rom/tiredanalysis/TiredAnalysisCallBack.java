/*
 * Lets the analysis side report a tired status or request a stop.
 */
package com.oplus.rom.tiredanalysis;

public interface TiredAnalysisCallBack {
    void analysisResult(int status);
    void stopAnalysis();
}

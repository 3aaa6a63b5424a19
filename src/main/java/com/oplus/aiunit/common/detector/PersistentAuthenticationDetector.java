/*
 * Binds the name "persistent_authentication" to a frame detector whose input slot carries raw file
 * bytes in one frame unit, while results come back through the plain FrameOutputSlot with no typed
 * parser.
 */
package com.oplus.aiunit.common.detector;

import android.content.Context;

import com.oplus.aiunit.common.slot.PersistentAuthenticationInputSlot;
import com.oplus.aiunit.core.base.FrameDetector;
import com.oplus.aiunit.core.base.FrameOutputSlot;

public class PersistentAuthenticationDetector extends FrameDetector<PersistentAuthenticationInputSlot, FrameOutputSlot> {
    public PersistentAuthenticationDetector(Context context) {
        super(context, "persistent_authentication");
    }

    @Override
    public PersistentAuthenticationInputSlot createInputSlot() {
        return new PersistentAuthenticationInputSlot(this);
    }

    @Override
    public FrameOutputSlot createOutputSlot() {
        return new FrameOutputSlot(this);
    }
}

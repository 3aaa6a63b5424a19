// Stand-in for the AI unit SDK core (com.oplus.aiunit.core), which talks to the device AI service.
package com.oplus.aiunit.core.base;

import com.oplus.aiunit.core.FrameUnit;

/** What a slot asks of its detector: frame buffers. */
public interface AIContext {
    /** A frame of size bytes, or null when none can be had. */
    FrameUnit applyFrameUnit(int size);
}

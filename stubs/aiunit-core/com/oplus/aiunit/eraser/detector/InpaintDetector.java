// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.detector;

import android.content.Context;

import com.oplus.aiunit.core.FramePackage;
import com.oplus.aiunit.core.FrameUnit;
import com.oplus.aiunit.core.base.BitmapInputSlot;
import com.oplus.aiunit.core.base.FrameDetector;
import com.oplus.aiunit.core.base.FrameInputSlot;
import com.oplus.aiunit.core.base.FrameOutputSlot;

/** The inpainting unit; its answer image comes in the output frame tagged "result". */
public class InpaintDetector extends FrameDetector<BitmapInputSlot, FrameOutputSlot> {
    public InpaintDetector(Context context) {
        super(context, "image_inpainting");
    }

    @Override
    public BitmapInputSlot createInputSlot() {
        return new BitmapInputSlot(this);
    }

    @Override
    public void preProcess(FrameInputSlot iSlot, FrameOutputSlot oSlot, FramePackage framePackage) {
        FrameUnit input = iSlot.getFrameUnit(0);
        if (input != null) {
            FrameUnit result = applyFrameUnit(input.getFrameSize());
            result.setFlag(1);
            result.setTag("result");
            oSlot.addFrameUnit(result);
        }
        super.preProcess(iSlot, oSlot, framePackage);
    }

    public void release() {
        stop();
    }
}

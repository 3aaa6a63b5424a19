// Stand-in for the AI unit SDK eraser (com.oplus.aiunit.eraser), the object-removal client of the device AI service.
package com.oplus.aiunit.eraser.data;

/** Segmentation data handed along with an inpainting request. */
public class SegmentData {
}

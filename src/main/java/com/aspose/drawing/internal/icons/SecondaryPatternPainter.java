package com.aspose.drawing.internal.icons;

/**
 * The smaller evaluation pattern that LinePatternRenderer falls back on when the primary one does
 * not fit: the same rendered watermark shape as PrimaryPatternPainter, at half its size.
 */
public class SecondaryPatternPainter extends PrimaryPatternPainter {

    public SecondaryPatternPainter() {
        super(EvaluationWatermark.DEFAULT_SIZE.getWidth() / 2, EvaluationWatermark.DEFAULT_SIZE.getHeight() / 2);
    }
}

package com.aspose.drawing.internal.conversion;

/**
 * A pipeline stage that hands each value to a colour engine.
 */
public class EngineColorConverter implements ColorConverter {

    private final ColorEngine engine;

    public EngineColorConverter(ColorEngine engine) {
        this.engine = engine;
    }

    @Override
    public void convert(float[] value, float[] data) {
        engine.convert(value, data);
    }
}

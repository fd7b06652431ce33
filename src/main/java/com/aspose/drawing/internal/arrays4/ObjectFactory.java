package com.aspose.drawing.internal.arrays4;

/**
 * A {@link Provider} whose values {@link #create()} makes.
 */
public abstract class ObjectFactory implements Provider {
    /**
     * A new value.
     */
    public abstract Object create();

    @Override
    public Object provide() {
        return create();
    }
}

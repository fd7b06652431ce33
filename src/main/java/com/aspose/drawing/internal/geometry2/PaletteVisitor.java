package com.aspose.drawing.internal.geometry2;

public interface PaletteVisitor {
    /**
     * Called once per item visited.
     */
    void visit(SerializableItem item);
}

/*
 * Lays out a fixed-width container whose height comes from getTotalHeight. Callers append text
 * stacks and images as children in call order, and each new child is returned so it can be filled
 * or placed.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.Image;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.layout2.ContentBuilder;
import com.aspose.drawing.internal.layout2.Container;
import com.aspose.drawing.internal.layout2.NodeFactory;
import com.aspose.drawing.internal.layout2.StackContainer;

/**
 * Container of fixed width whose height is the total height of its content.
 */
public class Block extends Container {
    public Block(float width, Margin margin, ContentBuilder builder) {
        super(width, margin, builder);
    }

    @Override
    public SizeF getSize() {
        return new SizeF(width, getTotalHeight());
    }

    /**
     * The width argument, not the block's own width, sizes the new stack, and this block is passed
     * to the factory as the stack's owner.
     */
    public StackContainer addText(float width, Margin margin) {
        StackContainer item = builder.getNodeFactory().createStack(margin, width, this);
        addElement(item);
        return item;
    }

    public ImageElement addImage(Image image, Margin margin) {
        ImageElement item = NodeFactory.createImageItem(image, margin);
        addElement(item);
        return item;
    }

    @Override
    public Container copy() {
        // The copy takes the width, margin, builder and location, and the style only when one is
        // set.
        final Block copy = new Block(width, getMargin(), builder);
        copy.setLocation(getLocation());

        if (getStyle() != null) {
            copy.setStyle(getStyle());
        }

        return copy;
    }
}

/*
 * Keeps a fixed size that getSize reports regardless of its children. It can also build a new
 * block with the same size, margin, builder and children.
 */
package com.aspose.drawing.internal.layout3;

import com.aspose.drawing.SizeF;
import com.aspose.drawing.internal.layout2.ContentBuilder;
import com.aspose.drawing.internal.layout2.Container;
import com.aspose.drawing.internal.uri.DeepCloneable;

import java.util.Iterator;

/**
 * Block container non-dependent on child elements size.
 */
public class SizedBlock extends Container implements DeepCloneable {
    /**
     * Fixed size of block.
     */
    private final SizeF fixedSize = new SizeF();

    public SizedBlock(SizeF size, Margin margin, ContentBuilder builder) {
        // The container width is taken from the given size, so the width Container sees matches
        // the fixed width.
        super(size.getWidth(), margin, builder);
        size.CloneTo(fixedSize);
    }

    @Override
    public SizeF getSize() {
        return fixedSize.Clone();
    }

    @Override
    public Object deepClone() {
        SizedBlock container = new SizedBlock(fixedSize, getMargin(), builder);
        Iterator iterator = iterator();
        // Children are passed to the new block's addElement in iteration order.
        while (iterator.hasNext()) {
            container.addElement((Element2) iterator.next());
        }
        return container;
    }
}

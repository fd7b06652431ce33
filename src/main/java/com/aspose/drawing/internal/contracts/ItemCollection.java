/*
 * CollectionBase whose inner list holds Operation objects, either empty through create or filled
 * from an array in its order; size reports the inner list's count.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.enums2.CollectionBase;

public class ItemCollection extends CollectionBase {

    protected ItemCollection() {

    }

    public static ItemCollection create() {
        return new ItemCollection();
    }

    public ItemCollection(Operation[] operations) {
        // A null array throws NullPointerException as soon as the loop starts.
        for (Operation operation:operations) {
            getInnerList().add(operation);
        }
    }

    @Override
    public int size() {
        return getInnerList().size();
    }

}

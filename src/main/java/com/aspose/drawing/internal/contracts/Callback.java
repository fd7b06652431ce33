/*
 * Declares one callback method that receives a sender and an array of data objects.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.uri.Sender;

public interface Callback {

    void invoke(Sender sender, Object[] data);

}

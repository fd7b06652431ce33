/*
 * A disposable collection contract whose entries can be cleared and walked with a dictionary-style
 * enumerator.
 */
package com.aspose.drawing.internal.icon2;

import com.aspose.drawing.internal.enums2.ICollection;
import com.aspose.drawing.internal.enums2.IDictionaryEnumerator;
import com.aspose.drawing.internal.uri.Disposable;

public interface IconCollection extends Disposable , ICollection 
    {
    void clear();

    IDictionaryEnumerator iterator();

}

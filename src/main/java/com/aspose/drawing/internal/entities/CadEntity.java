/*
 * Defines the contract for a drawing entity with a settable handle, colour index and description,
 * read-only attributes including its owner's handle, a release call, and a change event whose
 * listeners receive the entity.
 */
package com.aspose.drawing.internal.entities;

import com.aspose.drawing.internal.uri.Action;
import com.aspose.drawing.system.Event;

public interface CadEntity {
    long getHandle();

    void setHandle(long value);

    int getFlags();

    String getName();

    int getLineWeight();

    int getColorIndex();

    void setColorIndex(int value);

    String getDescription();

    void setDescription(String value);

    long getOwnerHandle();

    void release();

    Event<Action<CadEntity>> getChangedEvent();
}

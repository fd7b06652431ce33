/*
 * Declares an owner with its own handle that CadEntity instances can be attached to.
 */
package com.aspose.drawing.internal.entities;

public interface EntityOwner {
    long getHandle();

    void attachEntity(CadEntity entity);
}

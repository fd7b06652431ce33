/*
 * Defines integer constants for 2D and 3D entities. When the class loads, it registers their names
 * with the base Enum under an Integer underlying type.
 */
package com.aspose.drawing.internal.tiff6;

/**
 * Type of entity.
 */
public final class EntityKind extends com.aspose.drawing.system.Enum {
    public static final int ENTITIES_2D = 0;
    public static final int ENTITIES_3D = 1;

    private EntityKind() {
    }

    static {
        com.aspose.drawing.system.Enum.register(new EntityKindRegistration());
    }

    private static final class EntityKindRegistration extends com.aspose.drawing.system.Enum.SimpleEnum {
        EntityKindRegistration() {
            super(EntityKind.class, Integer.class);
            addConstant("Entities2D", 0L);
            addConstant("Entities3D", 1L);
        }
    }
}

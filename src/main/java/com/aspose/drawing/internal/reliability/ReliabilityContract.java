package com.aspose.drawing.internal.reliability;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Defines a contract between the author and the caller for reliable execution.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE,
        ElementType.PACKAGE})
public @interface ReliabilityContract {

    // Unlike corruptionScope, no value set is named here. CriticalFinalizerObject passes 1 and 2.
    int consistency();

    /**
     * The corruption scope, one of the {@link CorruptionScope} values.
     */
    int corruptionScope();

}

/*
 * Declares a runtime-retained annotation for types with four required int elements, size,
 * alignment, packSize and count, none of which has a default.
 */
package com.aspose.drawing.internal.io2;

import com.aspose.drawing.internal.uri.MemberOptions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@MemberOptions(maxDepth = 12, isCaching = false)
public @interface LayoutInfo {

    int size();

    int alignment();

    int packSize();

    int count();
}

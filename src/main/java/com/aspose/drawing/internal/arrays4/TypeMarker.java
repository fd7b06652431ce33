/*
 * Annotation for types only, kept at run time and with no members, so marked classes can be
 * detected through reflection.
 */
package com.aspose.drawing.internal.arrays4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeMarker
{
    //do nothing, just marking interface
}

/*
 * Empty annotation for type declarations only, kept at run time so reflection can detect it.
 */
package com.aspose.drawing.internal.io;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface TypeMarkerSix {
}

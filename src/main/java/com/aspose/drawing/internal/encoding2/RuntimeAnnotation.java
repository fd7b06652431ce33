/*
 * Marker annotation with no elements for constructors and methods, kept at run time so reflection
 * can read it.
 */
package com.aspose.drawing.internal.encoding2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {}

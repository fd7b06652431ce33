/*
 * Runtime-retained int annotation for methods, types and constructors; value() returns 0 when
 * omitted.
 */
package com.aspose.drawing.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface LevelAttribute {
    int value() default 0;
}

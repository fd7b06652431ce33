/*
 * Runtime-retained int annotation for methods, types and constructors; unlike LevelAttribute, its
 * value defaults to 1.
 */
package com.aspose.drawing.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface PriorityAttribute {

    int value() default 1;
}

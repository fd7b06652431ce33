/*
 * Runtime-retained boolean marker for methods, types and constructors; written without a value, it
 * reads as false.
 */
package com.aspose.drawing.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface EnabledAttribute {
    boolean value() default false;
}

/*
 * Runtime-visible annotation for methods that carries one optional text element, readable through
 * reflection while the program runs.
 */
package com.aspose.drawing.internal.attributes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Attaches a description text to a method.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Description {
    String text() default "";
}

/*
 * Method annotation kept at run time, carrying an optional name (empty by default) and an integer
 * priority (zero by default).
 */
package com.aspose.drawing.internal.arrays4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface MethodOption
{
    String name() default "";

    int priority() default 0;
}

/*
 * Method annotation kept at run time, carrying a single optional name that defaults to empty.
 */
package com.aspose.drawing.internal.arrays4;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface NamedMethod
{
    String name() default "";
}

/*
 * Runtime-retained annotation for methods, types and constructors holding a name and two Class
 * values. The name defaults to an empty string and both classes default to Object.class.
 */
package com.aspose.drawing.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(value = {ElementType.METHOD, ElementType.TYPE, ElementType.CONSTRUCTOR})
public @interface TypeMappingAttribute {
    String name() default "";

    Class type() default Object.class;

    Class baseType() default Object.class;
}

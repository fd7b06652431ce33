/*
 * Runtime-retained annotation with one typed slot per primitive kind, plus a name and a type.
 * Because retention is RUNTIME, these values can be read by reflection on types, methods, fields,
 * parameters and constructors.
 */
package com.aspose.drawing.internal.componentmodel;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = {ElementType.TYPE, ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER,
        ElementType.CONSTRUCTOR})
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultValueAttribute {

    boolean enabled() default false;

    byte byteValue() default 0;

    char charValue() default 0;

    double doubleValue() default 0.0D;

    short shortValue() default 0;

    int intValue() default 0;

    long longValue() default 0;

    float floatValue() default 0.0F;

    String name() default "";

    // Uses Object.class as the default because an annotation member cannot default to null.
    Class type() default Object.class;
}

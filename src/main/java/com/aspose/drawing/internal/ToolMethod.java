/*
 * Declares a method annotation, kept at runtime, that carries one required guid string.
 */
package com.aspose.drawing.internal;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target((ElementType.METHOD))
@Retention((RetentionPolicy.RUNTIME))
public @interface ToolMethod {

    String guid();
}

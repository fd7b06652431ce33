/*
 * Marks a type whose fields ObjectSerializer writes inline instead of as an id; runtime retention
 * lets reflection see it.
 */
package com.aspose.drawing.internal.utils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(value = ElementType.TYPE)
@Retention(value = RetentionPolicy.RUNTIME)
public @interface SerialType {
}

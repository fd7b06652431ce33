/*
 * Marker annotation with no members, kept at runtime so reflection can detect it on methods,
 * fields and parameters.
 */
package com.aspose.drawing.internal.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface TagAttribute
{
}

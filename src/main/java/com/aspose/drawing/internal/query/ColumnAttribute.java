/*
 * Annotation for methods, fields and parameters, retained at runtime so reflection can read its
 * name, index, required flag, description and length; index defaults to 0 and length to -1.
 */
package com.aspose.drawing.internal.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface ColumnAttribute
{

	public String name() default "";

	public int index() default 0;

	public boolean required() default false;

	public String description() default "";

	public int length() default -1;
}

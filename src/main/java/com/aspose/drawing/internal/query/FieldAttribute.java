/*
 * Annotation retained at runtime that attaches metadata to a method, field or parameter: name,
 * label, order, description, read-only and hidden flags, a type defaulting to Object.class and a
 * size defaulting to 0.
 */
package com.aspose.drawing.internal.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldAttribute
{

	public String name() default "";

	public String label() default "";

	public int order() default 0;

	public String description() default "";

	public boolean readOnly() default false;

	public boolean hidden() default false;

	public Class type() default Object.class;

	public int size() default 0;

	// Container whose value array groups several FieldAttribute instances in one annotation; the
	// array is empty by default.
	@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
	@Retention(RetentionPolicy.RUNTIME)
	public @interface FieldAttributeList
	{

		FieldAttribute[] value() default {};
	}
}

/*
 * Annotation retained at runtime that gives a name, description and order. order defaults to -1,
 * which PropertyAttributeCollection.findOrder skips as unset because it accepts only values of 0
 * or more.
 */
package com.aspose.drawing.internal.query;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyAttribute
{

	public String name() default "";

	public String description() default "";

	public int order() default -1;

	// Container whose value array holds several PropertyAttribute instances at once; the array is
	// empty by default.
	@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
	@Retention(RetentionPolicy.RUNTIME)
	public @interface PropertyAttributeList
	{

		PropertyAttribute[] value() default {};
	}
}

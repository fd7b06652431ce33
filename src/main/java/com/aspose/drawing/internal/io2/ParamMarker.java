/*
 * Declares a runtime-retained marker annotation for parameters only, with no elements.
 */
package com.aspose.drawing.internal.io2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface ParamMarker {

}

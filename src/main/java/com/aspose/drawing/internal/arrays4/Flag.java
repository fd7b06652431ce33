/*
 * Annotation kept at run time, with one boolean switch, enabled, which is false unless set.
 */
package com.aspose.drawing.internal.arrays4;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Flag
{
    boolean enabled() default false;
}

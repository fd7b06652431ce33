package com.aspose.drawing.internal.uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an enumeration whose values are bit flags that combine with OR, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface FlagsAttribute
{
}

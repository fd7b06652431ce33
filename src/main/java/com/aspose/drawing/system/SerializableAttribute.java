package com.aspose.drawing.system;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a class whose instances may be serialized, retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializableAttribute
{
}

package com.aspose.drawing.internal.uri;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field that holds event listeners, so that serialization passes it over; retained at
 * runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ListenerAnnotation
{
}

package com.aspose.drawing.internal.encoding2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Source-only annotation carrying a boolean {@code enabled} element. */
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
public @interface SourceFlagAnnotation { boolean enabled(); }

package com.aspose.drawing.internal.uri;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Gives a method the name under which reflection finds it; retained at runtime.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MemberAlias
{
    /**
     * @return the name, or empty to keep the method's own
     */
    String name() default "";
}

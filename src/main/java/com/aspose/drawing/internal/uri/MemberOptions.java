/*
 * Runtime-retained annotation that may be placed only on other annotation types. It carries three
 * settings whose defaults are false, true and Short.MAX_VALUE (32767).
 */
package com.aspose.drawing.internal.uri;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.ANNOTATION_TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface MemberOptions
{
    boolean isLenient() default false;
    boolean isCaching() default true;
    int maxDepth() default Short.MAX_VALUE;

    /**
     * Plain implementation that returns the same three defaults, giving an options object where no
     * annotation instance exists.
     */
    static class DefaultOptions implements MemberOptions
    {
        @Override
        public Class<? extends Annotation> annotationType()
        {
            return MemberOptions.class;
        }

        @Override
        public boolean isLenient()
        {
            return false;
        }

        @Override
        public boolean isCaching()
        {
            return true;
        }

        @Override
        public int maxDepth()
        {
            return Short.MAX_VALUE;
        }
    }
}

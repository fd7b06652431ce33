/*
 * A runtime-retained package annotation carrying a name and an id; ResourceManager builds its
 * neutral culture from the name.
 */
package com.aspose.drawing.internal.icon2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.PACKAGE)
@Retention(RetentionPolicy.RUNTIME)
public @interface PackageMetadata
{
    public String getName();

    public int getId();

}

/*
 * Contract the validators here implement; noThrow chooses false over exceptions.
 */
package com.aspose.drawing.internal.tiffvalidation;

public interface PhotometricValidator
{
        boolean validate(boolean noThrow);
}

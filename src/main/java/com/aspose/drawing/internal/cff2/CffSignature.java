/*
 * Returns a constant four-character signature string for this CFF package.
 */
package com.aspose.drawing.internal.cff2;

public class CffSignature
{
    public static String getSignature()
    {
        return "cfff";
    }
}

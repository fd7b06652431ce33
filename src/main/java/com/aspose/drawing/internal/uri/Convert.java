package com.aspose.drawing.internal.uri;

/**
 * Conversions between base types; the same conversions as {@link Base64Encoder}.
 */
public class Convert extends Base64Encoder
{
    Convert()
    {
    }
}

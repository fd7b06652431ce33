package com.aspose.drawing.internal.uri;

/**
 * Supplies the culture-specific rules for formatting and parsing values, such as a culture or its
 * number format. Formatters ask for the rules they need by the provider's type.
 */
public interface FormatProvider
{
}

package com.aspose.drawing.internal.uri;

/**
 * Supplies the culture-specific rules for formatting and parsing values, such as a culture or its
 * number format. Formatters ask for the rules they need by their type.
 */
public interface FormatProvider
{
    /**
     * @param type the type of the rules wanted, such as the number format
     * @return the rules of that type, or null when the provider has none
     */
    Object getType(RuntimeType type);
}

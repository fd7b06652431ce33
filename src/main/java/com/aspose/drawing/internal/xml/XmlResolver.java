package com.aspose.drawing.internal.xml;

/**
 * Resolves the external resources that an XML document names. A document given none (the only
 * form that the callers use) resolves nothing: external entities and DTDs are not loaded.
 */
public abstract class XmlResolver
{
}

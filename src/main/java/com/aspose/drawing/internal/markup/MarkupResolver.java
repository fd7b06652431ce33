package com.aspose.drawing.internal.markup;

import com.aspose.drawing.internal.xml.XmlResolver;

/**
 * Resolves the external resources that markup names; as with {@link XmlResolver}, a reader or
 * document given none loads no external entity or DTD.
 */
public abstract class MarkupResolver extends XmlResolver
{
}

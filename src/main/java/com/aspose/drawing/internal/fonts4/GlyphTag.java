package com.aspose.drawing.internal.fonts4;

/// <summary>
/// Маркерный интерфейс.
/// </summary>
public interface GlyphTag
{
}

package com.aspose.drawing.internal.uri;

/**
 * The garbage collector; the same helper as {@link GarbageCollector}.
 */
public class GC extends GarbageCollector
{
}

package com.aspose.drawing.internal.uri;

/**
 * A unique key that names a memory scope or a buffer, such as the prefix of its swap files; a
 * random identifier.
 */
public class SizeWatcher extends GuidFormatter
{
    private SizeWatcher(byte[] bytes)
    {
        super(bytes);
    }

    /**
     * @return a new random key
     */
    public static SizeWatcher create()
    {
        return new SizeWatcher(newGuid().toBytes());
    }
}

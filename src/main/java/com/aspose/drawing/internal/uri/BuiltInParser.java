package com.aspose.drawing.internal.uri;

/**
 * A parser of one of the schemes that the library knows, as the registry stores them.
 */
class BuiltInParser extends UriParser
{
}

package com.aspose.drawing.internal.uri;

/**
 * The parser of a scheme that follows the generic URI syntax.
 */
class GenericParser extends BuiltInParser
{
}

package com.aspose.drawing.internal.http;

/**
 * One binding of a listener prefix, as HttpPrefix keeps them (getSchemes/setSchemes). Nothing
 * reads a member of it yet, so it declares none.
 */
public class PrefixBinding
{
}

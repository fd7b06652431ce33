package com.aspose.drawing.internal.contracts;

/**
 * Represents session info
 */
public class Session
{
}

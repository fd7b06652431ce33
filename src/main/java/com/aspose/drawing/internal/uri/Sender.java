package com.aspose.drawing.internal.uri;

/**
 * A delegate as a synchronizing object receives it to run (contracts.Callback.invoke): the root of
 * every delegate, see {@link TaskBase}.
 */
public abstract class Sender
{
}

/*
 * A singly linked list node; each new node starts with a fresh GlyphPlacement payload and a null
 * next.
 */
package com.aspose.drawing.internal.raster2;

public class StateNode
{
	private GlyphPlacement payload = new GlyphPlacement();
	private StateNode next;

	public final GlyphPlacement getPayload()
	{
		return payload;
	}

	public final void setPayload(GlyphPlacement value)
	{
		payload = value;
	}

	public final StateNode getNext()
	{
		return next;
	}

	public final void setNext(StateNode value)
	{
		next = value;
	}
}

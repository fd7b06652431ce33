/*
 * Mutable settings object handed to image loaders: frame index, background color, flags, counters,
 * a state object, a clip scope and an event list. Fields are plain getter and setter pairs with no
 * validation. The exceptions are the event list, which is created on first use, and the owner,
 * which is exposed through BufferSource.getData.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.buffers2.BufferSource;
import com.aspose.drawing.internal.fonts.FontSource;
import com.aspose.drawing.internal.allocation.MemoryScope;

import java.util.LinkedList;
import java.util.List;

public class RenderContext implements BufferSource 
{
	/**
	 * Final field: setBackgroundColor copies into this instance instead of replacing it, so a
	 * color obtained from getBackgroundColor reflects later sets. A null value fails at copyTo.
	 */
	private final ArgbColor
		backgroundColor = ArgbColor.knownColor164();
	/**
	 * Starts at 1, not 0.
	 */
	private int
		frameIndex = 1;
	private boolean
		enabled = true;
	private int depth;
	private boolean auxiliaryFlag = false;
	private int counter;
	private Object state;
	private boolean suspended;
	private boolean active;
	/**
	 * Null until the first addEvent call; getEvents hands out this live list, or null if no event
	 * was ever added.
	 */
	private List<FontSource> eventList;
	private MemoryScope clip;
	private AsyncInvokeDelegate owner;
	private boolean frozen = false;
	private boolean cacheEnabled;
	private boolean autoAdjust;
	private int loadMode;

	public int getFrameIndex() 
	{
		return frameIndex;
	}

	public void setFrameIndex( int value ) 
	{
		frameIndex = value;
	}

	public ArgbColor getBackgroundColor() 
	{
		return backgroundColor;
	}

	public void setBackgroundColor(ArgbColor value) 
	{
		value.copyTo(backgroundColor);
	}

	@Deprecated
	public boolean isEnabled() 
	{
		return enabled;
	}

	@Deprecated
	public void setEnabled(boolean value) 
	{
		enabled = value;
	}

	/**
	 * Each call wraps the descriptor and arguments in a FontSource and appends it, so events keep
	 * their call order.
	 */
	public final void addEvent( PaletteBuilder desc, Object... args )
	{
		if (this.eventList == null)
		{
			this.eventList = new LinkedList<FontSource>();
		}
		this.eventList.add( new FontSource( desc, args ) );
	}

	public final int getCounter() 
	{
		return counter;
	}

	public final void setCounter(int value) 
	{
		this.counter = value;
	}
	
	public final boolean isFrozen() 
	{
		return frozen;
	}

	public final void setFrozen( boolean value ) 
	{
		frozen = value;
	}

	public Object getState() 
	{
		return state;
	}

	public void setState(Object value) 
	{
		state = value;
	}

	public final int getDepth() 
	{
		return depth;
	}

	public final void setDepth( int value )
	{
		depth = value;
	}

	public final void setCacheEnabled(boolean value)
	{
		cacheEnabled = value;
	}

	public final void setAutoAdjust(boolean value)
	{
		autoAdjust = value;
	}

	public final int getLoadMode()
	{
		return loadMode;
	}

	public final void setLoadMode(int value)
	{
		loadMode = value;
	}

	public boolean isSuspended() 
	{
		return suspended;
	}

	public void setSuspended( boolean value )
	{
		suspended = value;
	}

	public final boolean isAuxiliaryFlag() 
	{
		return auxiliaryFlag;
	}

	public final void setAuxiliaryFlag( boolean value ) 
	{
		auxiliaryFlag = value;
	}

	public final boolean isActive() 
	{
		return active;
	}

	public final void setActive( boolean active ) 
	{
		this.active = active;
	}

	public List<FontSource> getEvents() 
	{
		return eventList;
	}

	public final MemoryScope getClip() 
	{
		return clip;
	}

	public final void setClip( MemoryScope value ) 
	{
		clip = value;
	}

	/**
	 * Gets the AsyncInvokeDelegate of this context.
	 *
	 * @return The AsyncInvokeDelegate of this context.
	 */
	@Override
	public AsyncInvokeDelegate getData()
	{
		// Satisfies BufferSource by returning whatever setOwner stored, which is null before the
		// first call.
		return owner;
	}

	/**
	 * Sets the AsyncInvokeDelegate of this context.
	 *
	 * @param owner The new AsyncInvokeDelegate.
	 */
	public void setOwner( AsyncInvokeDelegate owner )
	{
		this.owner = owner;
	}
}

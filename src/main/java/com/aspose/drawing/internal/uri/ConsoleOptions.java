package com.aspose.drawing.internal.uri;

/// <summary>
/// Event data holding a flag and a key value.
/// </summary>
public class ConsoleOptions extends EventArgs
{
	/** 
	 Value of the flag.
	*/
	private boolean enabled = false;
	
	/** 
	 Value of the timeout.
	*/
	private long timeout = 0;

	/** 
	 Gets the flag value.
	 <para>Default value is false</para>
	*/
	public boolean getEnabled()
	{
		return enabled;
	}
	
	public void setEnabled(boolean value)
	{
		enabled = value;
	}
	
	/** 
	 Gets the timeout.
	 <returns>The timeout.</returns>
	*/
	public long getTimeout()
	{
		return timeout;
	}
	
	/**
	 * Stored as given with no range check, so negative values are kept.
	 */
	public void setTimeout(long value)
	{
		timeout = value;
	}
}

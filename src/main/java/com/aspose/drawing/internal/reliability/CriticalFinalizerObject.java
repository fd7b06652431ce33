package com.aspose.drawing.internal.reliability;

/// <summary>
/// Marks the specified class as an object that has critical finalization requirements.
/// </summary>
public abstract class CriticalFinalizerObject 
{

	/**
	 * The constructor and finalizer both declare WILL_NOT_CORRUPT_STATE. The finalizer only defers
	 * to Object's.
	 */
	@ReliabilityContract(consistency = 1, corruptionScope = CorruptionScope.WILL_NOT_CORRUPT_STATE)
	protected CriticalFinalizerObject()
	{
	}

	@Override
	@ReliabilityContract(consistency = 2, corruptionScope = CorruptionScope.WILL_NOT_CORRUPT_STATE)
	protected void finalize() throws Throwable
	{
		super.finalize();
	}
	
	
}

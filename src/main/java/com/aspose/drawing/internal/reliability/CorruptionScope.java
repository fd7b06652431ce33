/*
 * Registers four corruption scopes, numbered 0 for process-wide down to 3 for no corruption, with
 * the base enum registry and mirrors them as int constants for ReliabilityContract's
 * corruptionScope element.
 */
package com.aspose.drawing.internal.reliability;

/// <summary>
/// The scopes in which state may become corrupted.
/// </summary>
public final class CorruptionScope extends com.aspose.drawing.system.Enum
{
	static
	{
		com.aspose.drawing.system.Enum.register(new com.aspose.drawing.system.Enum.SimpleEnum(CorruptionScope.class, Integer.class)
		{
			{
				addConstant("MayCorruptProcess", 0L);
				addConstant("MayCorruptAppDomain", 1L);
				addConstant("MayCorruptInstance", 2L);
				addConstant("WillNotCorruptState", 3L);
			}
		});
	}


	public static final int MAY_CORRUPT_PROCESS = 0;

	public static final int MAY_CORRUPT_APP_DOMAIN = 1;

	public static final int MAY_CORRUPT_INSTANCE = 2;

	public static final int WILL_NOT_CORRUPT_STATE = 3;

}

/*
 * Registers the integer storage modes Empty, Xml and Runtime with the enum base, mapping these
 * names to the values 0, 1 and 2.
 */
package com.aspose.drawing.internal.metadatacache;

public class StorageMode extends com.aspose.drawing.system.Enum
{
	static
	{
		register(new SimpleEnum(StorageMode.class, Integer.class)
		{
			{
			   addConstant("Empty", EMPTY);
			   addConstant("Xml", XML);
			   addConstant("Runtime", RUNTIME);

			}
		});
	}
    public static final int EMPTY = 0;
    public static final int XML = 1;
    public static final int RUNTIME = 2;


}

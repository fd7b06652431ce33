/*
 * Holds a single int metafile format code, Enhanced at 65536, and registers it under the name
 * META_FORMAT_ENHANCED with the Enum base through a nested SimpleDefinition when the class is
 * initialized.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Metafile formats</p> 
*/ 
public final class MetaFormat extends Enum
{
	/** 
	 <p>META_FORMAT_ENHANCED</p> 
	*/ 
	public static final int Enhanced = 65536;

	static {
 		register(new MetaFormat.SimpleDefinition());
 	}

	private MetaFormat()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (MetaFormat.class, Integer.class);
			addConstant("META_FORMAT_ENHANCED", MetaFormat.Enhanced);
		}
	}
 }

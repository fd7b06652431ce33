/*
 * Holds two int signature constants and registers them under ENHMETA_SIGNATURE and EPS_SIGNATURE
 * with the Enum base through a nested SimpleDefinition in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Metafile signatures</p> 
*/ 
public final class MetafileSignature extends Enum
{
	/** 
	 <p>ENHMETA_SIGNATURE</p> 
	*/ 
	public static final int EnhancedSignature = 1179469088;
 
	/** 
	 <p>EPS_SIGNATURE</p> 
	*/ 
	public static final int EpsSignature = 1179865157;

	static {
 		register(new MetafileSignature.SimpleDefinition());
 	}

	private MetafileSignature()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			// Both values fit in an int, so Integer.class is the value type registered with them.
			super (MetafileSignature.class, Integer.class);
			addConstant("ENHMETA_SIGNATURE", MetafileSignature.EnhancedSignature);
			addConstant("EPS_SIGNATURE", MetafileSignature.EpsSignature);
		}
	}
 }

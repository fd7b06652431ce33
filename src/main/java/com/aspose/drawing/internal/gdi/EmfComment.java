/*
 * Holds six long identifiers for comment records and registers each under its EMR_COMMENT_ name
 * with the Enum base through a nested SimpleDefinition created in the static initializer.
 */
package com.aspose.drawing.internal.gdi;

import com.aspose.drawing.system.Enum;

/** 
<p>Emr Comment Record Identifier</p> 
*/ 
public final class EmfComment extends Enum
{
	/** 
	 <p>EMR_COMMENT_</p> 
	*/ 
	public static final long WindowsMetafile = 2147483649L;
 
	/** 
	 <p>EMR_COMMENT_</p> 
	*/ 
	public static final long BeginGroup = 2;
 
	/** 
	 <p>EMR_COMMENT_</p> 
	*/ 
	public static final long EndGroup = 3;
 
	/** 
	 <p>EMR_COMMENT_</p> 
	*/ 
	public static final long Multiformats = 1073741828;
 
	/** 
	 <p>EMR_COMMENT_UNICODE_STRING</p> 
	*/ 
	public static final long UnicodeString = 64;
 
	/** 
	 <p>EMR_COMMENT_UNICODE_END</p> 
	*/ 
	public static final long UnicodeEnd = 128;

	static {
 		register(new EmfComment.SimpleDefinition());
 	}

	private EmfComment()
	{
		super();
	}
 
	private static final class SimpleDefinition extends SimpleEnum
	{				
		SimpleDefinition()
		{
			super (EmfComment.class, Long.class);
			// WindowsMetafile is 2147483649, two above Integer.MAX_VALUE, which is why these codes
			// are stored as long and registered with Long.class rather than as int.
			addConstant("EMR_COMMENT_WINDOWS_METAFILE", EmfComment.WindowsMetafile);
			addConstant("EMR_COMMENT_BEGINGROUP", EmfComment.BeginGroup);
			addConstant("EMR_COMMENT_ENDGROUP", EmfComment.EndGroup);
			addConstant("EMR_COMMENT_MULTIFORMATS", EmfComment.Multiformats);
			// UnicodeString (64) and UnicodeEnd (128) occupy separate single bits, unlike the
			// small sequential group codes 2 and 3.
			addConstant("EMR_COMMENT_UNICODE_STRING", EmfComment.UnicodeString);
			addConstant("EMR_COMMENT_UNICODE_END", EmfComment.UnicodeEnd);
		}
	}
 }

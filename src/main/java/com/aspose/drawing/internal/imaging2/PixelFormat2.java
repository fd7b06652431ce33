/*
 * Integer constants 0, 1 and 2, named Preserve, Background and Previous. The static block
 * registers them with the Enum system so names and values can be mapped, and the private
 * constructor prevents instances.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.system.Enum;

public final class PixelFormat2 extends Enum
{
	public static final int preserve = 0;
	public static final int background = 1;
	public static final int previous = 2;

	private PixelFormat2()
	{
	}

	static 
	{
		Enum.register( new PixelFormat2Enum() );
	}
	
	private static final class PixelFormat2Enum extends SimpleEnum
	{
		PixelFormat2Enum()
		{
			super( PixelFormat2.class, Integer.class);
			this.addConstant( "Preserve", 0 );
			this.addConstant( "Background", 1  );
			this.addConstant( "Previous", 2  );
		}
	}

}

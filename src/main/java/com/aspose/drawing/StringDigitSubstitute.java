package com.aspose.drawing;

/**
 Specifies how digits in a string are substituted according to the user's locale or language.
*/
public final class 
	StringDigitSubstitute extends com.aspose.drawing.system.Enum {
	
	/**
	 Specifies user settings for substitutions.
	*/
	public static final int User = (int)0;
	/**
	 Specifies that substitutions be disabled.
	*/
	public static final int None = (int)1;
	/**
	 Specifies that substitutions depend on the locale ID (LCID) of the application.
	*/
	public static final int National = (int)2;
	/**
	 Specifies that substitutions be made based on the basis of context.
	*/
	public static final int Traditional = (int)3;
	
	/**
	 * Registers the constant names when the class is first initialized.
	 */
	static
	{
        com.aspose.drawing.system.Enum.register(new StringDigitSubstituteInfo());
	}
		
	/**
	 * Not instantiable. Substitution methods are passed around as plain int values 0 to 3.
	 */
	private StringDigitSubstitute()
	{
	}
	  
	private final static class StringDigitSubstituteInfo extends SimpleEnum
	{
		StringDigitSubstituteInfo()
		{
			super(StringDigitSubstitute.class,Integer.class);
		   
			// Each registered name must stay paired with its own constant value.
			addConstant("User", User);
			addConstant("None", None);
			addConstant("National", National);
			addConstant("Traditional", Traditional);
		}
	 }
}

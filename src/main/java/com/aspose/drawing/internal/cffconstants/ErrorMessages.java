package com.aspose.drawing.internal.cffconstants;

/** 
 Store ExErrorMessages while parsing CFF font.
*/
public class ErrorMessages
{
	/** 
	 ExErrorMessage message for unexpected parsing error in cff font.
	*/
	public static final String errorMessage = "Unexpected CFF font parsing error.";
}

/*
 * Converts slide action names to the integers 0 through 7 and back for EnumHelper. Parsing
 * upper-cases the input before looking it up, so "nextpage" gives 1, and formatting returns the
 * mixed-case form such as "NextPage".
 */
package com.aspose.drawing.internal.converters;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.serialization9.EnumHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

public class SlideActionConverter extends EnumHelper
{
	private final static StringIndexMap actionNames =
		new StringIndexMap("NOJUMP","NEXTPAGE","PREVIOUSPAGE","FIRSTPAGE","LASTPAGE","LASTSLIDEVIEWED","ENDSHOW","PAGENUM");

	@Override
	protected int parseName(String name)
	{
		// Each value is the name's position in actionNames, so the table order and the formatName
		// cases must stay in step.
		switch(actionNames.indexOf(StringFormatter.toUpper(name)))
		{
			case 0:
				return 0;

			case 1:
				return 1;

			case 2:
				return 2;

			case 3:
				return 3;

			case 4:
				return 4;

			case 5:
				return 5;

			case 6:
				return 6;

			case 7:
				return 7;

			default:
				throw new ArgumentException();
		}
	}

	@Override
	protected String formatName(int value)
	{
		switch(value)
		{
			case 0:
				return "NoJump";

			case 1:
				return "NextPage";

			case 2:
				return "PreviousPage";

			case 3:
				return "FirstPage";

			case 4:
				return "LastPage";

			case 5:
				return "LastSlideViewed";

			case 6:
				return "EndShow";

			case 7:
				return "PageNum";

			// Values outside 0 to 7 have no name and throw, as do unknown names in parseName.
			default:
				throw new ArgumentException();
		}
	}
}

package com.aspose.drawing.internal.fontname;

import java.util.Locale;

/**
 * Loose matching of font family names, used to pick the candidate faces of a family before their
 * full name lists are read: case, spaces, hyphens and underscores are ignored, and a name matches
 * when one of the two starts with the other.
 */
public final class FontNameMatcher
{
	private FontNameMatcher()
	{
	}

	/**
	 * Tells whether a requested family name may name a face's family.
	 *
	 * @param requested the requested family name
	 * @param candidate a name of the face, may be null
	 * @return true when the names match loosely
	 */
	public static boolean matches(String requested, String candidate)
	{
		if (requested == null || candidate == null)
		{
			return false;
		}
		String a = normalize(requested);
		String b = normalize(candidate);
		if (a.isEmpty() || b.isEmpty())
		{
			return false;
		}
		return a.startsWith(b) || b.startsWith(a);
	}

	private static String normalize(String name)
	{
		StringBuilder sb = new StringBuilder(name.length());
		for (int i = 0; i < name.length(); i++)
		{
			char c = name.charAt(i);
			if (c != ' ' && c != '-' && c != '_')
			{
				sb.append(c);
			}
		}
		return sb.toString().toLowerCase(Locale.ROOT);
	}
}

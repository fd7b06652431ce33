/*
 * Holds a numeric code page and compares and hashes by that number alone; its name comes from an
 * encoder that is looked up on first use and then kept.
 */
package com.aspose.drawing.internal.encoding3;

import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public final class CodePage
{
	int codePage;
	private ByteEncoder cachedEncoding;

	CodePage(int codePage)
	{
		this.codePage = codePage;
	}

	public int getCodePage()
	{
		return codePage;
	}

	public String getName()
	{
		return loadName();
	}

	public String loadName()
	{
		// Only the first name request runs the lookup; later calls reuse the stored encoder, while
		// createEncoding looks one up again on every call.
		if (cachedEncoding == null)
		{
			cachedEncoding = createEncoding();
		}
		return cachedEncoding.getName();
	}

	@Override
	public boolean equals(Object value)
	{
		CodePage other = value instanceof CodePage ? (CodePage)value : null;
		// A null or non-CodePage argument gives false, because instanceof is false for both.
		return other != null && other.codePage == codePage;
	}

	@Override
	public int hashCode()
	{
		return codePage;
	}

	public ByteEncoder createEncoding()
	{
		return ByteEncoder.getEncoding(codePage);
	}
}

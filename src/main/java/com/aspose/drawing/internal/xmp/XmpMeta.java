package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;
import java.util.Locale;

/** 
 <summary>
 Xmp "x:xmpmeta" metadata
 </summary>
*/
public final class XmpMeta extends XmpElementBase implements XmpSerializable, CloneableTo<XmpElementBase>
{
	/**
	 * Written as the x:xmptk attribute of the x:xmpmeta element.
	 */
	private String toolkit;

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="XmpMeta"/> class.
	 </summary>
	 <param name="xmptk">XMPToolkit</param>
	*/
	public XmpMeta(String xmptk)
	{
		this.toolkit = xmptk;
	}

	public XmpMeta()
	{
		this(null);
	}

	
	public String getToolkit() {
		return this.toolkit;
	}

	
	public void setToolkit(String value) {
		this.toolkit = value;
	}

	/** 
	 <summary>
	 Adds the property.
	 </summary>
	 <param name="key">Key</param>
	 <param name="value">Value</param>
	*/
	@Override
	public void setProperty(String key, String value)
	{
		// serialize always writes xmlns:x and x:xmptk itself, so storing them would repeat those
		// attributes. Any key whose value is the meta namespace URI is dropped as well. These key
		// checks are case-sensitive.
		if ("xmlns:x".equals(key) || "adobe:ns:meta/".equals(value) || "x:xmptk".equals(key))
		{
			// skip default attributes
			return;
		}

		super.setProperty(key, value);
	}

	/** 
	 <summary>
	 Serializes this instance to XML.
	 </summary>
	 <returns>XML String.</returns>
	*/
	@Override
	public String serialize()
	{
		// 0. Prepare Text Builder
		TextBuilder xml = new TextBuilder();

		// 1. Attach Open Tag
		xml.appendFormat("<{0} ", new Object[] {"x:xmpmeta"});

		// 2. Attach NameSpace
		xml.appendFormat("xmlns:x=\"{0}\" ", new Object[] {"adobe:ns:meta/"});

		// The toolkit attribute is written even when toolkit is null.
		xml.appendFormat("{0}=\"{1}\"", new Object[] {"x:xmptk", this.toolkit});

		// 3. Format Meta Attributes
		Iterator<KeyValuePair<String, String>> tempEnumerator_Entry = this.entries.iterator();
		try {
			while (tempEnumerator_Entry.hasNext())
			{
				KeyValuePair<String, String> entry = tempEnumerator_Entry.next();
				xml.appendFormat(" {0}=\"{1}\" ", new Object[] {entry.getKey(), escapeAttributeValue(entry.getValue())});
			}
		}finally{if(TypeHelper.canCastTo(tempEnumerator_Entry, Disposable.class))((Disposable)tempEnumerator_Entry).dispose();}

		// 3. Attach Meta Body
		xml.append(">");
		// Leaves a literal {0} placeholder. XmpMetadata uses this whole output as a format string
		// and puts the RDF text there.
		xml.appendLine("{0}");

		// 4. Close Meta Block
		xml.appendFormat("</{0}>", new Object[] {"x:xmpmeta"});

		// 5. Output
		return xml.toString();
	}

	/** 
	 <summary>
	 Determines whether this instance equals to an object provided.
	 </summary>
	 <param name="other">Some other object to compare to</param>
	 <returns>
	  <c>true</c> if this instance and an object provided is equal; otherwise, <c>false</c>.</returns>
	*/
	public boolean isEqualTo(XmpMeta other)
	{
		if (other == null)
		{
			return false;
		}

		boolean result = false;

		// Null and empty toolkits match each other; when both are set they are compared with mode
		// 5, and only then are the entries compared in the base class.
		if (StringFormatter.isNullOrEmpty(toolkit) && StringFormatter.isNullOrEmpty(other.toolkit))
		{
			result = true;
		}
		else if (StringFormatter.isNullOrEmpty(toolkit) || StringFormatter.isNullOrEmpty(other.toolkit))
		{
			result = false;
		}
		else
		{
			result = StringFormatter.equals(toolkit, other.toolkit, (short) 5);
		}

		if (!result)
		{
			return false;
		}

		return super.isEqualTo(other);
	}

	/** 
	 <summary>
	 Determines whether this instance equals to an object provided. Implements <see cref="M:System.Object.Equals(object)"/>
	 </summary>
	 <param name="obj">Some object to compare to</param>
	 <returns>
	  <c>true</c> if this instance and an object provided is equal; otherwise, <c>false</c>.</returns>
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (!(obj instanceof XmpMeta))
		{
			return false;
		}

		return isEqualTo((XmpMeta) obj);
	}

	@Override
	public int hashCode()
	{
		// Scales the entry hash by 5 and adds a case-insensitive hash of the toolkit; a null toolkit adds nothing.
		int result = 5 * super.hashCode();

		if (this.toolkit != null)
		{
			result += this.toolkit.toUpperCase(Locale.ROOT).toLowerCase(Locale.ROOT).hashCode();
		}

		return result;
	}

	/** 
	 <summary>
	 Copies the items from provided XmpElement
	 </summary>
	 <param name="other">The other XmpElement.</param>
	*/
	@Override
	public void copyFrom(XmpElementBase other)
	{
		super.copyFrom(other);

		// The toolkit is copied only from another XmpMeta; for any other source the current
		// toolkit is kept.
		if (!TypeHelper.isInstanceOf(other, XmpMeta.class))
		{
			return;
		}

		this.toolkit = ((XmpMeta) other).toolkit;
	}

	private static String escapeAttributeValue(String value)
	{
		if (value == null)
		{
			return null;
		}

		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("{", "&#123;").replace("}", "&#125;");
	}
}

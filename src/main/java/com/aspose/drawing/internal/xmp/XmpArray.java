/*
 * XMP container list whose type code picks the rdf:Bag, rdf:Seq or rdf:Alt tag. toXml wraps each
 * item's toString in rdf:li inside that tag, and toStringArray collects the same strings in
 * iteration order.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.xmpcore.XmpCollection;
import com.aspose.drawing.system.collections.Generic.List;

public class   XmpArray	extends XmpCollection {
	protected String arrayTypeName;

	public XmpArray()
	{
		this(0,null);
	}
	
	public XmpArray(int type, String[] Items)
	{
		// The type is resolved before any item is added, so an invalid type throws and nothing is
		// stored.
		this.arrayTypeName = XmpArrayTypes.toTypeName(type);

		if(Items != null)
		{
			for(String i : Items)
			{
				addItem((Object)i);
			}
		}
	}
	
	public XmpArray(int type)
	{
		this(type, null);
	}

	@Override
	public String toXml()
	{
		TextBuilder sb = new TextBuilder();
		sb.append("<");
		sb.append(this.arrayTypeName);
		sb.append('>');

		// Example: type 1 with items a and b gives
		// <rdf:Seq><rdf:li>a</rdf:li><rdf:li>b</rdf:li></rdf:Seq>.
		for(Object item : this)
		{
			sb.appendFormat("<{0}>", new Object[] {"rdf:li"});
			sb.append(item.toString());
			sb.appendFormat("</{0}>", new Object[] {"rdf:li"});
		}
		sb.append("</");
		sb.append(this.arrayTypeName);
		sb.append('>');

		return sb.toString();
	}

	public String[] toStringArray()
	{
		List<String> arrayList =new List<String>();
		for(Object item : this)
		{
			arrayList.add(item.toString());
		}

		return arrayList.toArray(new String[] {});
	}
}

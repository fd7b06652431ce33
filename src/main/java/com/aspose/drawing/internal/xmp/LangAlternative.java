/*
 * Holds one value per language tag and writes them as an rdf:Alt element with one rdf:li per tag
 * carrying xml:lang. Each value goes through XmlUtil.normalizeName before it is stored. serialize,
 * which toString also uses, reads the values back by key.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.xmpio.XmlUtil;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.Iterator;

public class LangAlternative implements XmpSerializable
{
	private static final String DEFAULT_LANG = "x-default";
	private static final boolean allowEmpty = false;
	protected Dictionary<String, String> entries;
	public LangAlternative(String defaultValue)
	{
		// this() runs first because setLocalized writes into the map that it creates.
		this();
		setLocalized(DEFAULT_LANG, defaultValue);
	}

	public LangAlternative()
	{
		entries = new Dictionary<String, String>();
	}

	public void setLocalized(String lang, String value)
	{
		storeValue(lang, XmlUtil.normalizeName(value, allowEmpty));
	}

	@Override
	public String toString()
	{
		return serialize();
	}

	@Override
	public String serialize() {
		TextBuilder result = new TextBuilder();

		result.appendFormat("<{0}>", new Object[] {"rdf:Alt"});
		Iterator<String> tempEnumerator_Language = entries.getKeys().iterator();
		try{
			while (tempEnumerator_Language.hasNext())
			{
				String lang = tempEnumerator_Language.next();
				result.append(formatItem(lang));
			}
		}finally{if(TypeHelper.canCastTo(tempEnumerator_Language, Disposable.class))((Disposable)tempEnumerator_Language).dispose();}
		result.appendFormat("</{0}>", new Object[] {"rdf:Alt"});

		return result.toString();
	}

	private String getValue(String lang)
	{
		// The one-element array acts as the out parameter; a missing tag leaves it null.
		String[] vl = new String[] {null};
		entries.tryGetValue(lang, vl);
		return vl[0];
	}

	private void storeValue(String lang, String value)
	{
		// set_Item replaces any value already stored for the tag, so repeating a language keeps
		// only the last value.
		entries.set_Item(lang, value);
	}

	private String formatItem(String lang)
	{
		// Example: tag fr with stored value V gives <rdf:li xml:lang="fr">V</rdf:li>.
		return StringFormatter.format("<{0} xml:lang=\"{1}\">{2}</{0}>", new Object[] {"rdf:li", lang, getValue(lang)});
	}
}

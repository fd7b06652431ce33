/*
 * Keeps a map from prefix to namespace URI in the inherited properties and writes it as the
 * rdf:RDF wrapper element. The serialized text is a template: the opening tag carries one xmlns
 * declaration per entry, then a literal "{0}" marks where the caller places the body, then the
 * closing tag.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmpio.XmlUtil;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/**
 * Defines RDF root node
 */
public final class RdfRootNode extends XmpElementBase implements XmpSerializable {
	public RdfRootNode() {
		// Every root starts with the rdf namespace, so the wrapper always declares the prefix it
		// uses itself.
		this.addNamespace("xmlns:rdf", "http://www.w3.org/1999/02/22-rdf-syntax-ns#");
	}

	public void addNamespace(String prefix, String namespaceUri) {
		if (StringFormatter.isNullOrEmpty(prefix))
			throw new ArgumentNullException("prefix", "Prefix is not provided");

		if (StringFormatter.isNullOrEmpty(namespaceUri))
			throw new ArgumentNullException("prefix", "Prefix is not provided");

		// The key is reduced with getLocalName. getNamespace applies the same reduction, so
		// lookups by the same prefix form find the stored URI.
		super.setProperty(XmlUtil.getLocalName(prefix), namespaceUri);
	}

	public String getNamespace(String prefix) {
		if (StringFormatter.isNullOrEmpty(prefix))
			throw new ArgumentNullException("prefix", "Prefix is not provided");
		return super.getProperty(XmlUtil.getLocalName(prefix));
	}

	/**
	 * Serializes element to xml
	 * 
	 * @return Xml string
	 */
	@Override
	public String serialize() {
		final String RDF = "rdf:RDF"; //$NON-NLS-1$

		TextBuilder builder = new TextBuilder();
		builder.appendChar('\n');
		builder.appendFormat("<{0}", new Object[] {RDF});

		// Emits the entries in the order the collection iterates them.
		Iterator iterator = this.entries.iterator();
		try {
			while (iterator.hasNext()) {
				KeyValuePair kvp = (KeyValuePair) iterator.next();
				builder.appendFormat(" xmlns:{0}=\"{1}\"", new Object[] {kvp.getKey(), kvp.getValue()});
			}
		} finally {
			// This is in a finally block, so the iterator is disposed even if formatting throws.
			if (TypeHelper.isInstance(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		builder.append(" >");
		builder.appendChar('\n');
		// Appended raw rather than formatted, so "{0}" stays in the output. For example, the
		// result is "\n<rdf:RDF xmlns:rdf=\"...\" >\n{0}</rdf:RDF>".
		builder.appendRaw("{0}");
		builder.appendFormat("</{0}>", new Object[] {RDF});

		return builder.toString();
	}
}

/*
 * Callbacks that ResourceReader drives as it walks XML; reset and build bracket the Aps element.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.xmlreading.XmlStreamReader;

interface ReaderHandler
{
	void reset();

	void build();

	void readElement(XmlStreamReader reader);

	void endElement(XmlStreamReader reader);

	void deleteNode(String value);
}

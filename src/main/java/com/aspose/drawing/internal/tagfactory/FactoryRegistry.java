/*
 * Maps a numeric type key to the factory that builds a TIFF tag entry, so callers get the matching
 * value class from a type and a tag id. The static block registers one factory under each key from
 * 1 to 13 before create can first run. create looks the key up and passes the id to that factory.
 */
package com.aspose.drawing.internal.tagfactory;

import com.aspose.drawing.internal.tagfactories.Type1Factory;
import com.aspose.drawing.internal.tagfactories.Type2Factory;
import com.aspose.drawing.internal.tagfactories.Type3Factory;
import com.aspose.drawing.internal.tagfactories.Type4Factory;
import com.aspose.drawing.internal.tagfactories.Type5Factory;
import com.aspose.drawing.internal.tagfactories.Type6Factory;
import com.aspose.drawing.internal.tagfactories.Type7Factory;
import com.aspose.drawing.internal.tagfactories.Type8Factory;
import com.aspose.drawing.internal.tagfactories.Type9Factory;
import com.aspose.drawing.internal.tagfactories.Type10Factory;
import com.aspose.drawing.internal.tagfactories.Type11Factory;
import com.aspose.drawing.internal.tagfactories.Type12Factory;
import com.aspose.drawing.internal.tagfactories.Type13Factory;
import com.aspose.drawing.internal.keyedcollections.IntKeyedList;
import com.aspose.drawing.internal.tiff.TiffTagEntry;

public final class FactoryRegistry
{
	private static final IntKeyedList<ElementFactory> FACTORIES = new IntKeyedList<ElementFactory>();

	static
	{
		FACTORIES.add(2, new Type2Factory());
		FACTORIES.add(1, new Type1Factory());

		FACTORIES.add(12, new Type12Factory());
		FACTORIES.add(11, new Type11Factory());

		FACTORIES.add(4, new Type4Factory());
		FACTORIES.add(5, new Type5Factory());
		FACTORIES.add(6, new Type6Factory());

		FACTORIES.add(3, new Type3Factory());
		FACTORIES.add(9, new Type9Factory());
		FACTORIES.add(10, new Type10Factory());
		FACTORIES.add(8, new Type8Factory());

		FACTORIES.add(7, new Type7Factory());
		FACTORIES.add(13, new Type13Factory());
	}

	private FactoryRegistry()
	{
	}

	public static TiffTagEntry create(int type, int id)
	{
		// Keys outside 1..13, such as 0 or 14, find no factory and yield null instead of an
		// exception; create(3, 256) returns a TiffShortValue for 256.
		if (FACTORIES.containsKey(type))
		{
			ElementFactory creator = FACTORIES.get(type);
			return creator.createElement(id);
		}

		return null;
	}
}

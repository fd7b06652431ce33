package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.GC;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents a collection of fonts.
 *
 *@see Font
 *@see FontFamily
 */
public abstract class FontCollection implements Disposable {

	/**
	 * The lock.
	 */
	protected final Object lock = new Object();
	/**
	 * The font definitions.
	 */
	protected Dictionary<String, FontFamilyDefinition> fontDefinitions;

	/**
	 * Gets an array of all font families contained in this collection.
	 *
	 * @return An array containing FontFamily objects, one object for each font family in this collection.
	 */
	public FontFamily[] getFamilies() {
		// A subclass must have filled fontDefinitions before families are requested. This check
		// runs outside the lock.
		if (fontDefinitions == null) {
			throw new ArgumentException("Parameter is not valid");
		}
		// Each call builds new FontFamily objects that share the stored definitions, taken as a
		// snapshot under the lock.
		synchronized (lock) {
			List<FontFamily> families = new ArrayList<>();
			Iterator<String> keys = fontDefinitions.getKeys().iterator();
			while (keys.hasNext()) {
				String name = keys.next();
				families.add(new FontFamily(name, fontDefinitions.get_Item(name)));
			}
			return families.toArray(new FontFamily[0]);
		}
	}

	/**
	 * Runs the managed cleanup, then stops the finalizer so dispose(false) does not run again
	 * later.
	 */
	@Override
	public void dispose() {
		dispose(true);
		GC.suppressFinalize(this);
	}

	/**
	 * Hook for subclasses: true means called from dispose(), false means called from the
	 * finalizer. The base class has nothing to release.
	 */
	protected void dispose(boolean disposing) {
	}

	@Override
	protected void finalize() throws Throwable {
		dispose(false);
		super.finalize();
	}

	/**
	 * An exact key match wins. Otherwise the first definition whose localized names match is
	 * returned, and null if none match. This lookup does not take the lock.
	 */
	public FontFamilyDefinition findFamilyDefinition(String name) {
		FontFamilyDefinition[] holder = new FontFamilyDefinition[1];
		if (!fontDefinitions.tryGetValue(name, holder)) {
			for (FontFamilyDefinition definition : fontDefinitions.getValues()) {
				if (definition.matchesLocalizedFamilyName(name)) {
					holder[0] = definition;
					break;
				}
			}
		}

		return holder[0];
	}
}

/*
 * Two small helpers: one asks an image to run a named hook, the other adds a non-null string to an
 * item set and reports whether it did.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.jobs.JobScheduler.ItemSet;

public final class StringChecks {
	private StringChecks() {
	}

	public static boolean isSupported(Image3 image, String name) {
		return image.invokeHook(name);
	}

	public static boolean tryAdd(ItemSet<String> items, String value) {
		if (value == null) {
			return false;
		}

		items.addItem(value);
		return true;
	}
}

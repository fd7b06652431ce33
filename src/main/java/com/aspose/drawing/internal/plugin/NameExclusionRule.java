/*
 * Rejects a NamedContext whose name matches the stored one by StringFormatter.isSameName, and
 * accepts everything else, including null and contexts of other types.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.StringFormatter;

class NameExclusionRule implements ContextRule {
	private final String name;

	public NameExclusionRule(String name) {
		this.name = name;
	}

	@Override
	public final boolean matches(Context context) {
		if (context == null) {
			return true;
		}

		NamedContext named = TypeHelper.tryCast(context, NamedContext.class);
		if (named == null) {
			return true;
		}

		// For example, DefaultRules uses this rule to reject a context named endRecording.
		return !StringFormatter.isSameName(named.name, this.name);
	}
}

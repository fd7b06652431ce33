/*
 * Predicate deciding whether a rule accepts a given context object.
 */
package com.aspose.drawing.internal.plugin;

public interface ContextRule {
	boolean matches(Context context);
}

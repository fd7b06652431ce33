/*
 * Context carrying just a name, read by NameExclusionRule.
 */
package com.aspose.drawing.internal.plugin;

public class NamedContext implements Context {
	public final String name;

	public NamedContext(String name) {
		this.name = name;
	}
}

/*
 * Immutable pair of a flag value and whether OptionSet.isEnabled checks it against a level.
 */
package com.aspose.drawing.internal.plugin;

public class FeatureFlag {
	public final int flagValue;
	public final boolean gated;

	public FeatureFlag(int flagValue, boolean gated) {
		this.flagValue = flagValue;
		this.gated = gated;
	}
}

/*
 * Holds a fixed table of rules keyed by model id and hands it to the plugin registry when
 * installed.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.containers.IntKeyedList;

public final class DefaultRules {
	private static final IntKeyedList<ContextRule> rules = new IntKeyedList<ContextRule>();

	static {
		rules.put(512, new MaskRule(8390916));
		rules.put(1, new NameExclusionRule("endRecording"));
	}

	private DefaultRules() {
	}

	/**
	 * Only models already registered under these keys receive the rules; other keys are skipped.
	 */
	public static void install() {
		PluginRegistry.registerRules(rules);
	}
}

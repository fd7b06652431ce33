/*
 * Describes a plugin model by code, key, name and an OptionSet holding its flags and rules. The
 * constructors create a fresh option set, optionally with one rule, or copy another model's set
 * under a new name; withOption, addRule and mergeFrom then change that set in place.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.uri.GuidFormatter;

public class PluginModel {
	public final String name;
	private final int code;
	private final GuidFormatter key;
	private OptionSet options;

	public PluginModel(int code, String key, String name, int version) {
		this(code, key, name);
		this.options = new OptionSet(version);
	}

	public PluginModel(PluginModel model, String name) {
		// The code is reused and the key is rebuilt from its string form, while the options are
		// copied so the two models do not share one set.
		this(model.code, model.key.toString(), name);
		this.options = model.options.copy();
	}

	public PluginModel(int code, String key, String name, int version, ContextRule rule) {
		this(code, key, name);
		this.options = new OptionSet(version, rule);
	}

	private PluginModel(int code, String key, String name) {
		this.code = code;
		this.key = new GuidFormatter(key);
		this.name = name;
	}

	public final PluginModel withOption(String name, int flagValue, boolean gated) {
		this.options.addOption(name, flagValue, gated);
		return this;
	}

	public final void addRule(ContextRule rule) {
		if (this.options != null) {
			this.options.addRule(rule);
		}

	}

	public final PluginModel mergeFrom(PluginModel model) {
		this.options.merge(model.options);
		return this;
	}

	public final OptionSet getOptions() {
		return this.options;
	}
}

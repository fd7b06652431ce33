/*
 * Named feature flags, an optional list of context rules and a version number. Models build one
 * with addOption and addRule; merge folds another set in, keeping existing options when names
 * clash, appending all its rules and taking the lower version. isEnabled compares that version
 * with a caller's level, and matches accepts a context when there are no rules or any rule accepts
 * it.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.HashMap;
import java.util.Map;

public class OptionSet {
	private final HashMap<String, FeatureFlag> options = new HashMap<>();
	private List<ContextRule> rules;
	private int version;

	public OptionSet(int version) {
		this.version = version;
	}

	public OptionSet(int version, ContextRule rule) {
		this.version = version;
		List<ContextRule> list = new List<ContextRule>();
		list.addItem(rule);
		this.rules = list;
	}

	private OptionSet() {
	}

	public final int getVersion() {
		return this.version;
	}

	public final OptionSet addOption(String name, int flagValue, boolean gated) {
		this.options.put(name, new FeatureFlag(flagValue, gated));
		return this;
	}

	public final OptionSet merge(OptionSet other) {
		// Taking the minimum means gated flags unlock at the lowest version of the merged sets,
		// e.g. versions 3 and 5 give 3.
		this.version = MathUtil.min(other.version, this.version);
		for (Map.Entry<String, FeatureFlag> entry : other.options.entrySet()) {
			if (!this.options.containsKey(entry.getKey())) {
				this.options.put(entry.getKey(), entry.getValue());
			}

		}

		if (other.rules != null) {
			if (this.rules == null) {
				this.rules = new List<ContextRule>();
			}

			this.rules.addAll(other.rules);
		}

		return this;
	}

	/**
	 * Out-parameter style: flags must have at least one element, and element zero receives the
	 * flag or null.
	 */
	public final boolean tryGetOption(String name, FeatureFlag[] flags) {
		flags[0] = this.options.get(name);
		return flags[0] != null;
	}

	public final boolean isEnabled(int level, FeatureFlag flag) {
		if (!flag.gated) {
			return true;
		}

		// Gated flags need a level at least equal to the version, e.g. version 2 is enabled for
		// level 2 or 3 but not 1.
		return this.version <= level;
	}

	public final boolean matches(Context context) {
		if (this.rules == null || this.rules.isEmpty()) {
			return true;
		}

		if (context == null) {
			return true;
		}

		for (ContextRule rule : this.rules) {
			if (rule.matches(context)) {
				return true;
			}

		}

		return false;
	}

	public final void addRule(ContextRule rule) {
		if (this.rules == null) {
			this.rules = new List<ContextRule>();
		}

		this.rules.addItem(rule);
	}

	public final int getOptionCount() {
		return this.options.size();
	}

	public final OptionSet copy() {
		// The empty set starts at version zero, so the copy's version is the smaller of zero and
		// this version; options and rules go into new containers but the flag and rule objects are
		// shared.
		return new OptionSet().merge(this);
	}
}

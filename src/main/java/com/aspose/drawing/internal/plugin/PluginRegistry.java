/*
 * Static lookup of plugin models by integer id, plus a name index built on first use. getModel
 * returns a model under modelLock and fails with a formatted error for unknown ids; registerRules
 * attaches rules to models that already exist. isConfigured and getPluginIndex decorate a name
 * with a suffix and look it up in the index, which is filled from models, then extraModels, then
 * names, with earlier sources winning on duplicate names.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.containers.IntKeyedList;
import com.aspose.drawing.internal.collections.StringMap;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Iterator;

public final class PluginRegistry {
	private static final Object modelLock = new Object();
	private static final Object ruleLock = new Object();
	private static final IntKeyedList<PluginModel> models = new IntKeyedList<PluginModel>();
	private static final IntKeyedList<PluginModel> extraModels = new IntKeyedList<PluginModel>();
	private static final StringMap<String> names = new StringMap<String>();
	private static StringMap<String> nameIndex;

	private PluginRegistry() {
	}

	public static StringMap<String> getNameIndex() {
		// Built once without locking and never rebuilt, so entries added after the first call are
		// not indexed.
		if (nameIndex == null) {
			nameIndex = new StringMap<String>();
			for (IntKeyedList.Entry<PluginModel> entry : models) {
				nameIndex.put(entry.getValue().name, entry.getKey());
			}

			for (IntKeyedList.Entry<PluginModel> entry : extraModels) {
				String modelName = entry.getValue().name;
				if (!nameIndex.containsKey(modelName)) {
					nameIndex.put(modelName, entry.getKey());
				}
			}

			for (StringMap.Entry<String> entry : names) {
				String key = entry.getKey();
				if (!nameIndex.containsKey(key)) {
					nameIndex.put(key, entry.getValue());
				}
			}
		}

		return nameIndex;
	}

	public static PluginModel getModel(int id) {
		synchronized (modelLock) {
			if (!models.containsKey(id)) {
				// The id is formatted through ImageOperation so the message shows the operation
				// name.
				throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("The model {0} is not found",
						new Object[] { ImageOperation.toString(ImageOperation.class, id) }));
			}

			return models.get(id);
		}

	}

	public static void registerRules(IntKeyedList<ContextRule> rules) {
		synchronized (ruleLock) {
			// Raw iterator, so each entry needs a cast; keys without a registered model are
			// skipped, not rejected.
			Iterator iterator = rules.iterator();
			try {
				while (iterator.hasNext()) {
					IntKeyedList.Entry<ContextRule> entry = (IntKeyedList.Entry<ContextRule>) iterator.next();
					if (models.containsKey(entry.getKey())) {
						models.get(entry.getKey()).addRule(entry.getValue());
					}
				}
			}
			finally {
				// The iterator may hold resources that have to be released
				if (TypeHelper.isInstance(iterator, Disposable.class)) {
					((Disposable) iterator).dispose();
				}
			}

		}
	}

	public static boolean isConfigured(String name) {
		return getNameIndex().containsKey(decorateName(name));
	}

	public static int getPluginIndex(String name) {
		if (isConfigured(name)) {
			// The name is decorated again here; testing and fetching must use the same decorated
			// key.
			return getNameIndex().get(decorateName(name));
		}

		throw new com.aspose.drawing.internal.Exceptions.Exception(StringFormatter.format("Plugin {0} is not configured",
				new Object[] { decorateName(name) }));
	}

	private static String decorateName(String name) {
		// The suffix is appended using StringFormatter.SEPARATOR.
		return StringFormatter.appendWith(name, " for Java", StringFormatter.SEPARATOR);
	}
}

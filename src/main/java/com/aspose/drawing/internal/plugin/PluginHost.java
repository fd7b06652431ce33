/*
 * Lazily created singleton that, when constructed, adds a handler to Image3.imageLoaders, installs
 * the default rules and reads a byte array from LicenseChecker. Models registered by id have their
 * option sets merged into one shared set under stateLock. The handler routes each call to
 * evaluate, which leaves a request alone once its rank is 2, and otherwise records the result and
 * raises the rank. shutdown releases the license level and drops the merged options, optionally
 * also clearing the instance and removing the handler.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.geometry2.ApiCallHandler;
import com.aspose.drawing.internal.imaging2.Image3;
import com.aspose.drawing.internal.licensing.LicenseChecker;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PluginHost {
	/**
	 * Name the JVM uses for constructors, so a probe for it inspects constructors instead of
	 * methods.
	 */
	private static final String constructorName = "<init>";
	private static final Object lock = new Object();
	private static PluginHost instance;
	/**
	 * One shared handler object, so reset can remove exactly what the constructor added.
	 */
	private static final ApiCallHandler listener = new ApiCallHandler() {
		@Override
		public boolean handle(String modelName, RequestState state, Context context) {
			return PluginHost.evaluate(modelName, state, context);
		}
	};
	private final byte[] payload;
	private final Object stateLock = new Object();
	private OptionSet options;

	private PluginHost() {
		Image3.imageLoaders.add(listener);
		DefaultRules.install();
		payload = (byte[]) LicenseChecker.getSourceIdentity(PluginHost.class)[1];
	}

	public static PluginHost getInstance() {
		// Creation itself is not synchronized; registerModel and shutdown call this while holding
		// lock.
		if (instance == null) {
			instance = new PluginHost();
		}

		return instance;
	}

	public static boolean isInstalled() {
		return instance != null;
	}

	public static void registerModel(int modelId) {
		synchronized (lock) {
			getInstance().addModelOptions(PluginRegistry.getModel(modelId));
		}
	}

	public static void shutdown(boolean clearInstance) {
		synchronized (lock) {
			if (isInstalled()) {
				LicenseManager.release();
				getInstance().reset(clearInstance);
			}
		}
	}

	public static boolean evaluate(String name, RequestState state, Context context) {
		if (!isInstalled()) {
			return false;
		}

		// Once a state reaches rank 2, later evaluations leave it untouched and return false.
		if (state.getRank() == 2) {
			return false;
		}

		int[] results = { 0 };
		boolean handled = getInstance().tryEvaluate(name, state.getResult(), context, results);
		int result = results[0];
		int rank;
		// A handled request gets rank 1; otherwise defaultResult decides, with 0 mapped to 2.
		if (handled) {
			rank = 1;
		}
		else {
			rank = getInstance().defaultResult(name, state, context);
			if (rank == 0) {
				rank = 2;
			}
		}

		state.setResult(result);
		// Returns true only if the rank rose, e.g. from 0 to 1; the result is kept only if it is
		// larger than the stored one.
		return state.raiseRank(rank);
	}

	public static String qualifyWithCaller(String name) {
		// Index 1 is the frame of the method that called this one, so the name gains that caller's
		// method name.
		StackTraceElement element = new Throwable().getStackTrace()[1];
		return name + "." + element.getMethodName();
	}

	public static String join(String first, String second) {
		return first + "." + second;
	}

	public static String getNoSupportKey() {
		return "none.support";
	}

	/**
	 * Pairs the bare member name with its class-qualified form, e.g. getWidth and Image.getWidth.
	 */
	private static List<String> describe(MemberProbe probe) {
		List<String> list = new ArrayList<String>(2);
		list.add(probe.memberName);
		list.add(join(probe.className, probe.memberName));
		return list;
	}

	public final void addModelOptions(PluginModel model) {
		synchronized (stateLock) {
			if (options == null) {
				// The first model's options are copied so that later merges do not alter that
				// model's own set.
				options = model.getOptions().copy();
			}
			else {
				options.merge(model.getOptions());
			}
		}
	}

	public final void reset(boolean clearInstance) {
		synchronized (stateLock) {
			options = null;
			// Only a full clear drops the singleton and detaches the handler; otherwise the next
			// registerModel reuses this instance.
			if (clearInstance) {
				instance = null;
				Image3.imageLoaders.remove(listener);
			}
		}
	}

	public final int defaultResult(String modelName, RequestState state, Context context) {
		return 0;
	}

	boolean tryEvaluate(String modelName, int previous, Context context, int[] results) {
		results[0] = -1;
		return false;
	}

	/**
	 * Collects the modifiers of a public member found by name; modifiers stays -1 when no such
	 * member exists or reflection throws.
	 */
	private static final class MemberProbe {
		public String className;
		public String memberName;
		public int modifiers = -1;

		MemberProbe(Class<?> type, String memberName) {
			this.className = type.getSimpleName();
			this.memberName = memberName;
			try {
				if (memberName.equals(constructorName)) {
					collectConstructors(type);
				}
				else {
					collectMethods(type);
				}

			}
			catch (Throwable ignored) {
			}

		}

		public boolean isMissing() {
			return this.modifiers == -1;
		}

		private void collectMethods(Class<?> type) {
			int flags = 0;
			// Overloads sharing the name have their modifier bits ORed together, and finding any
			// one marks the member as present.
			for (Method method : type.getMethods()) {
				if (method.getName().equals(memberName)) {
					flags |= method.getModifiers();
					modifiers = 0;
				}

			}

			if (this.modifiers == 0) {
				this.modifiers = flags;
			}

		}

		private void collectConstructors(Class<?> type) {
			int flags = 0;
			Constructor[] constructors = type.getConstructors();
			for (Constructor ctor : constructors) {
				flags |= ctor.getModifiers();
				modifiers = 0;
			}

			if (this.modifiers == 0) {
				this.modifiers = flags;
			}

		}
	}
}

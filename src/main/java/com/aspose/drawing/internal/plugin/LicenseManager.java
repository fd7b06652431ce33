/*
 * Static holder of a license level and a changed flag, with writes guarded by one lock. setLevel
 * marks the state changed when the level differs from the stored one; tryDeliver passes the
 * pending level to a callback once and clears the flag; release and clear reset the level to zero.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.uri.Callback;

public final class LicenseManager {
	private static final Object lock = new Object();
	private static Callback<Boolean> releaseCallback;
	private static int level;
	private static boolean changed;

	private LicenseManager() {
	}

	public static boolean tryDeliver(Callback<Integer> levelCallback, Callback<Boolean> callback) {
		// These reads happen before taking the lock; with a zero level, no level callback or no
		// pending change, nothing is delivered.
		if (level == 0 || levelCallback == null || !changed) {
			return false;
		}

		synchronized (lock) {
			if (callback != null) {
				callback.accept(true);
				// Kept so that a later clear(true) can notify the same callback.
				releaseCallback = callback;
			}

			levelCallback.accept(level);
			changed = false;
			return true;
		}
	}

	public static boolean release() {
		return clear(false);
	}

	public static boolean clear(boolean notifyRelease) {
		if (level == 0) {
			changed = false;
			return false;
		}

		synchronized (lock) {
			if (notifyRelease && releaseCallback != null) {
				releaseCallback.accept(true);
			}

			level = 0;
			changed = false;
			return true;
		}
	}

	public static void setLevel(int level) {
		synchronized (lock) {
			// Setting the same level again clears the changed flag, e.g. 3 then 3 leaves changed
			// false.
			changed = LicenseManager.level != level;
			LicenseManager.level = level;
		}
	}

	public static int getLevel() {
		return level;
	}

	public static boolean isReady() {
		// True when a nonzero level has been delivered, or was set again to the same value.
		return !changed && level != 0;
	}

	public static boolean isChanged() {
		return changed;
	}

	public static boolean isLicensed() {
		return level != 0;
	}
}

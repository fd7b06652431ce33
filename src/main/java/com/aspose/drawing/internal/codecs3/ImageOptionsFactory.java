/*
 * Builds a Settings value whose enabled flag copies isActive() from images that implement
 * Activatable and stays false for all others. Settings instances compare equal and hash alike by
 * that flag alone.
 */
package com.aspose.drawing.internal.codecs3;

import com.aspose.drawing.Image;
import com.aspose.drawing.internal.holders.Activatable;
import com.aspose.drawing.internal.uri.ObjectUtils;

public final class ImageOptionsFactory {
	private ImageOptionsFactory() {
	}

	public static Settings createOptions(Image image) {
		Settings options = new Settings();
		if (image instanceof Activatable) {
			options.setEnabled(((Activatable) image).isActive());
		}
		return options;
	}

	public static class Settings {
		/**
		 * Package-private, so Settings is created only within this package, such as through
		 * createOptions.
		 */
		Settings() {
		}

		private boolean enabled;

		public boolean getEnabled() {
			return this.enabled;
		}

		public void setEnabled(boolean value) {
			this.enabled = value;
		}

		@Override
		public boolean equals(Object obj) {
			if (ObjectUtils.referenceEquals(null, obj)) {
				return false;
			}
			if (ObjectUtils.referenceEquals(this, obj)) {
				return true;
			}
			if (!(obj instanceof Settings)) {
				return false;

			}
			Settings p = (Settings) obj;
			return (p.enabled == this.enabled);
		}

		@Override
		public int hashCode() {
			return (this.enabled ? 1 : 0);
		}
	}
}

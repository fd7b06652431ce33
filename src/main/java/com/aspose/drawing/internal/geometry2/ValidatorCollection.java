package com.aspose.drawing.internal.geometry2;

import java.util.ArrayList;

/**
 * License checks run in the order they were added; the first one that gives a non-zero code ends
 * the run with that code.
 */
class ValidatorCollection {

	private final ArrayList<IndexResolver> validators = new ArrayList<IndexResolver>();

	void add(IndexResolver validator) {
		validators.add(validator);
	}

	/**
	 * @return 0 when every check passes, else the code of the first check that fails.
	 */
	int validate(LicenseProvider.LicenseInfo license) {
		for (IndexResolver validator : validators) {
			int result = validator.resolveIndex(license);
			if (result != 0) {
				return result;
			}
		}
		return 0;
	}
}

package com.aspose.drawing.internal.geometry2;

/**
 * License Indexer
 */
interface IndexResolver
{
	/**
	 * Retrieves an index from license info.
	 * @param license Information from the license.
	 * @return The index.
	 */
	int resolveIndex(LicenseProvider.LicenseInfo license);
}

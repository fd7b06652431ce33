/*
 * Immutable pair of two strings, created through the package-private constructor or the of
 * factory. Its toString renders the key, a colon, a space and then the value.
 */
package com.aspose.drawing.internal.exif;

import com.aspose.drawing.internal.uri.StringFormatter;

/**	  Represents a name/value pair. */
public class NameValuePair {
    private final String key;
    private final String value;

    /**
     * Stores both strings without any checks, so either one may be null.
     */
    NameValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

    public static NameValuePair of(String key, String value){
    	return new NameValuePair(key, value);
	}

	/**	 Gets the name. */
    public final String getKey() {
		return key;
	}

	/**	 Gets the value. */
    public final String getValue() {
		return value;
	}

	@Override
    public String toString() {
        return StringFormatter.format("{0}: {1}", new Object[]{key, value});
    }
}

/*
 * A UriParser subclass whose constructor accepts a defaultPort but calls only the no-argument
 * superclass constructor.
 */
package com.aspose.drawing.internal.uri;

class DefaultUriParser extends UriParser {

    public DefaultUriParser(int defaultPort) {
        super();
    }
}

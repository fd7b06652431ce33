/*
 * Subtype of MetadataOperationException for loading failures; its constructors only pass the
 * message and cause upward.
 */
package com.aspose.drawing.internal.metadatacache;

public class MetadataLoadException extends MetadataOperationException {

    public MetadataLoadException() {
    }

    public MetadataLoadException(String message) {
        super(message);
    }

    public MetadataLoadException(String message, Throwable cause) {
        super(message, cause);
    }
}

package com.aspose.drawing.internal.metadatacache;

/**
 * Base for metadata errors, reported as invalid operations.
 */
public class MetadataOperationException  extends com.aspose.drawing.internal.Exceptions.InvalidOperationException {
    /**
     * Constructs a new exception with {@code null} as its detail message.
     */
    public MetadataOperationException() {
    }

    public MetadataOperationException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying failure as the cause.
     */
    public MetadataOperationException(String message, Throwable cause) {
        super(message, cause);
    }
}

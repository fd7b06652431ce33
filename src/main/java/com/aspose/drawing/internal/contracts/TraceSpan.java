/*
 * Holds one trace record of begin and end values, label, scope, depth and message, set only in the
 * constructor and exposed through getters with no setters. toString returns the message, so a span
 * prints as its message text.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.uri.ByteBuffer2;

public class TraceSpan {

    /**
     * The only constructor always overwrites this default and the one for end, so neither is ever
     * observed.
     */
    private ByteBuffer2 begin = new ByteBuffer2(0L);

    private ByteBuffer2 end = new ByteBuffer2(0L);

    private String label;

    private Scope scope;

    private int depth;

    private String message;

    public TraceSpan(ByteBuffer2 begin, ByteBuffer2 end, String label, Scope scope, int depth, String message) {
        this.begin = begin;
        this.end = end;
        this.label = label;
        this.scope = scope;
        this.depth = depth;
        this.message = message;
    }

    public ByteBuffer2 getBegin() {
        return begin;
    }

    public ByteBuffer2 getEnd() {
        return end;
    }

    public String getLabel() {
        return label;
    }

    public Scope getScope() {
        return scope;
    }

    public int getDepth() {
        return depth;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Returns null when the span was built with a null message.
        return getMessage();
    }

}

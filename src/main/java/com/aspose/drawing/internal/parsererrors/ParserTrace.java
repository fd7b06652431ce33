package com.aspose.drawing.internal.parsererrors;

import com.aspose.drawing.internal.matching.TokenMatcher;

/**
 * Describes where a parse failed: the chain of matchers from the failing one up to the root.
 */
public class ParserTrace {
    /**
     * @param matcher the matcher that failed
     * @return " at " followed by the class names of the matcher and its parents, innermost first,
     *         joined by " < "
     */
    public String describe(TokenMatcher matcher) {
        StringBuilder trace = new StringBuilder(" at ");
        for (TokenMatcher m = matcher; m != null; m = m.getParent()) {
            if (m != matcher) {
                trace.append(" < ");
            }
            trace.append(m.getClass().getSimpleName());
        }
        return trace.toString();
    }
}

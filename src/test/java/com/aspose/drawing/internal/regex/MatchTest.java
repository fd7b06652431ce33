/*
 * Checks that each Match stays fixed after nextMatch: every call gives a new match, while the
 * earlier object keeps its value and position.
 */
package com.aspose.drawing.internal.regex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class MatchTest {
    @Test
    void earlierMatchesKeepTheirOwnMatchAfterNextMatch() {
        Match first = new Regex("\\d+").match("a1 b22 c333");
        Match second = first.nextMatch();
        Match third = second.nextMatch();
        assertFalse(third.nextMatch().isSuccess());
        assertEquals("1", first.getValue());
        // "22" starts at index 4 of "a1 b22 c333".
        assertEquals(4, second.getStart());
        assertEquals(2, second.getLength());
        assertEquals("333", third.getValue());
        // Searching again from the first match finds the second number again.
        assertEquals("22", first.nextMatch().getValue());
    }
}

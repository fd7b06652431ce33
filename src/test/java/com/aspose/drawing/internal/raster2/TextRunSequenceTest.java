package com.aspose.drawing.internal.raster2;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import org.junit.jupiter.api.Test;

class TextRunSequenceTest {
    @Test
    void characterAfterALoneEmbeddingMarkIsKept() {
        // U+202A alone makes an empty run; the letters after it must all still be enumerated.
        String text = "\u202Aab";
        IGenericEnumerator<CharInfoIterable> runs = new TextRunSequence(new CharSpan(text), 0, new CharSpan(text)).iterator();
        assertTrue(runs.hasNext());
        assertEquals("ab", runs.next().getSource().toString());
        assertFalse(runs.hasNext());
    }
}

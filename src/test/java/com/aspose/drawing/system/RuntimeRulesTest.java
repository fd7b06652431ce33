/*
 * Checks runtime helpers: composite formatting and string helpers in StringFormatter,
 * Win32Exception messages, a Dictionary keyed through a custom comparer, List range methods, and
 * Monitor handing a lock from one thread to another. Each test stands alone and shares no state.
 */
package com.aspose.drawing.system;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.internal.Exceptions.Collections.Generic.KeyNotFoundException;
import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEqualityComparer;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.Threading.Monitor;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

class RuntimeRulesTest {
    @Test
    void compositeFormatFillsPlaceholdersBySpecifierAlignmentAndEscapes() {
        // X2 pads each value to two hex digits: 255 gives FF, 128 gives 80, 0 gives 00.
        assertEquals("#FF8000", StringFormatter.format("#{0:X2}{1:X2}{2:X2}", 255, 128, 0));
        // A byte of -1 prints as ff, not as the 32-bit ffffffff.
        assertEquals("ff", StringFormatter.format("{0:x}", (byte) -1), "a byte prints in its own width");
        // An int prints in 32-bit two's complement, so -2 gives FFFFFFFE.
        assertEquals("FFFFFFFE", StringFormatter.format("{0:X}", -2));
        // Doubled braces print one brace; 3.0f prints as 3 and true as True.
        assertEquals("{Width=3, Height=True}", StringFormatter.format("{{Width={0}, Height={1}}}", 3.0f, true));
        // Index 0 is used twice: width 3 right-aligns and width -3 left-aligns.
        assertEquals("  7|7  |", StringFormatter.format("{0,3}|{0,-3}|", 7));
        // D3 pads an integer to three digits, and F2 keeps two decimals: 1.5 gives 1.50.
        assertEquals("007 1.50", StringFormatter.format("{0:D3} {1:F2}", 7, 1.5));
        // A placeholder index past the arguments and an unclosed brace both throw FormatException.
        assertThrows(FormatException.class, () -> StringFormatter.format("{1}", "only one"));
        assertThrows(FormatException.class, () -> StringFormatter.format("{0", "x"));
        assertEquals("bc", StringFormatter.substring("abcd", 1, 2), "substring takes a start and a length");
        // With option 1, the empty piece between the two semicolons is dropped.
        assertArrayEquals(new String[] {"a", "b"}, StringFormatter.split("a;;b", new char[] {';'}, (short) 1));
    }

    @Test
    void win32ExceptionKeepsAGivenDescriptionAndOtherwiseLooksUpItsCode() {
        // A given message wins; with only code 5, the message is the text looked up for that code.
        assertEquals("Disk is busy.", new Win32Exception(5, "Disk is busy.").getMessage());
        assertEquals("Access is denied.", new Win32Exception(5).getMessage());
    }

    @Test
    void dictionaryKeepsKeysUniqueByItsComparerInAddedOrder() {
        // equals ignores case, and hashCode lowercases with Locale.ROOT, so keys that compare
        // equal also hash equal. Locale.ROOT keeps the result the same on every default locale.
        IGenericEqualityComparer<String> ignoreCase = new IGenericEqualityComparer<String>() {
            @Override
            public boolean equals(Object x, Object y) {
                return ((String) x).equalsIgnoreCase((String) y);
            }

            @Override
            public int hashCode(Object obj) {
                return ((String) obj).toLowerCase(java.util.Locale.ROOT).hashCode();
            }
        };
        Dictionary<String, Integer> map = new Dictionary<String, Integer>(ignoreCase);
        map.addItem("Arial", 1);
        map.addItem("times", 2);
        // ARIAL matches Arial by the comparer, so addItem treats it as a duplicate.
        assertThrows(ArgumentException.class, () -> map.addItem("ARIAL", 3));
        // set_Item replaces the value of the matching key instead of adding a new one.
        map.set_Item("TIMES", 4);
        assertEquals(Integer.valueOf(4), map.get_Item("Times"));
        // The one-element array receives tryGetValue's result.
        Integer[] found = {null};
        assertFalse(map.tryGetValue("Courier", found));
        assertThrows(KeyNotFoundException.class, () -> map.get_Item("Courier"));
        StringBuilder order = new StringBuilder();
        for (KeyValuePair<String, Integer> pair : map) {
            order.append(pair.getKey()).append('=').append(pair.getValue()).append(' ');
        }
        assertEquals("Arial=1 times=4 ", order.toString(), "a replaced value keeps the key's first form and place");
    }

    @Test
    void listRangesTakeAStartAndACount() {
        List<Integer> list = new List<Integer>();
        for (int i = 0; i < 6; i++) {
            list.addItem(i);
        }
        // The range starts at index 1 and counts 2 items, so [0..5] becomes [0, 3, 4, 5].
        list.removeRange(1, 2);
        assertEquals("[0, 3, 4, 5]", list.toString());
        assertEquals("[3, 4]", list.getRange(1, 2).toString());
        // Start 3 plus count 2 runs past the four items left.
        assertThrows(ArgumentException.class, () -> list.getRange(3, 2));
        Integer[] target = new Integer[3];
        // Copies 3 items from list index 1 (3, 4, 5) to target index 0.
        list.copyTo(1, target, 0, 3);
        assertArrayEquals(new Integer[] {3, 4, 5}, target);
        // The copy has equal contents, but equals still returns false.
        assertFalse(list.equals(new List<Integer>(list)), "lists are equal only to themselves");
    }

    @Test
    void aMonitorOwnerExitsWhileAnotherThreadWaitsToEnter() throws InterruptedException {
        Object target = new Object();
        CountDownLatch entered = new CountDownLatch(1);
        Thread waiter = new Thread(() -> {
            Monitor.enter(target);
            entered.countDown();
            Monitor.exit(target);
        });
        Thread owner = new Thread(() -> {
            Monitor.enter(target);
            waiter.start();
            while (waiter.getState() != Thread.State.WAITING) {
                Thread.onSpinWait();
            }
            Monitor.exit(target);
        });
        // Daemon threads cannot keep the JVM running if a thread stays stuck after a failure.
        waiter.setDaemon(true);
        owner.setDaemon(true);
        owner.start();
        // The 10-second limit turns a lost hand-off into a failure instead of a hang.
        assertTrue(entered.await(10, TimeUnit.SECONDS), "the waiting thread enters once the owner exits");
    }
}

/*
 * Splits a character span into runs that each carry a level, handed out through an enumerator. The
 * iterator reads code points from the start and sorts each by its Unicode general category number
 * into one of five classes. It gathers neighbouring characters into a run whose level comes from
 * the first character's class and category. A class-4 character, or a class-1 character in a run
 * not begun by class 1 or of another level, ends the run. buildRun trims class-4 characters from
 * both ends; at a non-zero level it splits the rest into same-class pieces kept on a stack,
 * drained by later hasNext calls before reading on.
 */
package com.aspose.drawing.internal.raster2;

import com.aspose.drawing.internal.arrays4.SerializableBase;
import com.aspose.drawing.internal.hZ.ItemStack;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.Nullable;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerator;
import com.aspose.drawing.system.collections.Generic.List;

public class TextRunSequence implements IGenericEnumerable<CharInfoIterable> {


    private final CharSpan text;
    private final CharSpan fallbackText;
    private final int defaultLevel;
    private List<TextLine> runs = new List<TextLine>();


    public TextRunSequence(CharSpan text, int defaultLevel, CharSpan fallbackText) {
        this.text = text;
        this.defaultLevel = defaultLevel;
        this.fallbackText = fallbackText;
    }

    public final CharSpan getText() {
        return text;
    }

    public final CharSpan getFallbackText() {
        return fallbackText;
    }

    public final int getDefaultLevel() {
        return defaultLevel;
    }

    public final List<TextLine> getRuns() {
        return runs;
    }

    /**
     * Each call returns a new iterator that starts at the beginning of the text.
     */
    @Override
    public final IGenericEnumerator<CharInfoIterable> iterator() {
        return new RunIterator(this);
    }

    /**
     * position is the next unread UTF-16 index; pending holds pieces split off one run, handed out
     * before reading on.
     */
    private static class RunIterator implements IGenericEnumerator {

        private static class IntRange {

            private int start;
            private int end;

            public final int getStart() {
                return start;
            }

            public final void setStart(int value) {
                start = value;
            }

            public final int getEnd() {
                return end;
            }

            public final void setEnd(int value) {
                end = value;
            }
        }


        // groups a Unicode general category into a run class.
        private static int categoryOf(int category) {
            // Returns one of five classes: class 4 ends runs and is trimmed from them, class 1 can
            // set a level of its own, class 2 pieces get level 0, and unlisted categories fall to
            // class 3.
            switch (category) {
                case 0: {
                    return 0;
                }
                case 1:
                case 3:
                case 12: {
                    return 1;
                }
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 13:
                case 14: {
                    return 2;
                }
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23: {
                    return 4;
                }
                default: {
                    return 3;
                }
            }
        }


        private final CharSpan text;
        private final int defaultLevel;
        private final ItemStack<IntRange> cache = new ItemStack<IntRange>();
        private final ItemStack<CharInfoIterable> pending = new ItemStack<CharInfoIterable>();
        private int position;
        private CharInfoIterable current;

        public RunIterator(TextRunSequence owner) {
            this.text = owner.getText();
            this.defaultLevel = owner.getDefaultLevel();
            reset();
        }

        public final CharInfoIterable getCurrent() {
            return this.current;
        }


        private void setCurrent(CharInfoIterable value) {
            this.current = value;
        }

        @Override
        public final void dispose() {
        }

        /**
         * Does all the work of advancing: each call stores the next run in current, so next only
         * returns it, and calling next twice repeats the same run.
         */
        @Override
        public final boolean hasNext() {

            // reset the state.
            setCurrent(null);

            // check for pending results.
            if (pending.size() > 0) {
                // Pieces queued by buildRun are drained before position moves on.
                setCurrent(pending.pop());
                return true;
            }
            // if the position is already at the end then we can't move
            if (position >= text.getLength()) {
                return false;
            }
            while (true) {
                int[] positionRef = new int[]{position};
                CharInfoIterable v = nextRun(positionRef);
                position = positionRef[0];
                if (v == null) {
                    // could not retrieve a valid run.
                    return false;
                }
                if (v.getSource().getLength() != 0) {
                    setCurrent(v);
                    return true;
                }
                // an empty run was produced; nextRun has already stepped past it, so try again.
            }
        }

        /**
         * Rewinds to the first character and drops queued pieces; current keeps its value until
         * hasNext runs.
         */
        @Override
        public final void reset() {
            position = 0;

            // clear all state information.
            cache.clear();
            pending.clear();
        }

        /**
         * Reads one run starting at readPosition[0] and leaves it just past the run; returns null
         * at the end or when the first code point has no known category.
         */
        private CharInfoIterable nextRun(int[] readPosition) {

            int[] characterLength = new int[]{0};
            Nullable<Integer> codepoint = codePointAt(readPosition[0], characterLength);
            int firstLength = characterLength[0];
            // Empty only at the end of text; a lone surrogate still has a value, 0, from
            // codePointAt.
            if (!codepoint.hasValue()) {
                return null;
            }
            int[] categoryRef = new int[]{0};
            boolean unknownCategory = !UnicodeCategoryMap.tryGetCategory(codepoint.getValue(), categoryRef);
            int x = categoryRef[0];
            // This ends iteration: hasNext returns false even if text remains.
            if (unknownCategory) {
                return null;
            }
            int categoryClass = categoryOf(x);

            // determine which level the new run is at.
            int level;

            // Class 1 takes its level from resolveLevel, class 4 from resolveSecondaryLevel, and
            // every other class the default level.
            switch (categoryClass) {
                case 1: {
                    level = resolveLevel(x);
                    break;
                }
                case 2:
                    level = defaultLevel;
                    break;
                case 4: {
                    level = resolveSecondaryLevel(x);
                    break;
                }
                default: {
                    level = defaultLevel;
                    break;
                }
            }

            List<ClusterSegment> segments = new List<ClusterSegment>();
            ClusterSegment segment = new ClusterSegment();
            // A code point spans 1 or 2 UTF-16 units, so the byte cast keeps the length intact.
            segment.setLength((byte) firstLength);
            segment.setType(x);
            segments.addItem(segment);

            int start = readPosition[0];
            readPosition[0] += firstLength;

            // The loop tests codepoint, so each step reloads it for the new position.
            codePointAt(readPosition[0], characterLength).copyTo(codepoint);

            while (codepoint.hasValue()) {
                int[] nextCategoryRef = new int[]{0};
                int length = characterLength[0];

                boolean notNc = UnicodeCategoryMap.tryGetCategory(codepoint.getValue(), nextCategoryRef);

                int category = nextCategoryRef[0];

                // A code point with no known category joins the run without any break check.
                if (notNc) {
                    int cls = categoryOf(category);
                    if (cls == 4) {
                        // category-4 characters are always split off from the rest of the run.
                        break;
                    }
                    if (cls == 1) {
                        // A class-1 character always starts a new run unless the run began with
                        // class 1.
                        if (categoryClass != 1) {
                            break;
                        }
                        // Example: segments [c1, c1, c3, c3] followed by a class-1 character of
                        // another level drop both class-3 segments and move readPosition back by
                        // their lengths, so they begin the next run.
                        if (level != resolveLevel(category)) {
                            // drop trailing segments that are not category-1 before ending the run.
                            while (segments.size() > 0) {
                                int last = segments.size() - 1;
                                if (categoryOf(segments.get_Item(last).getType()) == 1) {
                                    break;
                                }
                                // The mask reads the stored byte length as unsigned.
                                readPosition[0] -= (segments.get_Item(last).getLength() & 255);
                                segments.removeAt(last);
                            }
                            break;
                        }
                    }

                }
                ClusterSegment segment2 = new ClusterSegment();
                segment2.setLength((byte) length);
                segment2.setType(category);
                segments.addItem(segment2);

                readPosition[0] += length;

                codePointAt(readPosition[0], characterLength).copyTo(codepoint);
            }
            return buildRun(segments, start, readPosition[0], level);
        }

        /**
         * Drops class-4 segments at both ends, then returns the span as one run at level 0; at
         * other levels it cuts the span into consecutive same-class pieces, pushes them on pending
         * in text order and pops one, so as a stack pending yields the last piece first and the
         * rest on later hasNext calls.
         */
        private CharInfoIterable buildRun(List<ClusterSegment> segments, int start, int end, int level) {

            int newStartIndex = 0;
            int newStartPosition = start;

            // skip leading category-4 segments.
            while (newStartIndex < segments.size() && categoryOf(segments.get_Item(newStartIndex).getType()) == 4) {
                newStartPosition += (segments.get_Item(newStartIndex).getLength() & 255);
                newStartIndex++;
            }

            // skip trailing category-4 segments.
            int originalLength = end;
            // originalLength becomes the end index after trimming, not a length.
            int newEndCount = segments.size();
            while (newEndCount > 0 && categoryOf(segments.get_Item(newEndCount - 1).getType()) == 4) {
                originalLength -= (segments.get_Item(newEndCount - 1).getLength() & 255);
                newEndCount--;
            }

            if (newStartIndex >= newEndCount) {
                // return an empty run if all segments are category-4.
                return new CharInfoIterable(new CharSpan(StringFormatter.EMPTY, 0, 0), level);
            }
            // At level 0 the classes inside the span are not split out.
            if (level == 0) {
                return new CharInfoIterable(new CharSpan(text.toString(), newStartPosition, originalLength - newStartPosition), level);
            }

            // Example: level 1 with segments of classes [1,1,2,1], one unit each from 0, gives
            // pieces (0,2) at level 1, (2,1) at level 0 and (3,1) at level 1.
            List<CharInfoIterable> infos = new List<CharInfoIterable>();

            // split up the remainder of the run by category class.
            for (int segmentIndex = newStartIndex; segmentIndex < newEndCount; ) {
                int runEnd = newStartPosition;
                int segmentClass = categoryOf(segments.get_Item(segmentIndex).getType());
                runEnd += (segments.get_Item(segmentIndex).getLength() & 255);
                segmentIndex++;

                for (; segmentIndex < newEndCount; segmentIndex++) {
                    if (categoryOf(segments.get_Item(segmentIndex).getType()) != segmentClass) {
                        break;
                    }
                    runEnd += (segments.get_Item(segmentIndex).getLength() & 255);
                }

                // Class-2 pieces are forced to level 0; all others keep the run's level.
                infos.addItem(new CharInfoIterable(new CharSpan(text.toString(), newStartPosition, runEnd - newStartPosition), segmentClass != 2 ? level : 0));
                newStartPosition = runEnd;
            }

            for (CharInfoIterable info : infos) {
                pending.push(info);
            }

            return pending.pop();
        }

        /**
         * Returns the code point at position and sets characterLength: 2 for a valid surrogate
         * pair, 1 with code point 0 for an unpaired surrogate, 1 otherwise, and an empty value
         * with 0 past the end.
         */
        private Nullable<Integer> codePointAt(int position, int[] characterLength) {
            Nullable<Integer> codepoint = new Nullable<Integer>();

            characterLength[0] = 0;
            if (position < text.getLength()) {
                char highSurrogate = text.charAt(position);
                if (CharacterUtils.isHighSurrogate(highSurrogate) || CharacterUtils.isLowSurrogate(highSurrogate)) {
                    if (position + 1 < text.getLength() && CharacterUtils.isHighSurrogate(highSurrogate) && CharacterUtils.isLowSurrogate(text.charAt(position + 1))) {
                        char lowSurrogate = text.charAt(position + 1);
                        codepoint = new Nullable<Integer>(CharacterUtils.toCodePoint(highSurrogate, lowSurrogate));
                        characterLength[0] = 2;
                    } else {
                        codepoint = new Nullable<Integer>(0);
                        characterLength[0] = 1;
                    }
                } else {
                    codepoint = new Nullable<Integer>((int) highSurrogate);
                    characterLength[0] = 1;
                }
            }
            return codepoint;
        }

        /**
         * Only called with class-1 categories 1, 3 and 12, so the default branch is not reached
         * from this class.
         */
        private int resolveLevel(int category) {
            switch (category) {
                case 1:
                    return 0;
                case 3:
                case 12:
                    return 1;
                default: {
                    return defaultLevel;
                }
            }
        }

        /**
         * Levels for class-4 categories: 16, 17 and 20 give 0; 18, 19 and 21 give 1; 15, 22 and 23
         * give the default.
         */
        private int resolveSecondaryLevel(int category) {
            switch (category) {
                case 16:
                case 17:
                case 20: {
                    return 0;
                }
                case 18:
                case 19:
                case 21: {
                    return 1;
                }
                default: {
                    return defaultLevel;
                }
            }
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }

        @Override
        public Object next() {
            return getCurrent();
        }

        /**
         * One code point of a run: its UTF-16 length, 1 or 2, and its category number.
         */
        private static class ClusterSegment extends SerializableBase implements Cloneable {

            private byte length;
            private int type;


            public ClusterSegment() {
            }

            public static boolean areEqual(ClusterSegment a, ClusterSegment b) {
                return (a.equals(b));
            }

            public final byte getLength() {
                return length;
            }

            public final void setLength(byte value) {
                length = value;
            }

            public final int getType() {
                return type;
            }

            public final void setType(int value) {
                type = value;
            }

            public void copyTo(ClusterSegment dest) {
                dest.length = length;
                dest.type = type;
            }

            public ClusterSegment copy() {
                ClusterSegment dest = new ClusterSegment();
                copyTo(dest);
                return dest;
            }

            @Override
            public Object clone() {
                return copy();
            }

            private boolean isEquivalentTo(ClusterSegment other) {
                return true;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ClusterSegment)) {
                    return false;
                }
                return isEquivalentTo((ClusterSegment) obj);
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public Object Clone() {
                return this.copy();
            }

            @Override
            public void CloneTo(Object dest) {
                this.copyTo((ClusterSegment) dest);
            }
        }
    }
}

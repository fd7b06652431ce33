/*
 * Maps an index from 0 to 127 to a newly built IndexEntry. The entry holds a type, header and
 * value bit widths, start and offset values, and two parity flags. The index range is split into
 * six bands, each with its own formulas. IndexEntry is a mutable value holder with field-by-field
 * copying, equality and hashing.
 */
package com.aspose.drawing.internal.truetype;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.arrays4.SerializableBase;

public class IndexCodeTable {
    /**
     * Any index outside 0 to 127 throws IndexOutOfRangeException; nothing is clamped.
     */
    public static IndexEntry getEntry(int index) {
        if (index > 127 || index < 0) {
            throw new IndexOutOfRangeException("Index must be in range beetween zero and 127");
        }

        // Every branch below replaces this first instance, so each call returns a separate object.
        IndexEntry entry = new IndexEntry();

        // Indexes 0 to 9 set only valueBits, offset and isOddHalf. For example, index 5 gives
        // offset 256 * 2 = 512 and isOddHalf false.
        if (index < 10) {
            entry = new IndexEntry();
            entry.type = 2;
            entry.valueBits = 8;
            entry.offset = (256 * (index / 2)) & 0xFFFF;
            entry.isOddHalf = (index % 2) == 0;
        } else if (index < 20) {
            entry = new IndexEntry();
            entry.type = 2;
            entry.headerBits = 8;
            entry.start = (((index - 10) / 2) * 256) & 0xFFFF;
            entry.isEven = (index % 2) == 0;
        } else if (index < 84) {
            // For example, index 45 gives 25 / 16 = 1, so start is 17. Offset is ((25 - 17 + 1) /
            // 4) * 16 + 1 = 33. isEven is false, and isOddHalf is true because 25 / 2 = 12 is
            // even.
            int start = (((index - 20) / 16) * 16 + 1) & 0xFFFF;
            entry = new IndexEntry();
            entry.type = 2;
            entry.headerBits = 4;
            entry.valueBits = 4;
            entry.start = start;
            entry.offset = (((((index - 20) - start) + 1) / 4) * 16 + 1) & 0xFFFF;
            entry.isEven = (index % 2) == 0;
            entry.isOddHalf = (((index - 20) / 2) % 2) == 0;
        } else if (index < 120) {
            // For example, index 100 gives 16 / 12 = 1, so start is 257. Offset is ((16 - 12) / 4)
            // * 256 + 1 = 257, and both flags are true. The 0xFFFF masks leave every result in
            // this method unchanged, since all values stay far below 65536.
            int start = (((index - 84) / 12) * 256 + 1) & 0xFFFF;
            entry = new IndexEntry();
            entry.type = 3;
            entry.headerBits = 8;
            entry.valueBits = 8;
            entry.start = start;
            entry.offset =
                    ((((index - 84) - (((start) - 1) / 256) * 12) / 4) * 256 + 1) & 0xFFFF;
            entry.isEven = (index % 2) == 0;
            entry.isOddHalf = (((index - 84) / 2) % 2) == 0;
        } else if (index < 124) {
            entry = new IndexEntry();
            entry.type = 4;
            entry.headerBits = 12;
            entry.valueBits = 12;
            entry.isEven = (index % 2) == 0;
            entry.isOddHalf = (((index - 120) / 2) % 2) == 0;
        } else {
            entry = new IndexEntry();
            entry.type = 5;
            entry.headerBits = 16;
            entry.valueBits = 16;
            entry.isEven = (index % 2) == 0;
            entry.isOddHalf = (((index - 124) / 2) % 2) == 0;
        }

        return entry;
    }

    public static class IndexEntry extends SerializableBase implements java.lang.Cloneable {
        /**
         * Delegates to left.equals, so left must not be null; a null right gives false.
         */
        public static boolean areEqual(IndexEntry left, IndexEntry right) {
            return left.equals(right);
        }

        public byte type;
        public byte headerBits;
        public byte valueBits;
        public int start;
        public int offset;
        public boolean isEven;
        public boolean isOddHalf;

        /**
         * Copies all seven fields, so afterwards target compares equal to this entry.
         */
        public void copyTo(IndexEntry target) {
            target.type = this.type;
            target.headerBits = this.headerBits;
            target.valueBits = this.valueBits;
            target.start = this.start;
            target.offset = this.offset;
            target.isEven = this.isEven;
            target.isOddHalf = this.isOddHalf;
        }

        public IndexEntry copy() {
            IndexEntry result = new IndexEntry();
            this.copyTo(result);
            return result;
        }

        @Override
        public java.lang.Object clone() {
            return copy();
        }

        /**
         * Compares all seven fields. hashCode hashes the same seven fields, which keeps equals and
         * hashCode consistent.
         */
        private boolean sameAs(IndexEntry other) {
            return other.type == this.type && other.headerBits == this.headerBits && other.valueBits ==
                    this.valueBits &&
                    other.start == this.start && other.offset == this.offset &&
                    other.isEven == this.isEven &&
                    other.isOddHalf == this.isOddHalf;
        }

        @Override
        public boolean equals(java.lang.Object rhs) {
            if (this == rhs) return true;
            if (!(rhs instanceof IndexEntry)) return false;
            return sameAs((IndexEntry) rhs);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(type, headerBits, valueBits, start, offset, isEven, isOddHalf);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object target) {
            copyTo((IndexEntry) target);
        }
    }
}

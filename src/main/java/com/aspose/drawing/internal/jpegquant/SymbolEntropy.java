/*
 * Computes the entropy contribution -p * log2(p) of a symbol found in occurrences out of
 * totalBlocks blocks. The same object also serves as a value key, with equality and hash built
 * from the two counts.
 */
package com.aspose.drawing.internal.jpegquant;

import com.aspose.drawing.internal.errors.JpegDataException;
import com.aspose.drawing.internal.quantization.DistortionBase;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;

/**
 * Equality depends on the type and both counts; the hash for totalBlocks = 3 with occurrences = 5
 * is 3 * 4096 + 5 = 12293.
 */
public class SymbolEntropy extends DistortionBase implements CloneableTo<SymbolEntropy> {
    private final int occurrences;
    private final int totalBlocks;
    private final double ln2 = MathUtil.log(2.0);
    private final int hash;

    public SymbolEntropy(int occurrences, int totalBlocks) {
        this.occurrences = occurrences;
        this.totalBlocks = totalBlocks;
        // totalBlocks is packed above the low 12 bits, so pairs with occurrences from 0 to 4095
        // and different totalBlocks get different hashes.
        this.hash = (this.totalBlocks << 12) + this.occurrences;
    }

    /**
     Gets symbol entropy in bits with formula:  {(-occurrences/blocks)*log2(occurrences/blocks)}.
    */
    @Override
    public double entropy() {
        // For example, 1 occurrence in 4 blocks gives p = 0.25 and 0.5 bits, while p = 0 returns 0
        // without taking a logarithm. With totalBlocks 0, positive occurrences give infinity and
        // throw, and 0 occurrences give NaN, which fails both tests and returns 0.
        double probability = (double) occurrences / totalBlocks;
        if (probability > 1) {
            throw new JpegDataException(StringFormatter.format("Occurrences number {0} could not be more than total blocks count {1}",
                    new Object[]{Integer.valueOf(occurrences), Integer.valueOf(totalBlocks)}));
        }

        return (probability > 0) ? -probability * (MathUtil.log(probability) / ln2) : 0;
    }

    @Override
    public int hashCode() {
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof SymbolEntropy)) {
            return false;
        }

        return isEqualTo(((SymbolEntropy) obj));
    }

    public boolean isEqualTo(SymbolEntropy other) {
        if (this == other) {
            return true;
        }

        // Exact runtime types must match, so a subclass instance never equals a base instance.
        if (ObjectUtils.getType(this) != ObjectUtils.getType(other)) {
            return false;
        }

        return occurrences == other.occurrences && totalBlocks == other.totalBlocks;
    }
}

package com.aspose.drawing.internal.cff;

/**
 * The operands that a CFF DICT gives one operator, in the order they stand before it (integers
 * as Integer, reals as Double).
 */
public final class CffOperand
{
    private final Object[] operands;

    /**
     * Initializes a new instance of the {@link CffOperand} class.
     *
     * @param operands The operands of the entry.
     */
    public CffOperand(Object[] operands)
    {
        this.operands = operands;
    }

    /**
     * Gets the operands of the entry.
     *
     * @return The operands.
     */
    public Object[] getOperands()
    {
        return this.operands;
    }
}

package com.aspose.drawing.internal.psstack;

import com.aspose.drawing.internal.Exceptions.IndexOutOfRangeException;
import com.aspose.drawing.internal.postscript.errors.InterpreterException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.SystemArray;

/**
 * Represents a PostScript operand stack.
 * Maintains separate stacks for different data types (real, integer, string) and manages
 * their current top positions and type information.
 * Type codes: 1 = integer, 2 = real.
 */
public class PsOperandStack {

    /**
     * Each value kind has its own array and top index; typeStack records the kind of every operand
     * in push order, so typeTop alone defines the depth.
     */
    private double[] doubleStack;
    private int doubleTop;
    private final int[] intStack;
    private int intTop;
    private final String[] stringStack;
    private int stringTop;
    private int[] typeStack;
    private int typeTop;

    /**
     * Initializes a new instance of the PsOperandStack class.
     * Allocates initial capacity for all stacks: 10 for strings, 100 for numbers.
     */
    public PsOperandStack() {
        // Only doubleStack and typeStack are grown on push; the int and string arrays keep these
        // fixed sizes.
        this.stringStack = new String[10];
        this.doubleStack = new double[100];
        this.intStack = new int[100];
        this.typeStack = new int[100];
        // A top of -1 means that stack is empty.
        this.clear();
    }

    /**
     * Initializes a new instance by copying from another PsOperandStack.
     *
     * @param other The PsOperandStack to copy from
     */
    public PsOperandStack(PsOperandStack other) {
        this.doubleStack = TypeHelper.cast(other.doubleStack.clone(), double[].class);
        this.doubleTop = other.doubleTop;
        this.intStack = TypeHelper.cast(other.intStack.clone(), int[].class);
        this.intTop = other.intTop;
        this.stringStack = TypeHelper.cast(other.stringStack.clone(), String[].class);
        this.stringTop = other.stringTop;
        this.typeStack = TypeHelper.cast(other.typeStack.clone(), int[].class);
        this.typeTop = other.typeTop;
    }

    /**
     * Gets the current depth of the operand stack.
     *
     * @return The number of operands currently on the stack
     */
    public final int count() {
        // Tops are -1 when empty, so size is 0; after one push typeTop is 0 and size is 1.
        return this.typeTop + 1;
    }

    /**
     * Resets all stack pointers to their initial position (-1).
     */
    public final void clear() {
        this.doubleTop = -1;
        this.intTop = -1;
        this.stringTop = -1;
        this.typeTop = -1;
    }

    /**
     * Pushes a double value onto the operand stack.
     *
     * @param t The double value to push
     */
    public final void push(double t) {
        // Capacity is checked before the tops advance, so the writes below land inside the arrays.
        this.ensureDoubleCapacity();
        this.typeTop++;
        this.doubleTop++;
        this.doubleStack[this.doubleTop] = t;
        // Type code 2 marks a real; popNumber reads this code to choose popReal.
        this.typeStack[this.typeTop] = 2;
    }

    /**
     * Gets the type of the operand at the top of the stack.
     *
     * @return The type code (1 for integer, 2 for real)
     */
    public final int topType() {
        // On an empty stack typeTop is -1, so this index is out of range.
        return this.typeStack[this.typeTop];
    }

    /**
     * Gets the type of the operand at the specified position relative to top.
     *
     * @param i The number of positions (0 = top element)
     * @return The type code of the operand at the specified position
     */
    public final int typeAt(int i) {
        // Only offsets leaving typeTop - i at 0 or above are accepted; with 3 operands (typeTop 2),
        // i = 0, 1 and 2 succeed.
        if (this.typeTop - i >= 0) {
            return this.typeStack[this.typeTop - i];
        }

        throw new IndexOutOfRangeException();
    }

    /**
     * Pops a number operand, converting an integer to double if necessary.
     *
     * @return The number as a double
     */
    public final double popNumber() {
        // Any type code other than 1 or 2 raises InterpreterException and leaves the stack
        // unchanged.
        switch (this.topType()) {
            default:
                throw new InterpreterException("Unexpected PS object type in PS program.");
            case 2:
                return this.popReal();
            case 1:
                // The int result is widened to double on return.
                return this.popInt();
        }
    }

    /**
     * Pops a number operand as a double; the same as popNumber.
     *
     * @return The number as a double
     */
    public final double pop() {
        return this.popNumber();
    }

    /**
     * Peeks at a stack value without removing it.
     * Retrieves the value at the specified offset from the top of the stack of the
     * top operand's type, converting integers to doubles as necessary.
     *
     * @param i The offset from the top of the stack
     * @return The value at the specified offset
     */
    public final double peekValue(int i) {
        // The top operand's type selects the array, and i is applied to that array's own top, not
        // to typeTop.
        switch (this.topType()) {
            default:
                throw new InterpreterException("Unexpected PS object type in PS program.");

            case 2:
                return this.doubleStack[this.doubleTop - i];

            case 1:
                return this.intStack[this.intTop - i];
        }
    }

    /**
     * Moves double values within the stack.
     * Copies a range of double values from one position to another, both given
     * as offsets from the top of the type stack.
     *
     * @param dstOffset The destination offset from the top
     * @param srcOffset The source offset from the top
     * @param count The number of values to copy
     */
    public final void moveDoubles(int dstOffset, int srcOffset, int count) {
        // Both offsets are subtracted from typeTop; count values are copied from the source index
        // to the destination index.
        SystemArray.copyElements(this.doubleStack, this.typeTop - srcOffset, this.doubleStack, this.typeTop - dstOffset, count);
    }

    /**
     * Sets a double value at the specified offset from the top of the stack
     * and marks that position as a real.
     *
     * @param i The offset from the top of the stack
     * @param value The double value to set
     */
    public final void setDoubleAt(int i, double value) {
        // The value index comes from doubleTop, while the type index comes from typeTop.
        this.doubleStack[this.doubleTop - i] = value;
        this.typeStack[this.typeTop - i] = 2;
    }

    /**
     * Pops an integer from the operand stack.
     *
     * @return The popped integer value
     */
    public final int popInt() {
        // No type check is made here; popNumber picks the matching pop from the type code. typeTop
        // and the value top drop together, which keeps the depth consistent.
        this.typeTop--;

        // Post-decrement reads the top element first, then moves intTop down.
        int result = this.intStack[this.intTop--];

        return result;
    }

    /**
     * Pops a double value from the operand stack.
     *
     * @return The popped double value
     */
    public final double popReal() {
        this.typeTop--;

        double result = this.doubleStack[this.doubleTop--];

        return result;
    }

    /**
     * Pops a string from the operand stack.
     *
     * @return The popped string value
     */
    public final String popString() {
        this.typeTop--;

        String result = this.stringStack[this.stringTop--];

        return result;
    }

    /**
     * Ensures the double stack has room for one more value.
     * Doubles the capacity of the double stack when full, preserving its contents,
     * and grows the type stack to match.
     */
    private void ensureDoubleCapacity() {
        // Grows when the array is full: with length 100 and doubleTop 99, the array becomes 200
        // before the push.
        if ((this.doubleTop + 1) >= this.doubleStack.length) {
            double[] newDoubles = new double[this.doubleStack.length * 2];
            System.arraycopy(this.doubleStack, 0, newDoubles, 0, this.doubleStack.length);
            this.doubleStack = newDoubles;
            // The type stack follows to the same new length so typeTop can advance with doubleTop.
            this.ensureTypeCapacity(this.doubleStack.length);
        }
    }

    /**
     * Ensures the type stack has sufficient capacity for the requested number.
     * Preserves existing type information by copying to the new larger array.
     *
     * @param size The minimum number of type entries needed
     */
    private void ensureTypeCapacity(int size) {
        // Requests no larger than the current length leave the array unchanged; it never shrinks.
        if (size > this.typeStack.length) {
            int[] newTypes = new int[size];
            System.arraycopy(this.typeStack, 0, newTypes, 0, this.typeStack.length);
            this.typeStack = newTypes;
        }
    }
}

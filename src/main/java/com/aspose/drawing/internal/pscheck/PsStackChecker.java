package com.aspose.drawing.internal.pscheck;

import com.aspose.drawing.internal.psstack.PsOperandStack;

/**
 * Validates PostScript operand depth before operator execution.
 * Helper class that validates stack depth (minimum 2 operands for binary operations).
 */
public class PsStackChecker {

	/**
	 * The checker only reads the stack's size; it never pushes or pops, so operators still own
	 * removal of their operands.
	 */
	private final PsOperandStack stack;

	/**
	 * Constructs a new PsStackChecker backed by the given operand stack.
	 *
	 * @param stack The operand stack to check
	 */
	public PsStackChecker(PsOperandStack stack) {
		this.stack = stack;
	}

	/**
	 * Checks if the stack has any operands.
	 *
	 * @return true if stack size is greater than 0
	 */
	public final boolean hasOperands() {
		return this.stack.count() > 0;
	}

	/**
	 * Checks if the stack has at least two operands (for binary operations).
	 *
	 * @return true if stack size is at least 2
	 */
	public final boolean hasTwoOperands() {
		// A binary operator pops two operands, so a depth of at least 2 must hold before the first
		// pop.
		return this.hasDepthAtLeast(2);
	}

	/**
	 * Checks if the stack has at least the specified depth.
	 *
	 * @param depth The minimum required stack depth
	 * @return true if stack size is at least depth
	 */
	public final boolean hasDepthAtLeast(int depth) {
		// A depth of zero or less always yields true, even on an empty stack.
		return this.stack.count() >= depth;
	}

}

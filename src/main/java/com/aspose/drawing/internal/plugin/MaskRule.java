/*
 * Accepts a context when the format code of a TypedContext shares any bit with the configured
 * mask; a null context is accepted and any other context type throws.
 */
package com.aspose.drawing.internal.plugin;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.UnexpectedContextException;

public class MaskRule implements ContextRule {
	private final int mask;

	public MaskRule(int mask) {
		this.mask = mask;
	}

	@Override
	public final boolean matches(Context context) {
		if (context == null) {
			return true;
		}

		TypedContext typed = TypeHelper.tryCast(context, TypedContext.class);
		if (typed == null) {
			throw new UnexpectedContextException("Unexpected context " + context);
		}

		// Only the low 32 bits of the code count, since it is cast to int before the AND.
		return ((int) typed.getCode() & this.mask) > 0;
	}
}

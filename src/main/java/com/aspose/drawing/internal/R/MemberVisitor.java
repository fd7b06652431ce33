package com.aspose.drawing.internal.R;

import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * The member visitor.
 */
public interface MemberVisitor
{
	/**
	 * Visits the member.
	 * 
	 * @param name
	 *            The name.
	 * @param offset
	 *            The offset.
	 * @param declaredType
	 *            The declared type.
	 */
	void visit(String name, long offset, RuntimeType declaredType);
}

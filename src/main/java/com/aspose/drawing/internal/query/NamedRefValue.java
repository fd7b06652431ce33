/*
 * Query node that wraps an Expression. It prints as "$" followed by the expression's name, reports
 * kind 5 whatever the row, and evaluates by running the expression against the cursor's context.
 */
package com.aspose.drawing.internal.query;

import com.aspose.drawing.internal.uri.StringFormatter;

class NamedRefValue extends NodeBase
{
	private Expression expression;

	public NamedRefValue(Expression expression)
	{
		this.expression = expression;
	}

	@Override
	public String toString()
	{
		return StringFormatter.concat(new String[]{"$", expression.getName().toString()});
	}

	@Override
	public int getKind()
	{
		return 5;
	}

	@Override
	public int getKindFor(RowCursor row)
	{
		return 5;
	}

	@Override
	public Object evaluate(RowCursor cursor)
	{
		QueryContext ctx = cursor.getContext();
		// A context that is not an ExpressionContext is passed to the expression as null.
		return expression.evaluate(ctx instanceof ExpressionContext ? (ExpressionContext)ctx : null);
	}
}

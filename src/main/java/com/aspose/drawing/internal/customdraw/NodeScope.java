/*
 * Keeps a per-thread stack of scopes, each holding a TreeNode root. Creating a scope pushes it and
 * makes it current for that thread; disposing pops the top and makes the next one current.
 */
package com.aspose.drawing.internal.customdraw;

import com.aspose.drawing.internal.collections.ObjectStack;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.FieldAnnotation;

public class NodeScope implements Disposable
{
	@FieldAnnotation
	private static final ThreadLocal<ObjectStack<NodeScope>> scopeStack = new ThreadLocal<ObjectStack<NodeScope>>();
	@FieldAnnotation
	private static final ThreadLocal<NodeScope> current = new ThreadLocal<NodeScope>();

	private final TreeNode root;

	public NodeScope(TreeNode root)
	{
		ObjectStack<NodeScope> stack = scopeStack.get();
		if (stack == null)
		{
			stack = new ObjectStack<NodeScope>();
			scopeStack.set(stack);
		}

		stack.push(this);
		current.set(this);
		this.root = root;
	}

	public static NodeScope getCurrent()
	{
		return current.get();
	}

	public TreeNode getRoot()
	{
		return root;
	}

	@Override
	public void dispose()
	{
		current.set(null);

		ObjectStack<NodeScope> stack = scopeStack.get();
		if (stack != null)
	{
			// pop removes the top scope no matter which scope is disposed, so scopes must be
			// disposed in reverse creation order: create A then B, disposing B makes A current,
			// and disposing A leaves none.
			stack.pop();

		if (stack.size() != 0)
		{
			current.set(stack.peek());
		}
	}
	}
}

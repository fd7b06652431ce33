package com.aspose.drawing.internal.emfplus;

import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.EnumExtensions;

/**
 * A binary node of a region tree: two child nodes joined by a CombineMode value. Either child may
 * be null; size, equality and hashing all treat a null child as empty.
 */
public class RegionCombination extends GraphicsData
{
	private RegionNode left;
	private RegionNode right;
	private int operation;

	/** 
	 Creation Region Combine type.
	*/
	public final int getOperation()
	{
		return operation;
	}
	public final void setOperation(int value)
	{
		operation = value;
	}

	/** 
	 Gets the left region
	*/
	public final RegionNode getLeft()
	{
		return left;
	}
	public final void setLeft(RegionNode value)
	{
		left = value;
	}

	/** 
	 Gets the right region
	*/
	public final RegionNode getRight()
	{
		return right;
	}
	public final void setRight(RegionNode value)
	{
		right = value;
	}

	protected final boolean isEqualTo(RegionCombination other)
	{
		return ObjectUtils.areEqual(left, other.left) && ObjectUtils.areEqual(right, other.right) && getOperation() == other.getOperation();
	}

	@Override
	public boolean equals(Object obj)
	{
		if (ObjectUtils.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectUtils.referenceEquals(this, obj))
		{
			return true;
		}
		// Exact runtime type is required, so a subclass instance never equals a base instance even
		// with the same fields.
		if (ObjectUtils.getType(obj) != ObjectUtils.getType(this))
		{
			return false;
		}
		return isEqualTo((RegionCombination) obj);
	}

	@Override
	public int hashCode()
	{
		return ((left != null ? left.hashCode() : 0) * 397 ^ (right != null ? right.hashCode() : 0)) * 397 ^ getOperation();
	}

	/**
	 * Only the children are counted; the operation value adds nothing to this size. A null child
	 * contributes 0 bytes.
	 */
	@Override
	public int byteSize()
	{
		int size = 0;
		if (left != null)
		{
			size += left.byteSize();
		}
		if (right != null)
		{
			size += right.byteSize();
		}
		return size;
	}

	@Override
	public String toString()
	{
		// The operation is printed by name; for example 3 prints "Exclude".
		return StringFormatter.format("[Left: {0}, Right: {1}, Operation: {2}]", new Object[] { left, right, EnumExtensions.toString(CombineMode.class, getOperation()) });
	}

	public static final class CombineMode extends com.aspose.drawing.system.Enum
	{
		/**
		 * Registration runs when the class is loaded and lets EnumExtensions turn the int values
		 * into names.
		 */
		static
		{
			com.aspose.drawing.system.Enum.register(new CombineModeRegistration());
		}

		private static final class CombineModeRegistration extends com.aspose.drawing.system.Enum.SimpleEnum
		{
			CombineModeRegistration()
			{
				super(CombineMode.class, Integer.class);
				// These names and numbers must stay in step with the int constants below.
				addConstant("And", 0L);
				addConstant("Or", 1L);
				addConstant("Xor", 2L);
				addConstant("Exclude", 3L);
				addConstant("Complement", 4L);
			}
		}

		private CombineMode()
		{
		}

		/** 
		 The intersection of the new region and the existing region.
		*/
		public static final int And = 0;
		/** 
		 The union of the new region and the existing region.
		*/
		public static final int Or = 1;
		/** 
		 The new region is XORed with the existing region.
		*/
		public static final int Xor = 2;
		/** 
		 The new region is excluded from the existing region.
		*/
		public static final int Exclude = 3;
		/** 
		 The existing region is excluded from the new region.
		*/
		public static final int Complement = 4;
	}
}

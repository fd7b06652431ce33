/*
 * Builds a tree of elements while a serialized document is read, and then pulls typed values out
 * of that tree. A parser calls push when an element opens, passing its attribute map and an
 * optional ElementCodec. It calls setText for the element's text and pop when the element closes.
 * pop turns each element that has a codec into a SlideObject and hands it to the parent element;
 * the outermost such value becomes getResult. The typed readers look up attributes, child sections
 * or stored values on the current element, or on the root of NodeScope.getCurrent() when that is
 * non-null. The section readers open a NodeScope on the child they find, make their nested reads
 * while it is open, and dispose it in finally.
 */
package com.aspose.drawing.internal.serialization9;

import com.aspose.drawing.FontStyle;
import com.aspose.drawing.Point;
import com.aspose.drawing.PointF;
import com.aspose.drawing.RectangleF;
import com.aspose.drawing.SizeF;
import com.aspose.drawing.drawing2d.DashCap;
import com.aspose.drawing.drawing2d.DashStyle;
import com.aspose.drawing.drawing2d.LineCap;
import com.aspose.drawing.drawing2d.LineJoin;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.bitmapcodec.ColorRange;
import com.aspose.drawing.internal.bitmapcodec.RelativeMargins;
import com.aspose.drawing.internal.brushes2.Alignment;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.brushes2.Brush2;
import com.aspose.drawing.internal.brushes2.Capitalization;
import com.aspose.drawing.internal.brushes2.FontMetrics;
import com.aspose.drawing.internal.brushes2.GradientStop;
import com.aspose.drawing.internal.brushes2.Pen2;
import com.aspose.drawing.internal.collections.ArrayFactory;
import com.aspose.drawing.internal.customdraw.EntryMap;
import com.aspose.drawing.internal.font3.CmapBuilder;
import com.aspose.drawing.internal.font3.FontInfo;
import com.aspose.drawing.internal.font3.MemoryFontSource;
import com.aspose.drawing.internal.font3.SystemFontPaths;
import com.aspose.drawing.internal.geometry2.Matrix2;
import com.aspose.drawing.internal.pathmodel.CompositeNode;
import com.aspose.drawing.internal.pathmodel.Hyperlink;
import com.aspose.drawing.internal.pathmodel.SlideJump;
import com.aspose.drawing.internal.pathmodel.SlideObject;
import com.aspose.drawing.internal.pathmodel.StyledPath;
import com.aspose.drawing.internal.uri.BooleanUtils;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Double;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.Single;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.IGenericEnumerable;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class AttributeReader extends ElementRegistry
{
	/**
	 * Holds the elements that are open, innermost on top; push adds to it and pop removes from it.
	 */
	private final ArrayFactory<com.aspose.drawing.internal.customdraw.TreeNode> stack = new ArrayFactory<com.aspose.drawing.internal.customdraw.TreeNode>();
	/**
	 * The innermost open element; push and pop keep it in step with the top of stack, and after
	 * the outermost pop it becomes null.
	 */
	private com.aspose.drawing.internal.customdraw.TreeNode current;
	/**
	 * Value of the outermost element that has a codec, set by pop when that element has no parent.
	 */
	private SlideObject result;
	
	// Text content of the node of the active scope.
	public static String loadHandlers()
	{
		// Assumes a NodeScope is active; the text that setText stored on a node is read back
		// through getNamespace.
		return com.aspose.drawing.internal.customdraw.NodeScope.getCurrent().getRoot().getNamespace();
	}
	
	/**
	 * Opens an element whose value will be built by the given codec when it closes.
	 */
	public void push(String name, EntryMap attributes, ElementCodec value)
	{
		this.current = new com.aspose.drawing.internal.customdraw.TreeNode(name, value, attributes);
		stack.push(this.current);
	}
	
	/**
	 * Opens a plain element with no codec; at pop it is attached to its parent as a child node
	 * rather than turned into a value.
	 */
	public void push(String name, EntryMap attributes)
	{
		current = new com.aspose.drawing.internal.customdraw.TreeNode(name, attributes);
		stack.push(current);
	}
	
	// Closes the current element and hands its value or node to the parent element.
	public void pop()
	{
		// parent stays null when the popped element was the outermost one.
		com.aspose.drawing.internal.customdraw.TreeNode parent = null;
		// Pops before peeking, so parent is the element that encloses current and not current
		// itself.
		stack.pop();
		if (stack.size() != 0)
			parent = stack.peek();
		if (current.hasValue())
		{
			// The codec reads the closed element through this reader, while current still points
			// at that element, so its attribute and section lookups still resolve.
			SlideObject value = current.getValue().read(this);
			if (current.hasProperties())
			{
				// Property values are added as children only when the codec produced a
				// CompositeNode; for any other value they stay as properties and are not attached.
				CompositeNode parentValue = TypeHelper.as(value, CompositeNode.class);
				if (parentValue != null)
				{
					Iterator iterator = current.getPropertyValues().iterator();
					try
					{
						while (iterator.hasNext())
						{
							parentValue.addChild((SlideObject) iterator.next());
						}
					}
					finally
					{
						// The iterator is disposed even when addChild throws.
						if (TypeHelper.is(iterator, Disposable.class))
							((Disposable) iterator).dispose();
					}
				}
			}
			// A coded element becomes a named property of its parent; at the outermost level it
			// becomes the result instead.
			if (parent != null)
				parent.addProperty(current.getName(), value);
			else
				result = value;
		}
		else if (parent != null)
			parent.addChild(current);
		// Restores the enclosing element as current, so later setText and reads apply to it.
		current = parent;
	}
	
	public void setText(String content)
	{
		// Text that arrives when no element is open is ignored.
		if (current != null)
			current.setNamespace(content);
	}
	
	public SlideObject getResult()
	{
		return result;
	}
	
	/**
	 * Attribute name shared by readPen for the pen width.
	 */
	private static final String WIDTH_KEY = "Width";
	
	/**
	 * Returns the attribute named k. With no active scope it uses the current element's attribute
	 * map. With a scope it uses the scope root, and a null attribute value counts as missing.
	 * Either way, text[0] is null when the method returns false.
	 */
	public boolean tryReadString(final String k, final String[] text)
	{
		if (com.aspose.drawing.internal.customdraw.NodeScope.getCurrent() == null)
		{
			// containsKey is checked first, so an attribute that is present is reported as found
			// whatever text it holds.
			if (current.getAttributes().containsKey(k))
			{
				text[0] = current.getAttributes().getText(k);
				return true;
			}
		}
		else
		{
			com.aspose.drawing.internal.customdraw.TreeNode n = com.aspose.drawing.internal.customdraw.NodeScope.getCurrent().getRoot();
			if (n.hasAttributes())
			{
				text[0] = n.getAttributeValue(k);
				return text[0] != null;
			}
		}
		text[0] = null;
		return false;
	}
	
	/**
	 * Looks for a child section named k and returns its text; a section without text yields the
	 * empty string and still counts as found.
	 */
	public boolean readName(String k, String[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			String t = n.getNamespace();
			if (t == null)
				t = StringFormatter.EMPTY;
			value[0] = t;
			return true;
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Parses with the inherited culture; a missing attribute sets 0 and returns false, and text
	 * that cannot be parsed fails inside Single.parse rather than returning false.
	 */
	public boolean readFloat(final String k, final float[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			value[0] = Single.parse(t, culture);
			return true;
		}
		value[0] = 0f;
		return false;
	}
	
	/**
	 * Same pattern as readFloat, with double precision and a default of 0.
	 */
	public boolean readDouble(final String k, final double[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			value[0] = Double.parse(t, culture);
			return true;
		}
		value[0] = 0.00000000;
		return false;
	}
	
	/**
	 * Same pattern as readFloat for integers, parsed with the inherited culture and defaulting to
	 * 0.
	 */
	public boolean readInt(final String k, final int[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			value[0] = NumberFormatter.parseInt(t, culture);
			return true;
		}
		value[0] = 0;
		return false;
	}
	
	/**
	 * A missing attribute yields false both as the value and as the result, so callers must check
	 * the return value to tell it from an explicit false.
	 */
	public boolean readBoolean(final String k, final boolean[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			value[0] = BooleanUtils.parseBoolean(t);
			return true;
		}
		else
		{
			value[0] = false;
			return false;
		}
	}
	
	// Leaves value untouched when the attribute is missing.
	public boolean readEnum(final String k, final java.lang.Class enumType, final int[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			// The result is the enum's integer value, which is why callers pass an int holder.
			value[0] = EnumHelper.parseEnum(enumType, t);
			return true;
		}
		return false;
	}
	
	/**
	 * Splits on single spaces; for example "1 2.5 3" gives {1f, 2.5f, 3f}.
	 */
	public boolean readFloatArray(final String k, final float[][] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			// Adjacent spaces may yield empty tokens, which then go to Single.parse.
			String[] p1 = StringFormatter.split(t, ' ');
			value[0] = new float[p1.length];
			for (int i = 0; i < p1.length; ++i)
				value[0][i] = Single.parse(p1[i], culture);
			return true;
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Reads six space-separated numbers in order as the six Matrix2 constructor arguments; tokens
	 * after the sixth are ignored, and fewer than six tokens make the index lookups fail.
	 */
	public boolean readMatrix(final String k, final Matrix2[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			String[] p1 = StringFormatter.split(t, ' ');
			value[0] = new Matrix2(Single.parse(p1[0], culture), Single.parse(p1[1], culture), Single.parse(p1[2], culture), Single.parse(p1[3], culture), Single.parse(p1[4], culture), Single.parse(p1[5], culture));
			return true;
		}
		value[0] = null;
		return false;
	}
	
	public boolean readColor(final String k, final ArgbColor[] value)
	{
		String[] p = new String[]{null};
		boolean isContains = tryReadString(k, p);
		String t = p[0];
		if (isContains)
		{
			// The first character of the stored color is skipped before parsing.
			int r = com.aspose.drawing.internal.convert.HexConverter.parseHex(StringFormatter.substring(t, 1));
			// The whole parsed integer is passed as the packed ArgbColor value.
			value[0] = new ArgbColor(r);
			return true;
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Reads a section whose children each carry a Value color attribute. Children without one are
	 * skipped. An existing section with no usable children still returns true with an empty array.
	 */
	public boolean readColorList(final String k, final com.aspose.drawing.internal.brushes2.ArgbColor[][] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(n);
			try
			{
				List<ArgbColor> colors = new List<ArgbColor>();
				Iterator iterator = l.getRoot().getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						com.aspose.drawing.internal.customdraw.TreeNode c = (com.aspose.drawing.internal.customdraw.TreeNode) iterator.next();
						// Each child gets its own scope, so readColor("Value") reads that child's
						// attribute and not the list node's.
						com.aspose.drawing.internal.customdraw.NodeScope cLoad = new com.aspose.drawing.internal.customdraw.NodeScope(c);
						try
						{
							ArgbColor[] p1 = new ArgbColor[]{null};
							boolean isContains1 = readColor("Value", p1);
							ArgbColor r = p1[0];
							if (isContains1)
								colors.addItem(r);
						}
						finally
						{
							if (cLoad != null)
								cLoad.dispose();
						}
					}
				}
				finally
				{
					if (TypeHelper.is(iterator, Disposable.class))
						((Disposable) iterator).dispose();
				}
				value[0] = colors.toArray(new ArgbColor[0]);
				return true;
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Builds stops from children that have both Color and Position. Position is read only when
	 * Color was found, because && short-circuits. A child missing either attribute is skipped.
	 */
	public boolean readGradientStops(final String k, final GradientStop[][] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(n);
			try
			{
				List<GradientStop> gradientStops = new List<GradientStop>();
				Iterator iterator = l.getRoot().getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						com.aspose.drawing.internal.customdraw.TreeNode c = (com.aspose.drawing.internal.customdraw.TreeNode) iterator.next();
						com.aspose.drawing.internal.customdraw.NodeScope cLoad = new com.aspose.drawing.internal.customdraw.NodeScope(c);
						try
						{
							ArgbColor[] p1 = new ArgbColor[]{null};
							float[] p2 = new float[]{0f};
							boolean ok = readColor("Color", p1) && readFloat("Position", p2);
							ArgbColor c2 = p1[0];
							float position = p2[0];
							if (ok)
								gradientStops.addItem(new GradientStop(c2, position));
						}
						finally
						{
							if (cLoad != null)
								cLoad.dispose();
						}
					}
				}
				finally
				{
					if (TypeHelper.is(iterator, Disposable.class))
						((Disposable) iterator).dispose();
				}
				value[0] = gradientStops.toArray(new GradientStop[0]);
				return true;
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Finds the first child named k on the scope root, or on the current element when no scope is
	 * active; section[0] is null when nothing matches.
	 */
	public boolean tryGetSection(final String k, final com.aspose.drawing.internal.customdraw.TreeNode[] section)
	{
		if (com.aspose.drawing.internal.customdraw.NodeScope.getCurrent() == null)
			section[0] = current.hasChildren() ? current.findChild(k) : null;
		else
		{
			com.aspose.drawing.internal.customdraw.TreeNode n = com.aspose.drawing.internal.customdraw.NodeScope.getCurrent().getRoot();
			section[0] = n.hasChildren() ? n.findChild(k) : null;
		}
		return section[0] != null;
	}
	
	/**
	 * Finds a stored property value named k, which pop placed there from a child element's codec,
	 * using the same choice between scope root and current element as tryGetSection.
	 */
	public boolean tryGetValue(final String k, final SlideObject[] value)
	{
		if (com.aspose.drawing.internal.customdraw.NodeScope.getCurrent() == null)
			value[0] = current.hasProperties() ? current.getProperty(k) : null;
		else
		{
			com.aspose.drawing.internal.customdraw.TreeNode n = com.aspose.drawing.internal.customdraw.NodeScope.getCurrent().getRoot();
			value[0] = n.hasProperties() ? n.getProperty(k) : null;
		}
		return value[0] != null;
	}
	
	/**
	 * Returns every child section named k, not only the first as tryGetSection does.
	 */
	public IGenericEnumerable<com.aspose.drawing.internal.customdraw.TreeNode> getSections(String k)
	{
		if (com.aspose.drawing.internal.customdraw.NodeScope.getCurrent() == null)
			return current.findChildren(k);
		else
			return com.aspose.drawing.internal.customdraw.NodeScope.getCurrent().getRoot().findChildren(k);
	}
	
	/**
	 * Reads X and Y from the element being read; Y is not read if X is missing.
	 */
	public boolean readPointFFromXY(final PointF[] value)
	{
		float[] p = new float[]{0f};
		float[] p1 = new float[]{0f};
		boolean ok = readFloat("X", p) && readFloat("Y", p1);
		if (ok)
		{
			value[0] = new PointF(p[0], p1[0]);
			return true;
		}
		// On failure the empty point is cloned onto the caller's existing value[0], not assigned
		// to it.
		PointF.getEmpty().CloneTo(value[0]);
		return false;
	}
	
	/**
	 * Reads Width and Height from the element being read, under the same rules as
	 * readPointFFromXY.
	 */
	public boolean readSizeFFromWidthHeight(final SizeF[] value)
	{
		float[] p = new float[]{0f};
		float[] p1 = new float[]{0f};
		boolean ok = readFloat("Width", p) && readFloat("Height", p1);
		if (ok)
		{
			value[0] = new SizeF(p[0], p1[0]);
			return true;
		}
		SizeF.getEmpty().CloneTo(value[0]);
		return false;
	}
	
	/**
	 * X and Y are read while the scope on section k is open, so they come from that section.
	 */
	public boolean readPointF(final String k, final PointF[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(n);
			try
			{
				return readPointFFromXY(value);
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		// A missing section writes the empty point, converted from Point, onto value[0].
		Point.to_PointF(Point.getEmpty()).CloneTo(value[0]);
		return false;
	}
	
	public boolean readSizeF(final String k, final SizeF[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(n);
			try
			{
				return readSizeFFromWidthHeight(value);
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		SizeF.getEmpty().CloneTo(value[0]);
		return false;
	}
	
	/**
	 * All four of X, Y, Width and Height must be present inside section k; if any is missing,
	 * control leaves finally and falls through to the empty rectangle.
	 */
	public boolean readRectangleF(final String k, final RectangleF[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode n = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(n);
			try
			{
				float[] p1 = new float[]{0f};
				float[] p2 = new float[]{0f};
				float[] p3 = new float[]{0f};
				float[] p4 = new float[]{0f};
				boolean ok = readFloat("X", p1) && readFloat("Y", p2) && readFloat("Width", p3) && readFloat("Height", p4);
				if (ok)
				{
					value[0] = new RectangleF(p1[0], p2[0], p3[0], p4[0]);
					return true;
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		RectangleF.getEmpty().CloneTo(value[0]);
		return false;
	}
	
	/**
	 * Reads a link section. ActiveRect and JumpType are required. A Page number takes precedence
	 * over a Target string, and with neither, an anchor is built from the jump type. For example,
	 * ActiveRect plus JumpType plus Target and no Page gives Hyperlink(activeRect, target).
	 */
	public boolean readDestination(final String k, final Hyperlink[] value)
	{
		value[0] = null;
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode d = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope linkScope = new com.aspose.drawing.internal.customdraw.NodeScope(d);
			try
			{
				RectangleF activeRect = new RectangleF();
				RectangleF[] p1 = new RectangleF[]{activeRect};
				// ActiveRect is looked up as a child section of the link, because linkScope is
				// open.
				boolean isReturn = !readRectangleF("ActiveRect", p1);
				// p1[0] is copied back into activeRect whether or not the read succeeded.
				p1[0].CloneTo(activeRect);
				if (isReturn)
					return false;
				int[] p2 = new int[]{0};
				boolean isJumpCmd = readEnum("JumpType", SlideJump.class, p2);
				int jumpCmd = p2[0];
				if (!isJumpCmd)
					return false;
				int[] p3 = new int[]{0};
				boolean isPage = readInt("Page", p3);
				int page = p3[0];
				if (isPage)
				{
					value[0] = new Hyperlink(activeRect, page);
					return true;
				}
				String[] p4 = new String[]{null};
				boolean isT = tryReadString("Target", p4);
				String t = p4[0];
				if (isT)
				{
					value[0] = new Hyperlink(activeRect, t);
					return true;
				}
				value[0] = Hyperlink.createAnchor(activeRect, jumpCmd);
				return true;
			}
			finally
			{
				if (linkScope != null)
					linkScope.dispose();
			}
		}
		return false;
	}
	
	public boolean readCropRectangle(final String k, final RelativeMargins[] value)
	{
		// Cleared up front, so every false return leaves null.
		value[0] = null;
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode clip = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(clip);
			try
			{
				double[] p1 = new double[]{0.00000000};
				double[] p2 = new double[]{0.00000000};
				double[] p3 = new double[]{0.00000000};
				double[] p4 = new double[]{0.00000000};
				// All four crop values are required; reading stops at the first one that is
				// missing.
				boolean ok = readDouble("CropLeft", p1) && readDouble("CropRight", p2) && readDouble("CropTop", p3) && readDouble("CropBottom", p4);
				if (ok)
				{
					value[0] = new RelativeMargins(p1[0], p2[0], p3[0], p4[0]);
					return true;
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		return false;
	}
	
	public boolean readColorRange(final String k, final ColorRange[] value)
	{
		value[0] = null;
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isContains = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode range = p[0];
		if (isContains)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(range);
			try
			{
				ArgbColor[] p1 = new ArgbColor[]{null};
				ArgbColor[] p2 = new ArgbColor[]{null};
				// Both colors are required; note the reading order is High then Low, while the
				// constructor below takes Low first.
				boolean ok = readColor("HighColor", p1) && readColor("LowColor", p2);
				if (ok)
				{
					value[0] = new ColorRange(p2[0], p1[0]);
					return true;
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		return false;
	}
	
	/**
	 * Looks for k first as a child section and, failing that, as a stored property. Either lookup
	 * returns true even when the cast to StyledPath gives null.
	 */
	public boolean readElement(final String k, final StyledPath[] p)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] n = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		if (tryGetSection(k, n))
		{
			// For a section, the value is the section's first property, that is, the first coded
			// child pop attached to it.
			p[0] = TypeHelper.as(n[0].getFirstPropertyValue(), StyledPath.class);
			return true;
		}
		SlideObject[] value = new SlideObject[]{null};
		if (tryGetValue(k, value))
		{
			p[0] = TypeHelper.as(value[0], StyledPath.class);
			return true;
		}
		p[0] = null;
		return false;
	}
	
	/**
	 * Builds a pen from section k. Every attribute is optional and is applied only when present.
	 * The method returns true as soon as the section exists, even when no attribute was found.
	 */
	public boolean readPen(final String k, final Pen2[] pen)
	{
		pen[0] = null;
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode l = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope cl = new com.aspose.drawing.internal.customdraw.NodeScope(l);
			try
			{
				// Starts from the empty color; the brush read below can replace how the pen is
				// filled.
				pen[0] = new Pen2(ArgbColor.getEmpty());
				// The initial values of these holders are not used: readEnum leaves them untouched
				// when an attribute is missing, and the setter is then skipped.
				int[] alignment = new int[]{3};
				boolean isAlignment = readEnum("Alignment", Alignment.class, alignment);
				if (isAlignment)
					pen[0].setKind(alignment[0]);
				float[][] compoundArray = new float[][]{null};
				boolean isCompoundArray = readFloatArray("CompoundArray", compoundArray);
				if (isCompoundArray)
					pen[0].setCompoundArray(compoundArray[0]);
				int[] dashCap = new int[]{0};
				boolean isDashCap = readEnum("DashCap", DashCap.class, dashCap);
				if (isDashCap)
					pen[0].setDashCap(dashCap[0]);
				float[] dashOffset = new float[]{0f};
				boolean isDashOffset = readFloat("DashOffset", dashOffset);
				if (isDashOffset)
					pen[0].setDashScale(dashOffset[0]);
				float[][] dashPattern = new float[][]{null};
				boolean isDashPattern = readFloatArray("DashPattern", dashPattern);
				if (isDashPattern)
					pen[0].setDashPattern(dashPattern[0]);
				int[] dashStyle = new int[]{0};
				boolean isDashStyle = readEnum("DashStyle", DashStyle.class, dashStyle);
				if (isDashStyle)
					pen[0].setDashStyle(dashStyle[0]);
				int[] endCap = new int[]{0};
				boolean isEndCap = readEnum("EndCap", LineCap.class, endCap);
				if (isEndCap)
					pen[0].setEndCap(endCap[0]);
				int[] lineJoin = new int[]{1};
				boolean isLineJoin = readEnum("LineJoin", LineJoin.class, lineJoin);
				if (isLineJoin)
					pen[0].setLineJoin(lineJoin[0]);
				float[] miterLimit = new float[]{0f};
				boolean isMiterLimit = readFloat("MiterLimit", miterLimit);
				if (isMiterLimit)
					pen[0].setMiterLimit(miterLimit[0]);
				int[] startCap = new int[]{0};
				boolean isStartCap = readEnum("StartCap", LineCap.class, startCap);
				if (isStartCap)
					pen[0].setStartCap(startCap[0]);
				float[] width = new float[]{0f};
				boolean isWidth = readFloat(WIDTH_KEY, width);
				if (isWidth)
					pen[0].setWidth(width[0]);
				Brush2[] brush = new Brush2[]{null};
				// The brush is a child section of the pen section, because cl is still open.
				boolean isBrush = readBrush("Brush", brush);
				if (isBrush)
					pen[0].setBrush(brush[0]);
			}
			finally
			{
				if (cl != null)
					cl.dispose();
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Delegates to BrushReader, which reads through this reader while the scope on section k is
	 * open and sets result itself.
	 */
	public boolean readBrush(final String k, final Brush2[] result)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode l = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope cl = new com.aspose.drawing.internal.customdraw.NodeScope(l);
			try
			{
				return new BrushReader(this).readBrush(result);
			}
			finally
			{
				if (cl != null)
					cl.dispose();
			}
		}
		result[0] = null;
		return false;
	}
	
	/**
	 * SizePoints, Style and FamilyName are required. Capitals is optional, and readEnum leaves it
	 * at 1 when missing. A ResourceId switches from a family-name lookup to font data loaded from
	 * the resource table.
	 */
	public boolean readFont(final String k, final FontMetrics[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode fontNode = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(fontNode);
			try
			{
				float[] sizePoints = new float[]{0f};
				int[] style = new int[]{0};
				String[] familyName = new String[]{null};
				// Reading stops at the first required attribute that is missing, and the method
				// then returns null and false.
				boolean ok = readFloat("SizePoints", sizePoints) && readEnum("Style", FontStyle.class, style) && tryReadString("FamilyName", familyName);
				if (ok)
				{
					int[] capitals = new int[]{1};
					readEnum("Capitals", Capitalization.class, capitals);
					int[] resourceId = new int[]{0};
					boolean isLoadResourceId = readInt("ResourceId", resourceId);
					if (isLoadResourceId)
					{
						// Embedded font data stored as a resource.
						byte[] data = getResourceTable().getData(resourceId[0]);
						MemoryFontSource source = new MemoryFontSource(data);
						// Builds the font info straight from the resource bytes, with an empty
						// string as the second argument.
						FontInfo info = new CmapBuilder().build(source, StringFormatter.EMPTY);
						value[0] = new FontMetrics(sizePoints[0], style[0], info, capitals[0]);
					}
					else
					{
						// Without a ResourceId, the metrics are created from the family name
						// through the SystemFontPaths singleton.
						value[0] = SystemFontPaths.getInstance().createMetrics(familyName[0], sizePoints[0], style[0], capitals[0]);
					}
					return true;
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Reads a ResourceId from section k and returns the bytes stored under it in the resource
	 * table; a section without the id returns null and false.
	 */
	public boolean readResourceBytes(final String k, final byte[][] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode c = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(c);
			try
			{
				int[] id = new int[]{0};
				boolean isId = readInt("ResourceId", id);
				if (isId)
				{
					value[0] = getResourceTable().getData(id[0]);
					return true;
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Collects the text of each child of section k in order. An existing section with no children
	 * gives an empty list and true.
	 */
	public boolean readStringList(final String k, final List<String>[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode listNode = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(listNode);
			try
			{
				value[0] = new List<String>();
				Iterator iterator = l.getRoot().getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						com.aspose.drawing.internal.customdraw.TreeNode item = (com.aspose.drawing.internal.customdraw.TreeNode) iterator.next();
						com.aspose.drawing.internal.customdraw.NodeScope itemScope = new com.aspose.drawing.internal.customdraw.NodeScope(item);
						try
						{
							// loadHandlers reads the text of item, because itemScope makes item
							// the root of the active scope.
							value[0].addItem(loadHandlers());
						}
						finally
						{
							if (itemScope != null)
								itemScope.dispose();
						}
					}
				}
				finally
				{
					if (TypeHelper.is(iterator, Disposable.class))
						((Disposable) iterator).dispose();
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
			return true;
		}
		value[0] = null;
		return false;
	}
	
	/**
	 * Builds a dictionary from children that have both Name and Value attributes; a child lacking
	 * either is skipped. An existing section always returns true, even when it gives an empty
	 * dictionary.
	 */
	public boolean readStringDictionary(final String k, final com.aspose.drawing.system.collections.Generic.Dictionary<String, String>[] value)
	{
		com.aspose.drawing.internal.customdraw.TreeNode[] p = new com.aspose.drawing.internal.customdraw.TreeNode[]{null};
		boolean isLoad = tryGetSection(k, p);
		com.aspose.drawing.internal.customdraw.TreeNode dictionaryNode = p[0];
		if (isLoad)
		{
			com.aspose.drawing.internal.customdraw.NodeScope l = new com.aspose.drawing.internal.customdraw.NodeScope(dictionaryNode);
			try
			{
				value[0] = new Dictionary<String, String>();
				Iterator iterator = l.getRoot().getChildren().iterator();
				try
				{
					while (iterator.hasNext())
					{
						com.aspose.drawing.internal.customdraw.TreeNode n = (com.aspose.drawing.internal.customdraw.TreeNode) iterator.next();
						com.aspose.drawing.internal.customdraw.NodeScope itemScope = new com.aspose.drawing.internal.customdraw.NodeScope(n);
						try
						{
							String[] p1 = new String[]{null};
							String[] p2 = new String[]{null};
							// Value is read only when Name was found.
							boolean ok = tryReadString("Name", p1) && tryReadString("Value", p2);
							String k2 = p1[0];
							String v = p2[0];
							if (ok)
								value[0].addItem(k2, v);
						}
						finally
						{
							if (itemScope != null)
								itemScope.dispose();
						}
					}
				}
				finally
				{
					if (TypeHelper.is(iterator, Disposable.class))
						((Disposable) iterator).dispose();
				}
			}
			finally
			{
				if (l != null)
					l.dispose();
			}
			return true;
		}
		value[0] = null;
		return false;
	}
}

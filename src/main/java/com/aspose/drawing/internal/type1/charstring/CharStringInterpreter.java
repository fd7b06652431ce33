/*
 * Turns a Type 1 charstring into a glyph outline by dispatching each operator name to a handler.
 * Handlers pop their operands from the shared operand stack, with argChecker testing the depth
 * first, and append moves, lines, curves and stem data to glyphPath. Flex sequences are gathered
 * in flexState between othersubr 1 and 0, and othersubr 12 and 13 fill hintArgs. callsubr runs
 * subroutine bytes on this same instance, and activeSubroutines blocks re-entry into a subroutine
 * that is already running. seac builds an accented glyph from two glyphs fetched by name, and the
 * font program's glyph stack guards against cycles.
 */
package com.aspose.drawing.internal.type1.charstring;

import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonts2.FontProgram;
import com.aspose.drawing.internal.interpreter.NameDecrypter;
import com.aspose.drawing.internal.ranges.RangeSet;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.pscheck.PsStackChecker;
import com.aspose.drawing.internal.paths.PathBuilder;
import com.aspose.drawing.internal.curves.CubicBuilder;
import com.aspose.drawing.internal.curves.ContourData;
import com.aspose.drawing.internal.geometry.Point2;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.arithmetic.DoubleMath;
import com.aspose.drawing.internal.path.PathOperators;
import com.aspose.drawing.internal.path.PointSegment;
import com.aspose.drawing.internal.path.CurveSegment;
import com.aspose.drawing.internal.path.LineSegment;
import com.aspose.drawing.internal.path.MoveSegment;
import java.util.HashSet;
import java.util.Set;

public class CharStringInterpreter extends ForwardingContext
{
	/**
	 * Shared by all instances and set up once in the static block; accentChar uses it to turn a
	 * character code into a glyph name.
	 */
	private static NameDecrypter decrypter;
	private TokenSource charBuffer = new TokenSource();
	/**
	 * The font program supplies the segment cache, the font info with its bounding box, the glyph
	 * stack and glyph lookup by name.
	 */
	private FontProgram context;
	/**
	 * Glyph being built; it is passed to each new PathBuilder, and accentChar reads its min X and
	 * max Y.
	 */
	private GlyphOutline font;
	private PathBuilder glyphPath;
	private CubicBuilder flexState;
	private ContourData hintArgs;
	private PsStackChecker argChecker;
	/**
	 * Indices of the subroutines now running; callSubroutine skips an index already here, so a
	 * subroutine that reaches itself directly or indirectly is not entered again.
	 */
	private final Set<Integer> activeSubroutines = new HashSet<Integer>();
	
	static
	{
		decrypter = new NameDecrypter();
		decrypter.initialize();
	}
	
	/*
	The following operators are supported by the Type 1 charstring interpreter:
	hstem,   vstem,  vmoveto,  rlineto,    hlineto,   vlineto,     rrcurveto,      closepath,
	callsubr,return, hsbw,     endchar,    rmoveto,   hmoveto,     vhcurveto,      hvcurveto,
	dotsection,      vstem3,   hstem3,     seac,       sbw,       div,            callothersubr,
	pop,             setcurrentpoint
	*/
	private static final StringIndexMap operatorNames = new StringIndexMap("hstem", "vstem", "vmoveto",  "rlineto",     "hlineto",  "vlineto",     
		"rrcurveto", "closepath", "callsubr", "return",       "hsbw",   "endchar",     "rmoveto",   "hmoveto",     "vhcurveto",
		"hvcurveto", "dotsection", "vstem3",  "hstem3",       "seac",   "sbw",         "div",       "callothersubr", "pop",
		"setcurrentpoint");

	public CharStringInterpreter(InterpreterContext context, FontProgram program, GlyphOutline font)
	{
		super(context);
		this.context = program;
		this.font = font;
		// The checker wraps the same operand stack that the handlers pop from, so its depth tests
		// reflect exactly what those handlers will read.
		argChecker = new PsStackChecker(getOperandStack());
		initialize();
	}

	@Override
	public void reportOperator(String op)
	{
		// The index is the name's position in operatorNames, so the case numbers must follow that
		// list's order; for example "rmoveto" is entry 12 and goes to moveRelative. Any index
		// outside 0 to 24 matches no case and does nothing.
		int operatorId = operatorNames.indexOf(op);
		switch (operatorId)
		{
			case 0:
				addHorizontalStem();
				break;
			case 1:
				addVerticalStem();
				break;
			case 2:
				moveVertical();
				break;
			case 3:
				lineRelative();
				break;
			case 4:
				lineHorizontal();
				break;
			case 5:
				lineVertical();
				break;
			case 6:
				curveRelative();
				break;
			case 7:
				closePath();
				break;
			case 8:
				callSubroutine();
				break;
			case 9:
				returnFromSubroutine();
				break;
			case 10:
				setSideBearing();
				break;
			case 11:
				endChar();
				break;
			case 12:
				moveRelative();
				break;
			case 13:
				moveHorizontal();
				break;
			case 14:
				curveVerticalHorizontal();
				break;
			case 15:
				curveHorizontalVertical();
				break;
			case 16:
				dotSection();
				break;
			case 17:
				addVerticalStem3();
				break;
			case 18:
				addHorizontalStem3();
				break;
			case 19:
				accentChar();
				break;
			case 20:
				setSideBearingAndWidth();
				break;
			case 21:
				divide();
				break;
			case 22:
				callOtherSubroutine();
				break;
			case 23:
				popStack();
				break;				
			case 24:
				setCurrentPoint();
				break;
		}
	}
	
	/**
	 * Recreates glyphPath, flexState and hintArgs, which discards everything built so far; it runs
	 * from the constructor and again from hsbw and sbw.
	 */
	private void initialize()
	{
		glyphPath = new PathBuilder(font);
		flexState = new CubicBuilder(this);
		hintArgs = new ContourData();

		// process font bbox first
		if (!context.getCache().getSegments().containsType(TypeHelper.keyOf(RangeSet.class)))
		{
			// The bounding box goes into the shared cache only when no RangeSet is there yet, so
			// each font program gets it once, in left, bottom, right, top order.
			final RangeSet bbox = new RangeSet(context.getInfo().getFontBBox().getLeft(), 
				context.getInfo().getFontBBox().getBottom(), 
				context.getInfo().getFontBBox().getRight(), 
				context.getInfo().getFontBBox().getTop());
			context.getCache().getSegments().add(bbox);
		}
	}

	public final GlyphOutline getFont()
	{
		return font;
	}

	/**
	 * Closes the path builder and consumes no operands.
	 */
	public final void endChar()
	{
		glyphPath.close();
	}

    /*
    hsbw 13
    Sets left side bearing and character width.
    sbx wx hsbw –
    */
    public final void setSideBearing()
    {
        // check operands
        if (argChecker.hasTwoOperands())
        {
            // The width was pushed last ("sbx wx hsbw"), so it comes off first.
            double wx = getOperandStack().popReal();
            double sbx = getOperandStack().popReal();
            double startX = sbx;

			// clear glyph build buffer
			initialize();

            // The current point starts at (sbx, 0), so the first relative move of the glyph is
            // measured from the side bearing.
            getStackState().getContext().setCurrentPoint(new Point2(startX, 0));

            // add moveto vector
            glyphPath.moveTo(sbx, 0);

            // add horizontal segment
            glyphPath.lineTo(wx, 0);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    sbw 12 7
    Sets left side bearing and character width.
    sbx sby wx wy sbw –
    */
    public final void setSideBearingAndWidth()
    {
        // check operands
        if (argChecker.hasDepthAtLeast(4))
        {
            // Operands come off in reverse order; for example, a stack of 10 0 500 0 gives sbx 10,
            // sby 0, wx 500 and wy 0.
            double wy = getOperandStack().popReal();
            double wx = getOperandStack().popReal();
            double sby = getOperandStack().popReal();
            double sbx = getOperandStack().popReal();

			// clear glyph build buffer
			initialize();

            getStackState().getContext().setCurrentPoint(new Point2(sbx, sby));
            
			// add moveto vector
            glyphPath.moveTo(sbx, sby);

            // add width vector
            glyphPath.lineTo(wx, wy);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    closepath 9
    Closes the current sub-path
    */
    public final void closePath()
    {
        // close current sub-path
		PointSegment point = PathOperators.<PointSegment>closeSubpath(this);
        // closepath takes no operands; the closing point comes from PathOperators and is recorded
        // as a plain point.
        glyphPath.addPoint(point);
    }

    /*
    callsubr 10
    Executes a Subroutine
    i callsubr –
    */
    public final void callSubroutine()
    {
        // get index of the subr
        int elementId = TypeHelper.toInt(getOperandStack().popReal());
        // The index is consumed even when the call is skipped. The call runs only when the index
        // is within the subroutines array and is not already in activeSubroutines; otherwise it is
        // silently ignored. For example, 5.0 on the stack calls subroutine 5.
        if (elementId >= 0 && elementId < getOptions().subroutines.length && activeSubroutines.add(elementId))
        {
            // A separate buffer per call leaves the caller's position in its own charstring
            // untouched.
            TokenSource subrBuffer = new TokenSource();
            try
            {
			    subrBuffer.setBytes(getOptions().subroutines[elementId].getData());
                // Operators inside the subroutine dispatch back through reportOperator on this
                // instance, so they share the operand stack, current point and path.
                this.run(subrBuffer);
            } 
			finally 
			{
                // Runs even if execution throws, so the index is released and the same subroutine
                // can be called again later.
                subrBuffer.reset();
                activeSubroutines.remove(elementId);
            }
        }
    }

    /*
    return 11
    Returns from a Subroutine
    */
    public final void returnFromSubroutine()
    {
    }

    /*
    callothersubr 12 16
    Calls an other-subroutine
    argN ... arg0 n othersubrnum callothersubr
    */
    public final void callOtherSubroutine()
    {
        // check operands
        if (argChecker.hasTwoOperands())
        {
            // othersubrnum sits on top ("n othersubrnum callothersubr"), so it is popped before n.
            // With fewer than two operands the method does nothing and logs nothing.
            int othersubrnum = TypeHelper.toInt(getOperandStack().popReal());
            double n = getOperandStack().popReal();

			// Only numbers 12 and 13 consume the n arguments; for every other number they stay on
			// the operand stack, where later pop operators read them.
			if (othersubrnum == 3)
			{
				glyphPath.nextGroup();
			}
			else
            {
				// After flex begins, rmoveto and hmoveto feed points to flexState instead of
				// adding moves.
				if (othersubrnum == 1)
				{
					// flex begin
					flexState.begin();
				}
				else
				{
					if (othersubrnum == 2)
					{
						// flex point, nothing to do
					}
					else
					{
						// Ending flex turns the collected points into curves, which are appended
						// to the path in order.
						if (othersubrnum == 0)
						{
							// flex end
							flexState.finish();

							// join curves to contour
							for (CurveSegment curve : flexState.getCurves())
							{
								glyphPath.addCubic(curve);
							}
						}
						else
						{
							if (othersubrnum == 12 || othersubrnum == 13)
							{
								// n says how many values to take; for example, n of 4 pops four
								// values, top first, into hintArgs. Values gathered by 12 build up
								// until 13 uses them or initialize replaces hintArgs.
								int numArgs = TypeHelper.toInt(n);

								// get numArgs from PS stack
								for (int i = 0; i < numArgs; i++)
								{
									hintArgs.addValue(getOperandStack().popReal());
								}

								if (othersubrnum == 13)
								{
									// Number 13 also reopens the gathered data and passes its x
									// and y contours to the path.
									hintArgs.reopen();
									glyphPath.addContours(hintArgs.getXContours(), hintArgs.getYContours());
								}
							}
						}
					}
				}
			}
        }
    }

    /*
    pop 12 17
    Transfers a value from the othersubr return stack to the PostScript
    interpreter’s operand stack.
    – num pop num
    */
    public final void popStack()
    {
        // get value from PS stack
        double retValue = getOperandStack().popReal();

        // put same value to operand stack
        getOperandStack().push(retValue);
    }

    /*
    div 12 12
    Performs the division operation
    num1 num2 div quotient
    */
    public final void divide()
    {
        // num2 is on top and popped first as the divisor; for example, 10 4 div pushes 2.5.
        if (argChecker.hasTwoOperands())
        {
            // get arguments
            double num2 = getOperandStack().popReal();

            // divide
            double quotient = DoubleMath.divide(getOperandStack().popReal(), num2);

            // save result to operand stack
            getOperandStack().push(quotient);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    hvcurveto 31
    dx1 dx2 dy2 dy3 hvcurveto –
    */
    public final void curveHorizontalVertical()
    {
        // check operands
        if (argChecker.hasDepthAtLeast(4))
        {
            // Popped top first, so d2 to d5 are dx1, dx2, dy2 and dy3; the curve deltas become
            // (dx1, 0), (dx2, dy2) and (0, dy3). For example, 10 20 30 40 gives (10, 0), (20, 30)
            // and (0, 40).
            double d5 = getOperandStack().popReal();
            double d4 = getOperandStack().popReal();
            double d3 = getOperandStack().popReal();
            double d2 = getOperandStack().popReal();

			// add curve
            CurveSegment firstCurve = PathOperators.<CurveSegment>relativeCurveTo(this, d2, 0, d3, d4, 0, d5);
			glyphPath.addCubic(firstCurve);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    vhcurveto 30
    dy1 dx2 dy2 dx3 vhcurveto –
    */
    public final void curveVerticalHorizontal()
    {
        // check operands
        if (argChecker.hasDepthAtLeast(4))
        {
            // Popped top first, so d2 to d5 are dy1, dx2, dy2 and dx3; the curve starts vertical
            // and ends horizontal, with deltas (0, dy1), (dx2, dy2) and (dx3, 0).
            double d5 = getOperandStack().popReal();
            double d4 = getOperandStack().popReal();
            double d3 = getOperandStack().popReal();
            double d2 = getOperandStack().popReal();

			// add curve
			CurveSegment firstCurve = PathOperators.<CurveSegment>relativeCurveTo(this, 0, d2, d3, d4, d5, 0);
			glyphPath.addCubic(firstCurve);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    rrcurveto 8
    dx1 dy1 dx2 dy2 dx3 dy3 rrcurveto –
    */
    public final void curveRelative()
    {
        // check operands
        if (argChecker.hasDepthAtLeast(6))
        {
            // Operands come off in reverse, so d7 is dx1 and d2 is dy3; passing d7 down to d2
            // restores the source order.
            double d2 = getOperandStack().popReal();
            double d3 = getOperandStack().popReal();
            double d4 = getOperandStack().popReal();
            double d5 = getOperandStack().popReal();
            double d6 = getOperandStack().popReal();
            double d7 = getOperandStack().popReal();

			// add curve
			CurveSegment firstCurve = PathOperators.<CurveSegment>relativeCurveTo(this, d7, d6, d5, d4, d3, d2);
			glyphPath.addCubic(firstCurve);
        }
        else
        {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /*
    seac 12 6
    Standard encoding accented character
    asb adx ady bchar achar seac –
    */
    public final void accentChar()
    {
        // There is no depth check here: five values are popped top first, in the order achar,
        // bchar, ady, adx, asb.
        double achar = getOperandStack().popReal();
        double bchar = getOperandStack().popReal();
        double ady = getOperandStack().popReal();
        double adx = getOperandStack().popReal();
        double asb = getOperandStack().popReal();

        // If either code is already being composed higher up, the method stops, with its operands
        // already consumed, so a composite that refers back to itself cannot loop.
        if (context.getGlyphStack().contains(achar) || context.getGlyphStack().contains(bchar))
        {
            return;
        }

        // 0. Save to stack
        context.getGlyphStack().add(Double.valueOf(achar));
        context.getGlyphStack().add(Double.valueOf(bchar));

        // The finally block removes both codes, so the glyph stack is restored even if a lookup
        // throws.
        try
        {
            double xOffset = 0.0;
            double yOffset = 0.0;

            // 1. Read glyph for achar
            final GlyphName accentCharName = new GlyphName(decrypter.decrypt(TypeHelper.formatDouble(Double.valueOf(achar), 14)));
            // The lookup may yield null; a missing accent or base is skipped below, not treated as
            // an error.
            GlyphOutline accentChar = context.getGlyphByName(accentCharName.getName(), null);

            // 2. Read glyph for bchar
            final GlyphName baseCharName = new GlyphName(decrypter.decrypt(TypeHelper.formatDouble(Double.valueOf(bchar), 14)));
            GlyphOutline baseChar = context.getGlyphByName(baseCharName.getName(), null);

            // 3. Add accent char at defined offset
            if (baseChar != null)
            {
                // The offset is computed only when the base glyph exists, and it uses the glyph
                // being built: x = min X + adx - asb and y = max Y + ady. For example, min X 20,
                // adx 100 and asb 30 give an x of 90. Without a base glyph the accent is placed at
                // (0, 0).
                xOffset = getFont().getMinX() + adx - asb;
                yOffset = getFont().getMaxY() + ady;
            }
            if (accentChar != null)
            {
                glyphPath.addAllOffset(accentChar.getShapes(), xOffset, yOffset);
            }
            if (baseChar != null)
            {
                glyphPath.addAll(baseChar.getShapes());
            }
        }
        finally
        {
            // remove from processed stack
            context.getGlyphStack().remove(Double.valueOf(achar));
            context.getGlyphStack().remove(Double.valueOf(bchar));
        }
    }

    /*
    setcurrentpoint 12 33
    Sets the current point without performing a moveto operation
    x y setcurrentpoint –
    */
    public final void setCurrentPoint()
    {
        // Both coordinates are discarded and the current point is left unchanged.
        getOperandStack().popReal();
        getOperandStack().popReal();
    }

    public final void moveVertical()
    {
		if (argChecker.hasOperands())
		{
			// Unlike rmoveto and hmoveto, vmoveto always adds a move, even while flex is being
			// built.
			MoveSegment movePoint = PathOperators.<MoveSegment>relativeMoveTo(this, 0, getOperandStack().popReal());
            glyphPath.addMove(movePoint);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void moveRelative()
    {
		if (argChecker.hasTwoOperands())
		{
			// y is on top, so it is popped before x.
			double y = getOperandStack().popReal();
			double x = getOperandStack().popReal();
			// While flex is active the displacement becomes a flex point and no move is added to
			// the path.
			if (!flexState.isBuilding())
			{
				MoveSegment movePoint = PathOperators.<MoveSegment>relativeMoveTo(this, x, y);
				glyphPath.addMove(movePoint);
			}
			else
			{
				flexState.addPoint(x, y);
			}
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void moveHorizontal()
    {
		if (argChecker.hasOperands())
		{
			double x = getOperandStack().popReal();
			if (!flexState.isBuilding())
			{
				MoveSegment movePoint = PathOperators.<MoveSegment>relativeMoveTo(this, x, 0);
				glyphPath.addMove(movePoint);
			}
			else
			{
				flexState.addPoint(x, 0);
			}
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void lineRelative()
    {
		if (argChecker.hasTwoOperands())
		{
			// y must be popped before the call, because the x argument is popped inside the call
			// itself.
			double y = getOperandStack().popReal();
			LineSegment line = PathOperators.<LineSegment>relativeLineTo(this, getOperandStack().popReal(), y);
			glyphPath.addVector(line);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void lineHorizontal()
    {
		if (argChecker.hasOperands())
		{
			LineSegment line = PathOperators.<LineSegment>relativeLineTo(this, getOperandStack().popReal(), 0);
			glyphPath.addVector(line);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void lineVertical()
    {
		if (argChecker.hasOperands())
		{
			LineSegment line = PathOperators.<LineSegment>relativeLineTo(this, 0, getOperandStack().popReal());
			glyphPath.addVector(line);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void dotSection()
    {
		// no operation
	}

    public final void addVerticalStem3()
    {
		// The six vstem3 operands are popped and discarded with no depth check, so these hints
		// never reach the path.
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
	}

    public final void addHorizontalStem3()
    {
		// As with vstem3, the six hstem3 operands are popped and discarded unchecked.
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
		getOperandStack().popReal();
	}

    public final void addVerticalStem()
    {
		if (argChecker.hasTwoOperands())
		{
			double d2 = getOperandStack().popReal();
			double d1 = getOperandStack().popReal();
			// The pair is popped top first, so d1 is the first operand; vstem's pair goes to
			// addYSegment.
			glyphPath.addYSegment(d1, d2);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}

    public final void addHorizontalStem()
    {
		if (argChecker.hasTwoOperands())
		{
			double d2 = getOperandStack().popReal();
			double d1 = getOperandStack().popReal();
			// hstem's pair, in source order, goes to addXSegment.
			glyphPath.addXSegment(d1, d2);
		}
		else
		{
			getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
		}
	}
}

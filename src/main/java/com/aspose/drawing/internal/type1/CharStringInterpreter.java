/*
 * Builds a glyph outline by interpreting charstring operators. The nested Runner walks the byte
 * program, pushes numbers onto the operand stack and reports each operator name, and
 * reportOperator maps that name through operatorNames to a handler. Path handlers pop their
 * operands, often moving them in bulk into argStack with popArgs, and add move, line and curve
 * segments to the PathWriter through PathOperators. Stem and mask handlers only count hints in
 * hintCount. hintmask and cntrmask rely on a hand-off: the handler leaves a byte count on the
 * stack, the Runner pushes that many raw bytes and then reports a marker name that clears them. A
 * single operand left over before a move, stem, mask or endchar is passed to moveX.
 */
package com.aspose.drawing.internal.type1;

import com.aspose.drawing.internal.arithmetic.DoubleMath;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.parsing.TokenSource;
import com.aspose.drawing.internal.cffdata.FontContext;
import com.aspose.drawing.internal.font.TrueTypeFont;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.geometry.Point2;
import com.aspose.drawing.internal.path.CurveSegment;
import com.aspose.drawing.internal.path.LineSegment;
import com.aspose.drawing.internal.path.MoveSegment;
import com.aspose.drawing.internal.path.PathOperators;
import com.aspose.drawing.internal.path.PointSegment;
import com.aspose.drawing.internal.paths2.PathWriter;
import com.aspose.drawing.internal.postscript.context.ForwardingContext;
import com.aspose.drawing.internal.postscript.context.InterpreterContext;
import com.aspose.drawing.internal.postscript2.FontProgramInterpreter;
import com.aspose.drawing.internal.postscript2.TokenCursor;
import com.aspose.drawing.internal.pscheck.PsStackChecker;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.Random;

import java.util.Arrays;

public class CharStringInterpreter extends ForwardingContext {
    private PathWriter pathBuilder;
    private TrueTypeFont fontProgram;
    private FontContext glyphSource;
    /**
     * Scratch array that popArgs fills bottom-first. Path and stack-shuffling operators read their
     * operands from it by position, and popArgs indexes it by stack depth, so it holds up to 48
     * operands.
     */
    private double[] argStack;
    /**
     * Thirty-two slots written by put and read by get. Java zero-fills new arrays, so get on a
     * slot that was never written yields 0.
     */
    private double[] transientStore;
    /**
     * Created on the first random operator and reused after that.
     */
    private Random randomSource;
    /**
     * Running count of stem hints, one per operand pair, raised by every stem and mask handler and
     * reset only by initState; hintMask and cntrMask turn it into the number of mask bytes.
     */
    private int hintCount;
    /**
     * Bound to this interpreter's operand stack; it answers depth checks before a handler pops.
     */
    private PsStackChecker operandChecker;
    /**
     * Shared by all instances and loaded once in the static block below; seacAccent uses it to
     * turn a character code into the name of a component glyph.
     */
    private static StandardEncoding glyphNames = new StandardEncoding();

    static {
        glyphNames.load();
    }

    private GlyphOutline glyphOutline;

    /**
     * The font, glyph source and outline are stored before initState runs, because initState
     * builds the path writer from glyphOutline.
     */
    public CharStringInterpreter(InterpreterContext context, TrueTypeFont font, FontContext source, GlyphOutline outline) {
        super(context);
        this.fontProgram = font;
        this.glyphSource = source;
        this.glyphOutline = outline;
        initState();
    }

    /**
     * Resets per-glyph state: current point at the origin, a new writer over glyphOutline, fresh
     * zeroed scratch and storage arrays, and a hint count of 0. Calling it again replaces the
     * writer and both arrays, so earlier put values and the hint count are lost.
     */
    public final void initState() {
        getStackState().getContext().setCurrentPoint(new Point2(0.0, 0.0));
        pathBuilder = new PathWriter(glyphOutline);

        argStack = new double[48];
        transientStore = new double[32];
        hintCount = 0;
        operandChecker = new PsStackChecker(getOperandStack());
    }

    /**
     * Gets the writer that draws the glyph's path into its outline.
     */
    public final PathWriter getPathBuilder() {
        return pathBuilder;
    }

    public final GlyphOutline getGlyphOutline() {
        return glyphOutline;
    }

    @Override
    public void reportOperator(String name) {
        // Dispatches on the name's position in operatorNames, so each case number must match that
        // array's order. Any index without a case falls to default and the operator is ignored.
        switch (operatorNames.indexOf(name)  )
        {
            case 0 :
                hStem() ;
                break;
            case 1 :
                vStem() ;
                break;
            case 2 :
                vMoveTo() ;
                break;
            case 3 :
                rLineTo() ;
                break;
            case 4 :
                hLineTo() ;
                break;
            case 5 :
                vLineTo() ;
                break;
            case 6 :
                rrCurveTo() ;
                break;
            case 7 :
                callSubr() ;
                break;
            case 8 :
                returnOp() ;
                break;
            case 9 :
                endChar() ;
                break;
            case 10 :
                hStemHm() ;
                break;
            case 11 :
                hintMask() ;
                break;
            case 12 :
                cntrMask() ;
                break;
            case 13 :
                rMoveTo() ;
                break;
            case 14 :
                hMoveTo() ;
                break;
            case 15 :
                vStemHm() ;
                break;
            case 16 :
                rCurveLine() ;
                break;
            case 17 :
                rLineCurve() ;
                break;
            case 18 :
                vvCurveTo() ;
                break;
            case 19 :
                hhCurveTo() ;
                break;
            case 20 :
                callGsubr() ;
                break;
            case 21 :
                vhCurveTo() ;
                break;
            case 22 :
                hvCurveTo() ;
                break;
            case 23 :
                and() ;
                break;
            case 24 :
                or() ;
                break;
            case 25 :
                not() ;
                break;
            case 26 :
                abs() ;
                break;
            case 27 :
                add() ;
                break;
            case 28 :
                sub() ;
                break;
            case 29 :
                div() ;
                break;
            case 30 :
                neg() ;
                break;
            case 31 :
                eq() ;
                break;
            case 32 :
                drop() ;
                break;
            case 33 :
                put() ;
                break;
            case 34 :
                get() ;
                break;
            case 35 :
                ifElse() ;
                break;
            case 36 :
                random() ;
                break;
            case 37 :
                mul() ;
                break;
            case 38 :
                sqrt() ;
                break;
            case 39 :
                dup() ;
                break;
            case 40 :
                exch() ;
                break;
            case 41 :
                index() ;
                break;
            case 42 :
                roll() ;
                break;
            case 43 :
                hFlex() ;
                break;
            case 44 :
                flex() ;
                break;
            case 45 :
                hFlex1() ;
                break;
            case 46 :
                flex1() ;
                break;
            // Index 47 is the marker name the Runner reports after pushing hint mask bytes, so
            // clearing the stack here discards those bytes before the next operator.
            case 47 :
                clearStack() ;
                break;
            default :
                break;
        }
    }

    /**
     * Operands are taken from the top. With five operands, the top four go to seacAccent and the
     * single one left goes to moveX. With exactly one operand, only moveX runs. The writer's style
     * is cleared last.
     */
    public final void endChar() {
        flushPending();
        // Four remaining operands describe an accented character built from two glyphs.
        if (getOperandStack().count() >= 4) {
            seacAccent();
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        pathBuilder.clearStyle();
    }

    public final void seacAccent() {
        // Pops from the top: the first code, the second code, then the offset added to the y
        // position, then the one added to the x position. Both codes go into the font's glyph
        // table before the lookups and come out in finally, even if a lookup throws.
        int firstCode = TypeHelper.toInt(getOperandStack().pop());
        int secondCode = TypeHelper.toInt(getOperandStack().pop());
        double firstOffset = getOperandStack().pop();
        double secondOffset = getOperandStack().pop();
        // Codes already being composed are skipped to avoid endless recursion.
        if (!fontProgram.getGlyphTable().contains(firstCode) && !fontProgram.getGlyphTable().contains(secondCode)) {
            fontProgram.getGlyphTable().add(Integer.valueOf(firstCode));
            fontProgram.getGlyphTable().add(Integer.valueOf(secondCode));
            try {
                GlyphName firstName = new GlyphName(glyphNames.getName((char) firstCode));
                GlyphOutline firstOutline = fontProgram.getGlyph(firstName, null);

                GlyphName secondName = new GlyphName(glyphNames.getName((char) secondCode));
                GlyphOutline secondOutline = fontProgram.getGlyph(secondName, null);

                // Both offsets stay 0 when the second component is missing. Otherwise they are
                // measured from the current outline's left edge and top; for example, minX 10 and
                // secondOffset 5 give offsetX 15.
                double offsetX = 0;
                double offsetY = 0;

                if (secondOutline != null) {
                    offsetX = getGlyphOutline().getMinX() + secondOffset;
                    offsetY = getGlyphOutline().getMaxY() + firstOffset;
                }

                if (firstOutline != null) {
                    // Only the first component is shifted. The second is added at its own
                    // coordinates.
                    pathBuilder.addSegmentsOffset(firstOutline.getShapes(), offsetX, offsetY);
                }
                if (secondOutline != null) {
                    pathBuilder.addSegments(secondOutline.getShapes());
                }
            } finally {
                fontProgram.getGlyphTable().remove(Integer.valueOf(firstCode));
                fontProgram.getGlyphTable().remove(Integer.valueOf(secondCode));
            }
        }
    }
    /**
     * Pops dy, then dx, so the stack reads dx dy. A third operand beneath them goes to moveX. The
     * stack is cleared afterwards even on error, so stray operands never carry into the next
     * operator.
     */
    public final void rMoveTo() {
        // Closing here ends the previous subpath before the new one starts.
        flushPending();
        if (operandChecker.hasTwoOperands()) {
            double dy = getOperandStack().pop();
            double dx = getOperandStack().pop();
            if (getOperandStack().count() == 1) {
                moveX(getOperandStack().pop());
            }
            MoveSegment move = PathOperators.relativeMoveTo(this, dx, dy);
            pathBuilder.addMove(move);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    /**
     * Works like rMoveTo with one operand, for x only. A second operand beneath it goes to moveX.
     */
    public final void hMoveTo() {
        flushPending();
        if (operandChecker.hasOperands()) {
            double dx = getOperandStack().pop();
            if (getOperandStack().count() == 1) {
                moveX(getOperandStack().pop());
            }
            MoveSegment move = PathOperators.relativeMoveTo(this, dx, 0.0);
            pathBuilder.addMove(move);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    /**
     * Works like hMoveTo, but the single operand moves along y.
     */
    public final void vMoveTo() {
        flushPending();
        if (operandChecker.hasOperands()) {
            double dy = getOperandStack().pop();
            if (getOperandStack().count() == 1) {
                moveX(getOperandStack().pop());
            }
            MoveSegment move = PathOperators.relativeMoveTo(this, 0.0, dy);
            pathBuilder.addMove(move);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    /**
     * With count 0, every operand pair becomes a relative line and nothing is pushed back.
     */
    public final void rLineTo() {
        lineToPairs(0);
        getOperandStack().clear();
    }

    /**
     * Sets the writer's offset to the private dictionary's offsetX plus delta, with y always 0.
     * Every handler that finds exactly one leftover operand routes it here.
     */
    private void moveX(double delta) {
        double x = glyphSource.getPrivateDict().offsetX + delta;
        pathBuilder.setOffset(x, 0.0);
    }

    /**
     * Moves all operands into argStack, then draws lines from the bottom pair upward until only
     * count operands remain, and pushes those back for a following operator. Example: rlinecurve
     * with 10 operands calls this with 6, draws lines from operands 0–3, and pushes 4–9 back for
     * curveSegments.
     */
    public final void lineToPairs(int count) {
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount - count) {
            LineSegment line = PathOperators.relativeLineTo(this, argStack[index++], argStack[index++]);
            pathBuilder.addLine(line);
        }
        if (count > 0) {
            // Counting remaining down from count pushes argStack[n-count] first and argStack[n-1]
            // last, which keeps the original stack order. The >= 0 test skips slots when fewer
            // than count operands were present.
            for (int remaining = count; remaining > 0; remaining--) {
                if (operandCount - remaining >= 0) {
                    getOperandStack().push(argStack[operandCount - remaining]);
                }
            }
        }
    }

    public final void hLineTo() {
        lineAlternating(true);
        getOperandStack().clear();
    }

    public final void vLineTo() {
        lineAlternating(false);
        getOperandStack().clear();
    }

    /**
     * Draws one line per operand and switches axis after each. Example: hlineto 10 20 30 gives
     * lines (10,0), (0,20), (30,0); vlineto with the same operands gives (0,10), (20,0), (0,30).
     */
    private void lineAlternating(boolean horizontal) {
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount) {
            double value = argStack[index++];
            LineSegment line;
            if (horizontal) {
                line = PathOperators.relativeLineTo(this, value, 0.0);
            } else {
                line = PathOperators.relativeLineTo(this, 0.0, value);
            }
            pathBuilder.addLine(line);
            horizontal = !horizontal;
        }
    }

    public final void rrCurveTo() {
        curveSegments(0);
        getOperandStack().clear();
    }


    /**
     * Takes operands six at a time, as three relative point pairs per curve, until count remain,
     * then pushes those back as lineToPairs does. Example: rcurveline with 8 operands passes 2,
     * draws one curve from operands 0–5, and returns 6 and 7 for the closing line.
     */
    public final void curveSegments(int count) {
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount - count) {
            CurveSegment curve = PathOperators.relativeCurveTo(this,
                    argStack[index++], argStack[index++],
                    argStack[index++], argStack[index++],
                    argStack[index++], argStack[index++]);
            pathBuilder.addCurve(curve);
        }

        if (count > 0) {
            for (int remaining = count; remaining > 0; remaining--) {
                if (operandCount - remaining >= 0) {
                    getOperandStack().push(argStack[operandCount - remaining]);
                }
            }
        }
    }

    /**
     * When the operand count is not a multiple of four, the first operand is read once as an extra
     * value and passed as the second argument of the first curve only. Every curve's sixth
     * argument is 0. Example: operands v0..v4 give the single curve (v1, v0, v2, v3, v4, 0).
     */
    public final void hhCurveTo() {
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount) {
            double firstDx = 0;
            double lastDy = 0;
            if (index == 0 && operandCount % 4 > 0) {
                firstDx = argStack[index++];
            }
            CurveSegment curve = PathOperators.relativeCurveTo(this,
                    argStack[index++], firstDx,
                    argStack[index++], argStack[index++],
                    argStack[index++], lastDy);
            pathBuilder.addCurve(curve);
        }
        getOperandStack().clear();
    }

    public final void hvCurveTo() {
        curveAlternating(true);
        getOperandStack().clear();
    }


    /**
     * Reads four operands per curve and alternates between two layouts from one group of four to
     * the next: one starts along x and ends along y, the other the reverse. horizontalFirst picks
     * which layout group 0 uses. A single trailing operand, present when the count is not a
     * multiple of four, fills the otherwise zero final coordinate of the last curve.
     */
    public final void curveAlternating(boolean horizontalFirst) {
        // With six operands the first one is dropped and the other five are kept.
        if (getOperandStack().count() == 6) {
            double[] values = new double[5];
            for (int index = 0; index < values.length; index++) {
                values[index] = getOperandStack().pop();
            }
            getOperandStack().pop();
            for (int index = values.length - 1; index >= 0; index--) {
                getOperandStack().push(values[index]);
            }
        }
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount) {
            double arg1, arg2, arg3, arg4, arg5, arg6;
            // For hvcurveto (true), group 0 takes the else branch: operands 10 20 30 40 give the
            // curve (10, 0, 20, 30, 0, 40), and a fifth operand 50 makes it (10, 0, 20, 30, 50,
            // 40). Group 1 takes this branch and gives (0, a0, a1, a2, a3, extra).
            if (horizontalFirst ? (index / 4) % 2 != 0 : (index / 4) % 2 == 0) {
                arg1 = 0;
                arg2 = 0;
                arg3 = argStack[index++];
                arg4 = argStack[index++];
                arg5 = argStack[index++];
                arg6 = argStack[index++];
                if (index == operandCount - 1 && operandCount % 4 > 0) {
                    arg2 = argStack[index++];
                }
            } else {
                arg3 = 0;
                arg6 = 0;
                arg1 = argStack[index++];
                arg4 = argStack[index++];
                arg5 = argStack[index++];
                arg2 = argStack[index++];
                if (index == operandCount - 1 && operandCount % 4 > 0) {
                    arg6 = argStack[index++];
                }
            }
            // The layouts traced above depend on this argument order (arg1, arg3, arg4, arg5,
            // arg6, arg2); changing it moves values between axes.
            CurveSegment curve = PathOperators.relativeCurveTo(this, arg1, arg3, arg4, arg5, arg6, arg2);
            pathBuilder.addCurve(curve);
        }
    }

    /**
     * Curves take all but the last two operands; those two are pushed back and drawn as a final
     * line by lineToPairs(0).
     */
    public final void rCurveLine() {
        curveSegments(2);
        lineToPairs(0);
        getOperandStack().clear();
    }

    /**
     * Lines take all but the last six operands; the six pushed back become the final curve.
     */
    public final void rLineCurve() {
        lineToPairs(6);
        curveSegments(0);
        getOperandStack().clear();
    }

    public final void vhCurveTo() {
        curveAlternating(false);
        getOperandStack().clear();
    }

    /**
     * An extra leading operand goes into the first argument of the first curve only, and every
     * curve's fifth argument is 0. Example: operands v0..v3 give (0, v0, v1, v2, 0, v3).
     */
    public final void vvCurveTo() {
        int operandCount = popArgs();
        int index = 0;
        while (index < operandCount) {
            double firstDx = 0;
            double lastDx = 0;
            if (index == 0 && operandCount % 4 > 0) {
                firstDx = argStack[index++];
            }
            CurveSegment curve = PathOperators.relativeCurveTo(this,
                    firstDx, argStack[index++],
                    argStack[index++], argStack[index++],
                    lastDx, argStack[index++]);
            pathBuilder.addCurve(curve);
        }
        getOperandStack().clear();
    }

    /**
     * Needs 13 operands. The top one is popped and discarded, and the twelve beneath it, read
     * bottom-first as a0..a11, make the curves (a0..a5) and (a6..a11). The pops run top-down, so
     * arg12 holds a1 and the last pop, a0, is read inline as the first argument.
     */
    public final void flex() {
        if (operandChecker.hasDepthAtLeast(13)) {
            getOperandStack().pop();
            double arg2 = getOperandStack().pop();
            double arg3 = getOperandStack().pop();
            double arg4 = getOperandStack().pop();
            double arg5 = getOperandStack().pop();
            double arg6 = getOperandStack().pop();
            double arg7 = getOperandStack().pop();
            double arg8 = getOperandStack().pop();
            double arg9 = getOperandStack().pop();
            double arg10 = getOperandStack().pop();
            double arg11 = getOperandStack().pop();
            double arg12 = getOperandStack().pop();

            CurveSegment curve1 = PathOperators.relativeCurveTo(this, getOperandStack().pop(), arg12, arg11, arg10, arg9, arg8);
            pathBuilder.addCurve(curve1);


            CurveSegment curve2 = PathOperators.relativeCurveTo(this, arg7, arg6, arg5, arg4, arg3, arg2);
            pathBuilder.addCurve(curve2);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    /**
     * Seven operands a0..a6, read bottom-first, give the curves (a0, 0, a1, a2, a3, 0) and (a4, 0,
     * a5, 0, a6, 0), so only the first curve's second point changes y.
     */
    public final void hFlex() {
        if (operandChecker.hasDepthAtLeast(7)) {
            double arg1 = 0;
            double arg2 = getOperandStack().pop();
            double arg3 = 0;
            double arg4 = getOperandStack().pop();
            double arg5 = 0;
            double arg6 = getOperandStack().pop();
            double arg7 = 0;
            double arg8 = getOperandStack().pop();
            double arg9 = getOperandStack().pop();
            double arg10 = getOperandStack().pop();

            CurveSegment curve1 = PathOperators.relativeCurveTo(this, getOperandStack().pop(), 0.0, arg10, arg9, arg8, arg7);
            pathBuilder.addCurve(curve1);


            CurveSegment curve2 = PathOperators.relativeCurveTo(this, arg6, arg5, arg4, arg3, arg2, arg1);
            pathBuilder.addCurve(curve2);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    /**
     * Nine operands a0..a8 give the curves (a0, a1, a2, a3, a4, 0) and (a5, 0, a6, a7, a8, 0).
     * Both end points keep y unchanged, and the second curve's first point has y 0.
     */
    public final void hFlex1() {
        if (operandChecker.hasDepthAtLeast(9)) {
            double arg1 = 0;
            double arg2 = getOperandStack().pop();
            double arg3 = getOperandStack().pop();
            double arg4 = getOperandStack().pop();
            double arg5 = 0;
            double arg6 = getOperandStack().pop();
            double arg7 = 0;
            double arg8 = getOperandStack().pop();
            double arg9 = getOperandStack().pop();
            double arg10 = getOperandStack().pop();
            double arg11 = getOperandStack().pop();

            CurveSegment curve1 = PathOperators.relativeCurveTo(this, getOperandStack().pop(), arg11, arg10, arg9, arg8, arg7);
            pathBuilder.addCurve(curve1);
            CurveSegment curve2 = PathOperators.relativeCurveTo(this, arg6, arg5, arg4, arg3, arg2, arg1);
            pathBuilder.addCurve(curve2);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    public final void flex1() {
        // The top operand is popped before the depth check, so eleven operands are needed in all.
        // With a0..a9 beneath it, the curves are (a0..a5) and (a6, a7, a8, a9, plus last and 0 in
        // the order chosen below).
        double last = getOperandStack().pop();
        if (operandChecker.hasDepthAtLeast(10)) {
            double arg2 = 0;
            double arg3 = 0;
            double arg4 = getOperandStack().pop();
            double arg5 = getOperandStack().pop();
            double arg6 = getOperandStack().pop();
            double arg7 = getOperandStack().pop();
            double arg8 = getOperandStack().pop();
            double arg9 = getOperandStack().pop();
            double arg10 = getOperandStack().pop();
            double arg11 = getOperandStack().pop();
            double arg12 = getOperandStack().pop();
            double arg13 = getOperandStack().pop();

            // The last operand applies along the axis with the larger total displacement.
            if (MathUtil.abs(arg13 + arg11 + arg9 + arg7 + arg5)
                    > MathUtil.abs(arg12 + arg10 + arg8 + arg6 + arg4)) {
                arg3 = last;
            } else {
                arg2 = last;
            }
            CurveSegment curve1 = PathOperators.relativeCurveTo(this, arg13, arg12, arg11, arg10, arg9, arg8);
            pathBuilder.addCurve(curve1);
            CurveSegment curve2 = PathOperators.relativeCurveTo(this, arg7, arg6, arg5, arg4, arg3, arg2);
            pathBuilder.addCurve(curve2);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
        getOperandStack().clear();
    }

    // Stem hints are consumed without being applied.
    public final void hStem() {
        // Pops operand pairs from the top, one hint per pair, until fewer than two remain. A
        // single leftover, as with 5 operands (two pairs plus one), goes to moveX. With fewer than
        // two operands no hint is counted, but a lone operand still reaches moveX.
        if (operandChecker.hasTwoOperands()) {
            getOperandStack().pop();
            getOperandStack().pop();
            double stemStart = 0;
            double stemWidth = 0;
            hintCount++;
            while (getOperandStack().count() >= 2) {
                getOperandStack().pop();
                getOperandStack().pop();
                hintCount++;
            }
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        getOperandStack().clear();
    }

    /**
     * Same handling as hStem; the pairs only raise hintCount, which later sets the mask length.
     */
    public final void vStem() {
        if (operandChecker.hasTwoOperands()) {
            getOperandStack().pop();
            getOperandStack().pop();
            double stemStart = 0;
            double stemWidth = 0;
            hintCount++;
            while (getOperandStack().count() >= 2) {
                getOperandStack().pop();
                getOperandStack().pop();
                hintCount++;
            }
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        getOperandStack().clear();
    }

    /**
     * Same pair counting and single-operand handling as hStem.
     */
    public final void hStemHm() {
        if (operandChecker.hasTwoOperands()) {
            getOperandStack().pop();
            getOperandStack().pop();
            double stemStart = 0;
            double stemWidth = 0;
            hintCount++;
            while (getOperandStack().count() >= 2) {
                getOperandStack().pop();
                getOperandStack().pop();
                hintCount++;
            }
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        getOperandStack().clear();
    }

    /**
     * Same pair counting and single-operand handling as hStem.
     */
    public final void vStemHm() {
        if (operandChecker.hasTwoOperands()) {
            getOperandStack().pop();
            getOperandStack().pop();
            double stemStart = 0;
            double stemWidth = 0;
            hintCount++;
            while (getOperandStack().count() >= 2) {
                getOperandStack().pop();
                getOperandStack().pop();
                hintCount++;
            }
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        getOperandStack().clear();
    }

    public final void hintMask() {
        // Operand pairs still on the stack are counted as further hints before the mask is read.
        while (getOperandStack().count() > 1) {
            getOperandStack().pop();
            getOperandStack().pop();
            hintCount++;
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        // Clearing first leaves the byte count as the only operand, and the Runner pops it to
        // learn how many mask bytes follow. Example: 9 hints give (9 + 7) >> 3 = 2 bytes, since +
        // binds tighter than >> in Java.
        getOperandStack().clear();
        // Number of mask bytes: one bit per declared hint.
        getOperandStack().push((double) (hintCount + 7 >> 3));
    }

    /**
     * Same counting and byte-count push as hintMask, so both operators share hintCount.
     */
    public final void cntrMask() {
        while (getOperandStack().count() > 1) {
            getOperandStack().pop();
            getOperandStack().pop();
            hintCount++;
        }
        if (getOperandStack().count() == 1) {
            moveX(getOperandStack().pop());
        }
        getOperandStack().clear();
        getOperandStack().push((double) (hintCount + 7 >> 3));
    }

    /**
     * Also reached through the marker name the Runner reports after pushing mask bytes.
     */
    public final void clearStack() {
        getOperandStack().clear();
    }

    /**
     * Uses Math.abs rather than DoubleMath. When the checker fails, only an error is logged and
     * the stack is left as it was.
     */
    public final void abs() {
        if (operandChecker.hasOperands()) {
            double value = getOperandStack().pop();
            getOperandStack().push(Math.abs(value));
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void add() {
        if (operandChecker.hasTwoOperands()) {
            // The top operand is the right-hand value; the result takes the place of both
            // operands.
            double value = getOperandStack().pop();
            double sum = DoubleMath.add(getOperandStack().pop(), value);
            getOperandStack().push(sum);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void sub() {
        if (operandChecker.hasTwoOperands()) {
            // The lower operand minus the top one: 10 3 sub leaves 7.
            double value = getOperandStack().pop();
            double difference = DoubleMath.subtract(getOperandStack().pop(), value);
            getOperandStack().push(difference);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void div() {
        if (operandChecker.hasTwoOperands()) {
            // The lower operand is divided by the top one, through DoubleMath.divide.
            double value = getOperandStack().pop();
            double quotient = DoubleMath.divide(getOperandStack().pop(), value);
            getOperandStack().push(quotient);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void neg() {
        if (operandChecker.hasOperands()) {
            double negated = DoubleMath.negate(getOperandStack().pop());
            getOperandStack().push(negated);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void random() {
        if (randomSource == null) {
            randomSource = new Random();
        }
        double value = 0;
        // Draws again while the value is 0, so 0 is never pushed.
        while (value == 0) {
            value = randomSource.nextDouble();
        }
        getOperandStack().push(value);
    }

    public final void mul() {
        if (operandChecker.hasTwoOperands()) {
            double value = getOperandStack().pop();
            double product = DoubleMath.multiply(getOperandStack().pop(), value);
            getOperandStack().push(product);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void sqrt() {
        if (operandChecker.hasOperands()) {
            double root = DoubleMath.squareRoot(getOperandStack().pop());
            getOperandStack().push(root);
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    /**
     * No depth check here, unlike the arithmetic operators.
     */
    public final void drop() {
        getOperandStack().pop();
    }

    public final void exch() {
        double first = getOperandStack().pop();
        double second = getOperandStack().pop();
        getOperandStack().push(first);
        getOperandStack().push(second);
    }

    public final void index() {
        // Depth 0 means the top element. The stack is moved into argStack and pushed back
        // unchanged, then the chosen element is copied on top. Example: stack 5 6 7 with index 2
        // gives 5 6 7 5; a depth out of range pushes 0.
        long depth = TypeHelper.toLong(getOperandStack().pop());

        if (depth >= 0 && depth < getOperandStack().count()) {
            int operandCount = popArgs();
            double value = argStack[(int) (operandCount - 1 - depth)];
            for (int position = 0; position < operandCount; position++) {
                getOperandStack().push(argStack[position]);
            }
            getOperandStack().push(value);
        } else {
            getOperandStack().push(0.0);
        }
    }

    public final void roll() {
        // Pops the shift, then the element count. Example: stack 1 2 3 4 with count 3 and shift 1
        // gives pivot 0 and the result 1 4 2 3; shift -1 gives 1 3 4 2. If the test fails, both
        // parameters are already consumed and the rest of the stack stays as it was.
        long shift = TypeHelper.toLong(getOperandStack().pop());
        long count = TypeHelper.toLong(getOperandStack().pop());
        if (count > 0 && count <= getOperandStack().count() && shift >= -count && shift < count) {
            int operandCount = popArgs();
            // pivot is the index of the last element below the rolled block; elements 0..pivot are
            // pushed back first, in their original order.
            long pivot = operandCount - 1 - count;
            for (long j = 0; j <= pivot; ++j) {
                getOperandStack().push(argStack[(int) j]);
            }
            if (shift < 0) {
                for (long j = pivot + (int) MathUtil.abs(shift) + 1; j < operandCount; ++j) {
                    getOperandStack().push(argStack[(int) j]);
                }
                for (long j = pivot + 1; j < pivot + (int) MathUtil.abs(shift) + 1; ++j) {
                    getOperandStack().push(argStack[(int) j]);
                }
            } else {
                for (long j = operandCount - shift; j < operandCount; ++j) {
                    getOperandStack().push(argStack[(int) j]);
                }
                for (long j = pivot + 1; j < operandCount - shift; ++j) {
                    getOperandStack().push(argStack[(int) j]);
                }
            }
        }
    }

    public final void dup() {
        double value = getOperandStack().pop();
        getOperandStack().push(value);
        getOperandStack().push(value);
    }

    public final void put() {
        if (operandChecker.hasOperands()) {
            // The index comes off the top, so the stack reads value index. An index outside 0..31
            // drops the value.
            int index = TypeHelper.toInt(getOperandStack().pop());
            double value = getOperandStack().pop();
            if (index >= 0 && index < transientStore.length) {
                transientStore[index] = value;
            }
        }
    }

    public final void get() {
        if (operandChecker.hasOperands()) {
            // An index outside 0..31 pushes 0 instead.
            int index = TypeHelper.toInt(getOperandStack().pop());
            if (index >= 0 && index < transientStore.length) {
                getOperandStack().push(transientStore[index]);
            } else {
                getOperandStack().push(0.0);
            }
        }
    }

    public final void and() {
        if (operandChecker.hasTwoOperands()) {
            double value = getOperandStack().pop();
            // Any nonzero value counts as true; the result is always 1.0 or 0.0.
            if (getOperandStack().pop() != 0 && value != 0) {
                getOperandStack().push(1.0);
            } else {
                getOperandStack().push(0.0);
            }
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void or() {
        if (operandChecker.hasTwoOperands()) {
            double value = getOperandStack().pop();
            // The result is 0.0 only when both operands are 0.
            if (getOperandStack().pop() == 0 && value == 0) {
                getOperandStack().push(0.0);
            } else {
                getOperandStack().push(1.0);
            }
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void not() {
        if (operandChecker.hasOperands()) {
            if (getOperandStack().pop() != 0) {
                getOperandStack().push(0.0);
            } else {
                getOperandStack().push(1.0);
            }
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void eq() {
        if (operandChecker.hasTwoOperands()) {
            double value = getOperandStack().pop();
            // Exact double comparison; 1.0 means equal.
            if (getOperandStack().pop() == value) {
                getOperandStack().push(1.0);
            } else {
                getOperandStack().push(0.0);
            }
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void ifElse() {
        // The stack reads s1 s2 v1 v2 from the bottom, and s1 is kept when v1 ≤ v2, otherwise s2.
        // Example: 10 20 3 5 leaves 10.
        if (operandChecker.hasDepthAtLeast(4)) {
            double value1 = getOperandStack().pop();
            double value2 = getOperandStack().pop();
            double value3 = getOperandStack().pop();
            double value4 = getOperandStack().pop();
            if (value2 <= value1) {
                getOperandStack().push(value4);
            } else {
                getOperandStack().push(value3);
            }
        } else {
            getLogger().logError("PostScript error. Wrong operands for operator (see a stack for operator name).");
        }
    }

    public final void callSubr() {
        if (operandChecker.hasOperands()) {
            int glyphIndex = TypeHelper.toInt(getOperandStack().pop());
            int subrStart = 0;
            int subrEnd = 0;
            // The local subroutine bias is added to the operand to give the index. An index at or
            // beyond the count is skipped without an error.
            glyphIndex += glyphSource.getSubrBias().getValue();
            if (glyphIndex < glyphSource.getLocalSubrs().getCount()) {
                int[] xs = new int[]{subrStart};
                int[] ys = new int[]{subrEnd};
                // The one-element arrays act as out parameters that getRunBounds fills.
                glyphSource.getLocalSubrs().getRunBounds(glyphIndex, xs, ys);
                subrStart = xs[0];
                subrEnd = ys[0];
                // subrStart is the subroutine's offset in the index data, subrEnd its length
                run(new TokenSource(Arrays.copyOfRange(glyphSource.getLocalSubrs().getData(), subrStart, subrStart + subrEnd)));
            }
        }
    }

    public final void callGsubr() {
        if (operandChecker.hasOperands()) {
            int glyphIndex = TypeHelper.toInt(getOperandStack().pop());
            int subrStart = 0;
            int subrEnd = 0;
            // The global index is formed the same way, adding getFontInfo().getHigh() to the
            // operand before the bounds check.
            glyphIndex += fontProgram.getTables().getFontInfo().getHigh();
            if (glyphIndex < fontProgram.getTables().getGlobalSubrIndex().getCount()) {
                int[] xs = new int[]{subrStart};
                int[] ys = new int[]{subrEnd};

                fontProgram.getTables().getGlobalSubrIndex().getRunBounds(glyphIndex, xs, ys);
                subrStart = xs[0];
                subrEnd = ys[0];
                run(new TokenSource(Arrays.copyOfRange(fontProgram.getTables().getGlobalSubrIndex().getData(), subrStart, subrStart + subrEnd)));
            }
        }
    }


    /**
     * Does nothing; each subroutine is handed to run as a separate copy of its own bytes, and no
     * call frame is kept here.
     */
    public final void returnOp() {
    }

    // Moves all operands into argStack, bottom first, and returns how many there were.
    private int popArgs() {
        // The count is read before the loop drains the stack. Each pop goes to position count-1 of
        // the shrinking stack, so the bottom lands at 0: stack 1 2 3 gives argStack [1, 2, 3].
        int operandCount = getOperandStack().count();
        while (getOperandStack().count() > 0) {
            argStack[getOperandStack().count() - 1] = getOperandStack().pop();
        }
        return operandCount;
    }

    public final void flushPending() {
        // PathOperators supplies the closing segment for the current subpath; when it returns
        // null, nothing is added. This runs before each move and at endchar.
        PointSegment close = PathOperators.closeSubpath(this);
        if (close != null) {
            pathBuilder.addQuad(close);
        }
    }

    /**
     * Forty-eight names whose positions are the case labels in reportOperator. The last entry is
     * not a charstring operator but the marker the Runner reports after mask bytes, and it maps to
     * clearStack.
     */
    private static final StringIndexMap operatorNames = new StringIndexMap(new String[]{
            "hstem", "vstem", "vmoveto", "rlineto", "hlineto",
            "vlineto", "rrcurveto", "callsubr", "return",
            "endchar", "hstemhm", "hintmask", "cntrmask",
            "rmoveto", "hmoveto", "vstemhm", "rcurveline",
            "rlinecurve", "vvcurveto", "hhcurveto", "callgsubr",
            "vhcurveto", "hvcurveto", "and", "or", "not",
            "abs", "add", "sub", "div", "neg", "eq", "drop",
            "put", "get", "ifelse", "random", "mul", "sqrt",
            "dup", "exch", "index", "roll", "hflex", "flex",
            "hflex1", "flex1", "pickupyourfreakingmask"
    });

    /**
     * Runs a charstring byte program: numbers go onto the operand stack as doubles, and operators are
     * reported to the font program by name.
     */
    public static class Runner extends FontProgramInterpreter
    {
    	/**
    	 * Passed unchanged to each CharStringCursor that createCursor builds.
    	 */
    	private final int charStringType;

    	public Runner(int charStringType)
    	{
    		this.charStringType = charStringType;
    	}

    	public Runner(InterpreterOptions options, int charStringType)
    	{
    		super(options);

    		this.charStringType = charStringType;
    	}

    	@Override
    	protected void executeOperator(TokenCursor cursor)
    	{
    		CharStringCursor charStringCursor = (CharStringCursor)cursor;

    		// Type 2 is a real operand, 1 an integer widened to double so the stack holds only
    		// doubles, and 0 an operator. Any other type pushes nothing.
    		switch (charStringCursor.operandType())
    		{
    			case 2:
    				operandStack.push(charStringCursor.realOperand());
    				break;
    			case 1:
    				operandStack.push((double)charStringCursor.intOperand());
    				break;
    			case 0:
    			{
    				String operatorName = charStringCursor.operatorName();

    				// A cursor with no operator name goes to reportUnsupportedOperator instead of
    				// the font program.
    				if (operatorName == null)
    					reportUnsupportedOperator(operatorName);
    				else
    				{
    					// When the font program is CharStringInterpreter, hintmask and cntrmask
    					// leave the mask byte count on top of the stack, and the block below reads
    					// it.
    					getFontProgram().reportOperator(operatorName);

    					// The value on top of the operand stack gives the number of mask bytes that follow the operator;
    					// read them from the stream and push each one onto the operand stack
    					if (("hintmask".equals(operatorName) || "cntrmask".equals(operatorName))
    							&& operandStack.count() > 0)
    					{
    						// The mask length comes off the top of the stack before any mask bytes are
    						// pushed, so the bytes replace the count on the stack.
    						long count = TypeHelper.toInt64(getOperandStack().popNumber());

    						// Example: a count of 2 advances the cursor twice and pushes each raw
    						// byte as a double.
    						if (count != 0)
    							for (int i = 0; i < count; i++)
    							{
    								// Stops early at the end of the source, so fewer than count bytes
    								// may be pushed. The check keeps moveNext inside the source.
    								if (charStringCursor.getPosition() + 1 >= charStringCursor.getSource().length())
    									break;

    								charStringCursor.moveNext();

    								operandStack.push((double)charStringCursor.rawByte());
    							}

    						// This is reported after the mask bytes are on the stack, even when the
    						// loop stopped early or count was 0.
    						getFontProgram().reportOperator("pickupyourfreakingmask");
    					}
    				}
    			}
    		}
    	}

    	@Override
    	protected TokenCursor createCursor(TokenSource source)
    	{
    		// Every source is read with the charstring type fixed when this Runner was built.
    		return new CharStringCursor(source, charStringType);
    	}
    }
}

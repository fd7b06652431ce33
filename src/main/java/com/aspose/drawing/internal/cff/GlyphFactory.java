/*
 * Interprets a Type 2 charstring as a stack machine and turns its drawing operators into a
 * PathData outline. createGlyph builds a new factory for each glyph, so the operand stack, current
 * point, open contour and width live for one call only. run pushes operands and dispatches
 * operators, and it recurses through callSubroutine for local and global subroutines, which share
 * the same stack and point. moveTo, lineTo and curveBy append points to the open contour, and
 * closeContour moves each finished contour into the glyph. The advance width is decided once, by
 * the first stem, mask, moveto or endchar operator.
 */
package com.aspose.drawing.internal.cff;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.collections.Generic.Dictionary;

import java.util.ArrayList;

/**
 * Runs the Type 2 charstring of a CFF glyph and builds its outline: contours of on-curve points
 * (flagged) and cubic control points (unflagged), and its advance width.
 */
public final class GlyphFactory
{
    /**
     * Deepest subroutine nesting accepted: the top-level charstring runs at depth 0 and each call
     * adds one, so an eleventh nested call throws instead of recursing further.
     */
    private static final int MAX_SUBR_DEPTH = 10;

    /**
     * Local subroutines and the bias added to a callsubr operand before indexing them; a missing
     * field leaves the array null (calls are then skipped) and the bias 0.
     */
    private final Object[] subrs;
    private final long subrsBias;
    private final Object[] gsubrs;
    private final long gsubrsBias;
    /**
     * Width used when the first width-bearing operator has no extra operand; nominalWidth is the
     * base that such an operand is added to.
     */
    private final double defaultWidth;
    private final double nominalWidth;

    /**
     * Operand stack shared across subroutine calls; count is the number of live entries, and push
     * drops values beyond the 48 slots.
     */
    private final double[] stack = new double[48];
    private int count;
    /**
     * Storage for put and get; indices outside the 32 slots are ignored on put and read as 0 on
     * get.
     */
    private final double[] transientArray = new double[32];
    /**
     * Number of stem hints declared so far, needed to know how many mask bytes follow hintmask and
     * cntrmask.
     */
    private int stemCount;
    /**
     * Set by the first readWidth call even when no width is found, so no later operator can take
     * an operand as the width.
     */
    private boolean widthRead;
    private double width;
    /**
     * Absolute current point; every relative operand is added to it, and it carries over between
     * contours and subroutine calls.
     */
    private double x;
    private double y;
    /**
     * Open contour, or null between contours; closeContour resets it.
     */
    private PointPath contour;
    private final PathData glyph = new PathData();
    /**
     * Set by endchar; every active run loop checks it, so an endchar inside a subroutine also
     * stops its callers.
     */
    private boolean ended;

    private GlyphFactory(Dictionary<String, Object> fields)
    {
        subrs = (Object[]) fields.get_Item("subrs");
        subrsBias = toLong(fields.get_Item("subrsBias"));
        gsubrs = (Object[]) fields.get_Item("gsubrs");
        gsubrsBias = toLong(fields.get_Item("gsubrsBias"));
        defaultWidth = toDouble(fields.get_Item("defaultWidthX"));
        nominalWidth = toDouble(fields.get_Item("nominalWidthX"));
        // Stays the default unless readWidth finds an extra leading operand.
        width = defaultWidth;
    }

    /**
     * Builds the outline of a glyph from its charstring.
     *
     * @param charString the glyph's charstring bytes
     * @param fields the CFF table's fields: subrs, subrsBias, gsubrs, gsubrsBias, defaultWidthX
     *               and nominalWidthX
     * @param glyphIndex the glyph's index, kept as its count of the glyph order
     * @return the outline, with the advance width in getCount()
     */
    public static PathData createGlyph(Object charString, Dictionary<String, Object> fields, long glyphIndex)
    {
        GlyphFactory factory = new GlyphFactory(fields);
        factory.run(TypeHelper.castTo(charString, byte[].class), 0);
        // Closes a contour left open when the charstring ends without endchar; after endchar the
        // contour is already null and this does nothing.
        factory.closeContour();
        // Math.round rounds halves up, so a width of 500.5 is stored as 501.
        factory.glyph.setCount((int) Math.round(factory.width));
        return factory.glyph;
    }

    /**
     * A missing field gives 0; a value that is not a Number throws ClassCastException.
     */
    private static long toLong(Object value)
    {
        return value == null ? 0 : ((Number) value).longValue();
    }

    private static double toDouble(Object value)
    {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    private void run(byte[] code, int depth)
    {
        if (depth > MAX_SUBR_DEPTH)
        {
            throw new com.aspose.drawing.internal.Exceptions.Exception("Charstring subroutines nest too deep.");
        }
        int i = 0;
        // Stops at the end of the bytes or once endchar has set ended, including in a caller after
        // a subroutine's endchar.
        while (i < code.length && !ended)
        {
            int b0 = code[i++] & 0xFF;
            // Byte 28 and bytes 32 to 255 start numbers; the remaining values 0 to 31 are
            // operators.
            if (b0 >= 32 || b0 == 28)
            {
                i = readOperand(code, i, b0);
                continue;
            }
            switch (b0)
            {
                case 1: // hstem
                case 3: // vstem
                case 18: // hstemhm
                case 23: // vstemhm
                    // Stem operands come in pairs, so an odd count means a leading width; with 5
                    // operands the first is the width and 2 stems are added.
                    readWidth(count % 2 != 0);
                    stemCount += count / 2;
                    count = 0;
                    break;
                case 19: // hintmask
                case 20: // cntrmask
                    readWidth(count % 2 != 0);
                    // operands before the mask are an implicit vstem
                    stemCount += count / 2;
                    count = 0;
                    i += (stemCount + 7) / 8;
                    break;
                case 21: // rmoveto
                    // rmoveto takes two operands, so a third leading one is the width; hmoveto and
                    // vmoveto take one.
                    readWidth(count > 2);
                    moveTo(x + stack[0], y + stack[1]);
                    count = 0;
                    break;
                case 22: // hmoveto
                    readWidth(count > 1);
                    moveTo(x + stack[0], y);
                    count = 0;
                    break;
                case 4: // vmoveto
                    readWidth(count > 1);
                    moveTo(x, y + stack[0]);
                    count = 0;
                    break;
                case 5: // rlineto
                    // Takes operands in pairs; a trailing odd operand is ignored.
                    for (int k = 0; k + 1 < count; k += 2)
                    {
                        lineTo(x + stack[k], y + stack[k + 1]);
                    }
                    count = 0;
                    break;
                case 6: // hlineto
                case 7: // vlineto
                {
                    // hlineto starts horizontal, vlineto vertical, and each operand flips the
                    // direction: hlineto 10 20 goes to (x+10, y) then (x+10, y+20).
                    boolean horizontal = b0 == 6;
                    for (int k = 0; k < count; k++)
                    {
                        if (horizontal)
                        {
                            lineTo(x + stack[k], y);
                        }
                        else
                        {
                            lineTo(x, y + stack[k]);
                        }
                        horizontal = !horizontal;
                    }
                    count = 0;
                    break;
                }
                case 8: // rrcurveto
                    // Takes groups of six; leftover operands are ignored.
                    for (int k = 0; k + 5 < count; k += 6)
                    {
                        curveBy(stack[k], stack[k + 1], stack[k + 2], stack[k + 3], stack[k + 4], stack[k + 5]);
                    }
                    count = 0;
                    break;
                case 24: // rcurveline
                {
                    int k = 0;
                    // Draws curves until two operands remain, then one line: with 8 operands one
                    // curve uses stack[0..5] and the line uses stack[6] and stack[7].
                    for (; k + 5 < count - 2; k += 6)
                    {
                        curveBy(stack[k], stack[k + 1], stack[k + 2], stack[k + 3], stack[k + 4], stack[k + 5]);
                    }
                    lineTo(x + stack[k], y + stack[k + 1]);
                    count = 0;
                    break;
                }
                case 25: // rlinecurve
                {
                    int k = 0;
                    // Draws lines until six operands remain, then one curve: with 10 operands two
                    // lines use stack[0..3] and the curve uses stack[4..9].
                    for (; k + 1 < count - 6; k += 2)
                    {
                        lineTo(x + stack[k], y + stack[k + 1]);
                    }
                    curveBy(stack[k], stack[k + 1], stack[k + 2], stack[k + 3], stack[k + 4], stack[k + 5]);
                    count = 0;
                    break;
                }
                case 26: // vvcurveto
                {
                    int k = 0;
                    double dx1 = 0;
                    // An odd count means a leading dx1 for the first curve only; each curve starts
                    // vertically and ends with no x change.
                    if (count % 2 != 0)
                    {
                        dx1 = stack[k++];
                    }
                    for (; k + 3 < count; k += 4)
                    {
                        curveBy(dx1, stack[k], stack[k + 1], stack[k + 2], 0, stack[k + 3]);
                        dx1 = 0;
                    }
                    count = 0;
                    break;
                }
                case 27: // hhcurveto
                {
                    int k = 0;
                    double dy1 = 0;
                    // An odd count means a leading dy1 for the first curve only; each curve starts
                    // horizontally and ends with no y change.
                    if (count % 2 != 0)
                    {
                        dy1 = stack[k++];
                    }
                    for (; k + 3 < count; k += 4)
                    {
                        curveBy(stack[k], dy1, stack[k + 1], stack[k + 2], stack[k + 3], 0);
                        dy1 = 0;
                    }
                    count = 0;
                    break;
                }
                case 30: // vhcurveto
                case 31: // hvcurveto
                    // hvcurveto starts with a horizontal tangent and vhcurveto with a vertical
                    // one.
                    alternatingCurves(b0 == 31);
                    count = 0;
                    break;
                case 10: // callsubr
                    // Pops only the index; operands below it stay on the stack for the subroutine
                    // to use.
                    callSubroutine(subrs, subrsBias, depth);
                    break;
                case 29: // callgsubr
                    callSubroutine(gsubrs, gsubrsBias, depth);
                    break;
                case 11: // return
                    // Ends only this subroutine's run; the caller resumes after its call.
                    return;
                case 14: // endchar
                    readWidth(count % 2 != 0);
                    closeContour();
                    ended = true;
                    count = 0;
                    return;
                case 12:
                    // Two-byte operator; a 12 as the last byte is dropped.
                    if (i < code.length)
                    {
                        escape(code[i++] & 0xFF);
                    }
                    break;
                default:
                    // reserved operators clear the stack
                    count = 0;
                    break;
            }
        }
    }

    /**
     * Decodes one number and returns the index after it: 28 is a signed 16-bit value (0xFF 0xFE
     * gives -2), 32 to 246 is one byte, 247 to 254 take one more byte, and 255 is a 16.16 fixed
     * value.
     */
    private int readOperand(byte[] code, int i, int b0)
    {
        double value;
        if (b0 == 28)
        {
            value = (short) (((code[i] & 0xFF) << 8) | (code[i + 1] & 0xFF));
            i += 2;
        }
        else if (b0 <= 246)
        {
            // Covers -107 (byte 32) to 107 (byte 246), with 139 giving 0.
            value = b0 - 139;
        }
        else if (b0 <= 250)
        {
            // Covers 108 to 1131: byte 247 then 0 gives 108, byte 250 then 255 gives 1131.
            value = (b0 - 247) * 256 + (code[i++] & 0xFF) + 108;
        }
        else if (b0 <= 254)
        {
            // Mirror of the case above, covering -108 to -1131.
            value = -(b0 - 251) * 256 - (code[i++] & 0xFF) - 108;
        }
        else
        {
            int fixed = ((code[i] & 0xFF) << 24) | ((code[i + 1] & 0xFF) << 16) | ((code[i + 2] & 0xFF) << 8)
                    | (code[i + 3] & 0xFF);
            // For example, 0x00018000 divided by 65536 gives 1.5.
            value = fixed / 65536.0;
            i += 4;
        }
        push(value);
        return i;
    }

    private void push(double value)
    {
        if (count < stack.length)
        {
            stack[count++] = value;
        }
    }

    private double pop()
    {
        // An empty stack yields 0 instead of failing.
        return count > 0 ? stack[--count] : 0;
    }

    /**
     * The first stack-clearing operator may carry the width first: it is nominalWidthX plus that
     * operand, and the remaining operands move down.
     */
    private void readWidth(boolean hasWidth)
    {
        if (widthRead)
        {
            return;
        }
        // Marked before the check, so a first operator without a width still fixes the default
        // width for good.
        widthRead = true;
        if (hasWidth && count > 0)
        {
            width = nominalWidth + stack[0];
            // Shifts the operands down one slot so the operator sees its own arguments from
            // stack[0].
            System.arraycopy(stack, 1, stack, 0, count - 1);
            count--;
        }
    }

    private void callSubroutine(Object[] routines, long bias, int depth)
    {
        // The cast truncates toward zero; with a bias of 107 an operand of -107 selects routine 0.
        // An index out of range or a null array skips the call, and the popped index is lost.
        int index = (int) (pop() + bias);
        if (routines != null && index >= 0 && index < routines.length)
        {
            run(TypeHelper.castTo(routines[index], byte[].class), depth + 1);
        }
    }

    private void alternatingCurves(boolean horizontalFirst)
    {
        int k = 0;
        boolean horizontal = horizontalFirst;
        while (k + 3 < count)
        {
            // the optional last operand is the final curve's end offset across its direction
            double extra = count - k == 5 ? stack[k + 4] : 0;
            if (horizontal)
            {
                // A horizontal start makes the end tangent vertical, so the extra value is the
                // end's x offset.
                curveBy(stack[k], 0, stack[k + 1], stack[k + 2], extra, stack[k + 3]);
            }
            else
            {
                // A vertical start makes the end tangent horizontal, so the extra value is the
                // end's y offset.
                curveBy(0, stack[k], stack[k + 1], stack[k + 2], stack[k + 3], extra);
            }
            k += 4;
            horizontal = !horizontal;
        }
    }

    private void escape(int op)
    {
        switch (op)
        {
            case 35: // flex
                // Only the twelve curve operands are read; any thirteenth is left unused and both
                // curves are always drawn.
                curveBy(stack[0], stack[1], stack[2], stack[3], stack[4], stack[5]);
                curveBy(stack[6], stack[7], stack[8], stack[9], stack[10], stack[11]);
                count = 0;
                break;
            case 34: // hflex: the second curve mirrors the first one's rise back to the start
                curveBy(stack[0], 0, stack[1], stack[2], stack[3], 0);
                curveBy(stack[4], 0, stack[5], -stack[2], stack[6], 0);
                count = 0;
                break;
            case 36: // hflex1: the last point returns to the starting height
                curveBy(stack[0], stack[1], stack[2], stack[3], stack[4], 0);
                // The final dy cancels the other rises, dy1 + dy2 + dy5, so the end is level with
                // the start.
                curveBy(stack[5], 0, stack[6], stack[7], stack[8], -(stack[1] + stack[3] + stack[7]));
                count = 0;
                break;
            case 37: // flex1
            {
                double startX = x;
                double startY = y;
                // Totals of the first five delta pairs; the larger of them decides whether
                // stack[10] is the last x or the last y offset.
                double dx = stack[0] + stack[2] + stack[4] + stack[6] + stack[8];
                double dy = stack[1] + stack[3] + stack[5] + stack[7] + stack[9];
                curveBy(stack[0], stack[1], stack[2], stack[3], stack[4], stack[5]);
                if (Math.abs(dx) > Math.abs(dy))
                {
                    // The end x moves by stack[10] and y returns to startY: y already holds the
                    // first curve's end, so subtracting y + stack[7] + stack[9] leaves the offset
                    // needed.
                    curveBy(stack[6], stack[7], stack[8], stack[9], stack[10], startY - (y + stack[7] + stack[9]));
                }
                else
                {
                    // The end y moves by stack[10] and x returns to startX, worked the same way as
                    // the other branch.
                    curveBy(stack[6], stack[7], stack[8], stack[9], startX - (x + stack[6] + stack[8]), stack[10]);
                }
                count = 0;
                break;
            }
            case 3: // and
            {
                // The top of the stack is the second operand, so b is popped before a.
                double b = pop(), a = pop();
                push(a != 0 && b != 0 ? 1 : 0);
                break;
            }
            case 4: // or
            {
                double b = pop(), a = pop();
                push(a != 0 || b != 0 ? 1 : 0);
                break;
            }
            case 5: // not
                push(pop() == 0 ? 1 : 0);
                break;
            case 9: // abs
                push(Math.abs(pop()));
                break;
            case 10: // add
                push(pop() + pop());
                break;
            case 11: // sub
            {
                double b = pop(), a = pop();
                push(a - b);
                break;
            }
            case 12: // div
            {
                double b = pop(), a = pop();
                // Division by zero pushes 0.
                push(b == 0 ? 0 : a / b);
                break;
            }
            case 14: // neg
                push(-pop());
                break;
            case 15: // eq
                push(pop() == pop() ? 1 : 0);
                break;
            case 18: // drop
                pop();
                break;
            case 20: // put
            {
                // The index is on top and the value beneath it.
                int index = (int) pop();
                double value = pop();
                if (index >= 0 && index < transientArray.length)
                {
                    transientArray[index] = value;
                }
                break;
            }
            case 21: // get
            {
                int index = (int) pop();
                push(index >= 0 && index < transientArray.length ? transientArray[index] : 0);
                break;
            }
            case 22: // ifelse
            {
                // Operands are s1 s2 v1 v2 with v2 on top; s1 is pushed when v1 <= v2.
                double v2 = pop(), v1 = pop(), s2 = pop(), s1 = pop();
                push(v1 <= v2 ? s1 : s2);
                break;
            }
            case 23: // random: a number in (0, 1]
                push(1.0 - Math.random());
                break;
            case 24: // mul
                push(pop() * pop());
                break;
            case 26: // sqrt
                // Takes the root of the magnitude, so -4 gives 2.
                push(Math.sqrt(Math.abs(pop())));
                break;
            case 27: // dup
            {
                double value = pop();
                push(value);
                push(value);
                break;
            }
            case 28: // exch
            {
                double b = pop(), a = pop();
                push(b);
                push(a);
                break;
            }
            case 29: // index
            {
                int index = (int) pop();
                // Index 0 copies the top; a negative or out-of-range index copies the top too, or
                // pushes 0 on an empty stack.
                push(index < 0 || index >= count ? (count > 0 ? stack[count - 1] : 0) : stack[count - 1 - index]);
                break;
            }
            case 30: // roll
            {
                int shift = (int) pop();
                int n = (int) pop();
                if (n > 0 && n <= count)
                {
                    double[] part = new double[n];
                    System.arraycopy(stack, count - n, part, 0, n);
                    for (int k = 0; k < n; k++)
                    {
                        // Rotates the top n entries toward the top by shift: with a b c (c on
                        // top), n 3 and shift 1 the result is c a b, and floorMod makes shift -1
                        // give b c a.
                        stack[count - n + Math.floorMod(k + shift, n)] = part[k];
                    }
                }
                break;
            }
            default:
                // Unknown escape operators clear the stack.
                count = 0;
                break;
        }
    }

    private void moveTo(double newX, double newY)
    {
        // Closes the previous contour first, so each moveto starts a new contour whose first point
        // is on-curve.
        closeContour();
        x = newX;
        y = newY;
        contour = new PointPath();
        contour.addPoint(new Point2(true, x, y));
    }

    private void lineTo(double newX, double newY)
    {
        // Drawing with no open contour starts one at the current point, (0, 0) before any move.
        ensureContour();
        x = newX;
        y = newY;
        contour.addPoint(new Point2(true, x, y));
    }

    private void curveBy(double dx1, double dy1, double dx2, double dy2, double dx3, double dy3)
    {
        ensureContour();
        // Each control point is relative to the one before it, and the end point becomes the new
        // current point.
        double x1 = x + dx1;
        double y1 = y + dy1;
        double x2 = x1 + dx2;
        double y2 = y1 + dy2;
        x = x2 + dx3;
        y = y2 + dy3;
        contour.addPoint(new Point2(false, x1, y1));
        contour.addPoint(new Point2(false, x2, y2));
        contour.addPoint(new Point2(true, x, y));
    }

    private void ensureContour()
    {
        if (contour == null)
        {
            contour = new PointPath();
            contour.addPoint(new Point2(true, x, y));
        }
    }

    /**
     * Ends the open contour: an end point that repeats the start is dropped, since the contour
     * closes back to its first point.
     */
    private void closeContour()
    {
        if (contour == null)
        {
            return;
        }
        // Copies the points out of the PointPath so the repeated end point can be removed before
        // the contour is rebuilt.
        java.util.List<Point2> points = new ArrayList<Point2>();
        for (int k = 0; k < contour.size(); k++)
        {
            points.add(contour.getPoints().get_Item(k));
        }
        if (points.size() > 1)
        {
            Point2 first = points.get(0);
            Point2 last = points.get(points.size() - 1);
            // Only an on-curve end point equal to the first point is dropped; an off-curve one is
            // kept.
            if (last.isFlag() && last.getX() == first.getX() && last.getY() == first.getY())
            {
                points.remove(points.size() - 1);
            }
        }
        // A contour of one point, such as a moveto followed directly by another moveto, is not
        // added.
        if (points.size() > 1)
        {
            PointPath closed = new PointPath();
            for (Point2 point : points)
            {
                closed.addPoint(point);
            }
            glyph.getPaths().addItem(closed);
        }
        contour = null;
    }
}

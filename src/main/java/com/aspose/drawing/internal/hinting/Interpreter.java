/*
 * Runs TrueType hinting bytecode over the glyph zone and the twilight zone kept in a
 * GraphicsState2. A constructor takes a byte range and sizes the twilight zone from the maxp
 * table. run() clears the stack and the instruction counter, then hands the range to execute,
 * which decodes one opcode at a time in a single switch. Opcodes that set the freedom, projection
 * or dual vector call updateStrategies, so move, project and dualProject work along the current
 * vectors. CALL, LOOPCALL and user-defined instructions re-enter execute through call. Function
 * bodies are looked up first among this interpreter's own FDEFs and then in the font program
 * table.
 */
package com.aspose.drawing.internal.hinting;

import com.aspose.drawing.internal.fonts4.FontSpec;
import com.aspose.drawing.internal.fonts4.GlyphOutline;
import com.aspose.drawing.internal.fonttable.FpgmTable;
import com.aspose.drawing.internal.fonttable.TrueTypeFont;
import com.aspose.drawing.internal.glyphsources.GlyphSource;
import com.aspose.drawing.internal.outlines.OutlinePath;
import com.aspose.drawing.internal.state3.ByteSlice;
import com.aspose.drawing.internal.state3.GraphicsState2;
import com.aspose.drawing.internal.state3.PathPair;
import com.aspose.drawing.internal.state3.SliceMap;
import com.aspose.drawing.internal.state3.Vector2;
import com.aspose.drawing.internal.strategies.CoordinateStrategy;
import com.aspose.drawing.internal.strategies.DirectionalStrategy;
import com.aspose.drawing.internal.strategies.ScalarStrategy;
import com.aspose.drawing.internal.strategies.VerticalStrategy;

/**
 * Runs TrueType instructions (the font program, the control value program or a glyph's
 * instructions) on the points of the glyph zone and the twilight zone.
 * <p>
 * The graphics state lives in {@link GraphicsState2}: xAxis, yAxis and baseAxis are the freedom,
 * projection and dual projection vectors, xStrategy moves points along the freedom vector and
 * yStrategy/zStrategy measure along the projection and dual projection vectors; phase, cursor and
 * index are the reference points rp0, rp1 and rp2; widthIndex, heightIndex and depthIndex the zone
 * pointers zp0, zp1 and zp2 (0 the twilight zone held in pathCopy, 1 the glyph zone held in path);
 * fillRule the loop counter; mode the round state with the super round period, phase and
 * threshold in dashArray; alpha the minimum distance, spacing the control value cut-in, offsetX and
 * offsetY the single width cut-in and value (in pixels); enabled the auto flip; sampleCount and
 * sampleDepth the delta base and shift; gridSize the instruction control; clipDepth and hasClip the
 * scan control; properties the storage area. Coordinates are in pixels; stack values that are
 * distances are in 26.6 fixed point.
 */
public class Interpreter {
    /**
     * The graphics state that the instructions read and change.
     */
    public GraphicsState2 state;

    /**
     * Caps the opcodes executed in one run, nested calls included, because a JMPR, JROT or JROF
     * with a backward offset can loop; execute throws once the count passes it.
     */
    private static final int MAX_INSTRUCTIONS = 1000000;

    /**
     * The bytes to run, from start up to end; end is exclusive (one past the ByteSlice's inclusive
     * end).
     */
    private final byte[] code;
    private final int start;
    private final int end;
    /**
     * Supplies the font tables (maxp, head, fpgm) and the control value array. When it is null,
     * CVT reads give 0 and FUnit values pass through unscaled.
     */
    private final GlyphSource reader;
    /**
     * Its size, rounded, is the ppem used by MPPEM, MPS and the delta instructions; a null spec
     * gives 0.
     */
    private final FontSpec spec;
    /**
     * The functions (FDEF) and instructions (IDEF) defined by the program that this interpreter runs.
     */
    protected final SliceMap functions = new SliceMap();
    /**
     * IDEF bodies keyed by opcode. They are consulted only in the default branch, so they cannot
     * replace an opcode that the switch already handles.
     */
    private final SliceMap instructionDefs = new SliceMap();
    /**
     * Whether CALL looks for functions in the font program as well.
     */
    protected boolean useFontFunctions = true;
    /**
     * Whether only the pushes and the definitions run, as when a font program is read for its
     * functions.
     */
    protected boolean definitionsOnly;
    /**
     * The operand stack; sp is the number of values on it, and push doubles the array when it is
     * full.
     */
    private int[] stack = new int[64];
    private int sp;
    /**
     * Nesting depth of call; it is limited to 64 and restored in a finally block, so it comes back
     * down even after an exception.
     */
    private int callDepth;
    /**
     * Opcodes executed since run() began, compared against MAX_INSTRUCTIONS.
     */
    private int executed;

    /**
     * Creates an interpreter of a glyph's instructions.
     *
     * @param glyph  The glyph, whose shape builder is an OutlinePath holding the instructions.
     * @param reader The glyph source of the font.
     * @param spec   The size and style.
     * @param state  The graphics state left by the control value program.
     */
    public Interpreter(GlyphOutline glyph, GlyphSource reader, FontSpec spec, GraphicsState2 state) {
        // The cast needs the glyph's shape builder to be an OutlinePath; any other builder throws
        // ClassCastException here.
        this(((OutlinePath) glyph.getShapeBuilder()).instructions, reader, spec, state);
    }

    /**
     * Creates an interpreter of a program with a new graphics state.
     *
     * @param program The instructions.
     * @param reader  The glyph source of the font.
     * @param spec    The size and style.
     */
    public Interpreter(byte[] program, GlyphSource reader, FontSpec spec) {
        // A new GraphicsState2, so the vectors, zone pointers and round state start from that
        // class's defaults rather than from a CVT program's state.
        this(program, reader, spec, new GraphicsState2());
    }

    /**
     * Creates an interpreter of a slice of instructions.
     *
     * @param slice  The instructions.
     * @param reader The glyph source of the font.
     * @param spec   The size and style.
     * @param state  The graphics state.
     */
    public Interpreter(ByteSlice slice, GlyphSource reader, FontSpec spec, GraphicsState2 state) {
        this.code = slice.getBytes();
        this.start = slice.getOffset();
        // ByteSlice ends are inclusive, so one is added to get the exclusive limit that execute
        // expects.
        this.end = slice.getEnd() + 1;
        this.reader = reader;
        this.spec = spec;
        this.state = state;
        // Builds the three strategies from the vectors of the state passed in before any
        // instruction runs; a state left by the CVT program keeps its vectors.
        updateStrategies();
        // The twilight zone holds as many points as the maxp table says.
        TrueTypeFont font = reader == null ? null : reader.getTransform();
        if (font != null && font.getMaxpTable() != null) {
            // The count is read as an unsigned 16-bit value. The zone is replaced only when it is
            // missing or too small, so a larger twilight zone from an earlier program is kept
            // along with its points.
            int twilight = font.getMaxpTable().getMaxTwilightPoints() & 0xFFFF;
            if (state.pathCopy == null || state.pathCopy.getPath().pointCount < twilight) {
                state.pathCopy = new PathPair(OutlinePath.createWithPoints(twilight));
            }
        }
    }

    private Interpreter(byte[] program, GlyphSource reader, FontSpec spec, GraphicsState2 state) {
        // A null program becomes an empty array, so run() then executes nothing.
        this(new ByteSlice(program == null ? new byte[0] : program), reader, spec, state);
    }

    /**
     * Rounds a value to the 1/64 pixel grid of the instructions.
     *
     * @param value The value in pixels.
     * @return The rounded value.
     */
    public static double round(double value) {
        // For example, 1.01 px gives 64.64, which rounds to 65 and returns 1.015625.
        return Math.round(value * 64.0) / 64.0;
    }

    /**
     * Runs the instructions.
     */
    public void run() {
        // Only the stack and the counter are reset. The graphics state, the twilight zone and the
        // FDEFs stay, so a second run continues from what the first one left.
        sp = 0;
        executed = 0;
        execute(code, start, end);
    }

    // ---- stack ----

    private void push(int value) {
        // Grows by doubling, for example 64 to 128, keeping the first sp values.
        if (sp == stack.length) {
            int[] grown = new int[stack.length * 2];
            System.arraycopy(stack, 0, grown, 0, sp);
            stack = grown;
        }
        stack[sp++] = value;
    }

    private int pop() {
        if (sp == 0) {
            throw new IllegalStateException("Hinting stack underflow");
        }
        return stack[--sp];
    }

    // ---- zones and points ----

    private PathPair zone(int number) {
        // Zone 0 is the twilight zone (pathCopy); every other number, not just 1, selects the
        // glyph zone. Each access makes the touched arrays long enough before a flag is written.
        PathPair pair = number == 0 ? state.pathCopy : state.path;
        ensureTouched(pair.getPath());
        return pair;
    }

    private static void ensureTouched(OutlinePath path) {
        // Extends the touched flags to the larger of pointCount and the coordinate array length;
        // old flags are copied over and new entries start false.
        int n = Math.max(path.pointCount, path.xCoordinates.length);
        if (path.xTouched.length < n) {
            boolean[] x = new boolean[n];
            System.arraycopy(path.xTouched, 0, x, 0, path.xTouched.length);
            path.xTouched = x;
        }
        if (path.yTouched.length < n) {
            boolean[] y = new boolean[n];
            System.arraycopy(path.yTouched, 0, y, 0, path.yTouched.length);
            path.yTouched = y;
        }
    }

    private int project(PathPair zone, int point) {
        OutlinePath p = zone.getPath();
        // Current position along the projection vector in 26.6, rounded. A yStrategy value of 1.5
        // px gives 96.
        return toFixed(state.yStrategy.evaluate(p.xCoordinates[point], p.yCoordinates[point]));
    }

    private int dualProject(PathPair zone, int point) {
        // Measures the original outline (getPathCopy) along the dual projection vector, as MD[1],
        // GC[1], IP and MDRP/MIRP need.
        OutlinePath p = zone.getPathCopy();
        return toFixed(state.zStrategy.evaluate(p.xCoordinates[point], p.yCoordinates[point]));
    }

    private void move(PathPair zone, int point, int distance) {
        // Distances arrive in 26.6 and are divided by 64 so the strategy moves the point in pixels
        // along the freedom vector.
        state.xStrategy.contribute(zone.getPath(), point, distance / 64.0);
    }

    private static int toFixed(double pixels) {
        // Pixels to 26.6 with rounding: 0.3 px gives 19.2, which rounds to 19.
        return (int) Math.round(pixels * 64.0);
    }

    private static double f2dot14(int value) {
        // The cast keeps the low 16 bits as signed F2Dot14: 0x4000 gives 1.0, 0xC000 gives -1.0
        // and 0x2000 gives 0.5.
        return (short) value / 16384.0;
    }

    private void updateStrategies() {
        Vector2 f = state.xAxis;
        Vector2 p = state.yAxis;
        // Dot product of the freedom and projection vectors. It is kept as the freedom strategy's
        // scale and in state.scale, while the projection and dual strategies use scale 1.
        double dot = f.getVectorX() * p.getVectorX() + f.getVectorY() * p.getVectorY();
        // A nearly perpendicular pair (|dot| below 1/16) is given scale 1, so the scale never has
        // magnitude below 1/16.
        if (Math.abs(dot) < 1.0 / 16) {
            dot = 1.0;
        }
        state.scale = dot;
        state.xStrategy = strategyFor(f, dot);
        state.yStrategy = strategyFor(p, 1.0);
        state.zStrategy = strategyFor(state.baseAxis, 1.0);
    }

    private static CoordinateStrategy strategyFor(Vector2 v, double scale) {
        // The comparison is exact: only (1,0) gets the scalar strategy and only (0,1) the vertical
        // one, while a vector such as (0.99999, 0.001) gets the directional strategy.
        if (v.getVectorX() == 1.0 && v.getVectorY() == 0.0) {
            return new ScalarStrategy(scale);
        }
        if (v.getVectorX() == 0.0 && v.getVectorY() == 1.0) {
            return new VerticalStrategy(scale);
        }
        return new DirectionalStrategy(v, scale);
    }

    private void setVectorToLine(Vector2 target, boolean perpendicular, boolean original) {
        // p2 is popped first, so p1 is the deeper value. p1 is read in zp1 and p2 in zp2, from the
        // original outline when original is set.
        int p2 = pop();
        int p1 = pop();
        PathPair z1 = zone(state.heightIndex);
        PathPair z2 = zone(state.depthIndex);
        OutlinePath a = original ? z1.getPathCopy() : z1.getPath();
        OutlinePath b = original ? z2.getPathCopy() : z2.getPath();
        double dx = a.xCoordinates[p1] - b.xCoordinates[p2];
        double dy = a.yCoordinates[p1] - b.yCoordinates[p2];
        // Coincident points give no direction, so the x axis is used instead.
        if (dx == 0 && dy == 0) {
            dx = 1;
        }
        if (perpendicular) {
            // Rotates (dx, dy) a quarter turn counterclockwise to give the perpendicular.
            target.setNormalized(-dy, dx);
        }
        else {
            target.setNormalized(dx, dy);
        }
    }

    // ---- rounding ----

    private int roundValue(int d) {
        // Rounds a 26.6 distance by the round state; a negative value is rounded by its magnitude
        // and then negated. To grid: 95 gives 64 and 96 gives 128. Half grid: 70 gives 96. Double
        // grid: 40 gives 32. Down: 127 gives 64. Up: 65 gives 128. Mode 5 (ROFF) and any other
        // value fall to the default and leave the value unchanged.
        switch (state.mode) {
            case 0: // to half grid
                return d >= 0 ? (d & ~63) + 32 : -((-d & ~63) + 32);
            case 1: // to grid
                return d >= 0 ? (d + 32) & ~63 : -((-d + 32) & ~63);
            case 2: // to double grid
                return d >= 0 ? (d + 16) & ~31 : -((-d + 16) & ~31);
            case 3: // down to grid
                return d >= 0 ? d & ~63 : -(-d & ~63);
            case 4: // up to grid
                return d >= 0 ? (d + 63) & ~63 : -((-d + 63) & ~63);
            case 6:
            // Period, phase and threshold from superRound, in 26.6. With period 64, phase 0 and
            // threshold 32, d = 40 gives floor(72/64)·64 = 64. A result that would cross zero is
            // replaced by the phase, which keeps the sign of the input.
            case 7: {
                double period = state.dashArray[0];
                double phase = state.dashArray[1];
                double threshold = state.dashArray[2];
                if (d >= 0) {
                    double v = Math.floor((d - phase + threshold) / period) * period + phase;
                    return (int) (v < 0 ? phase : v);
                }
                double v = -(Math.floor((-d - phase + threshold) / period) * period + phase);
                return (int) (v > 0 ? -phase : v);
            }
            default: // off
                return d;
        }
    }

    private void superRound(int n, double gridPeriod) {
        double period;
        // Bits 7-6 select the period: 0x00 half the grid, 0x80 twice the grid, and 0x40 or 0xC0
        // one grid.
        switch (n & 0xC0) {
            case 0x00:
                period = gridPeriod / 2;
                break;
            case 0x80:
                period = gridPeriod * 2;
                break;
            default:
                period = gridPeriod;
                break;
        }
        // Bits 5-4 give the phase in quarters of the period. A threshold nibble of 0 gives period
        // − 1; otherwise it is (t − 4)/8 of the period. For n = 0x48: period 64, phase 0,
        // threshold 32, which is ordinary round-to-nearest.
        double phase = ((n >> 4) & 3) * period / 4;
        int t = n & 0x0F;
        double threshold = t == 0 ? period - 1 : (t - 4) * period / 8;
        state.dashArray[0] = period;
        state.dashArray[1] = phase;
        state.dashArray[2] = threshold;
    }

    // ---- font data ----

    private int ppem() {
        // The size rounded to whole pixels; it is 0 without a spec.
        return Math.round(spec == null ? 0 : spec.getSize());
    }

    private double funitsToPixels(int value) {
        TrueTypeFont font = reader == null ? null : reader.getTransform();
        long upem = font == null || font.getHeadTable() == null ? 0 : font.getHeadTable().getUnitsPerEm();
        // FUnits times size over unitsPerEm: 1024 at size 12 with 2048 units per em gives 6 px.
        // Without a head table, or with unitsPerEm 0, the value is returned unscaled.
        return upem == 0 ? value : value * (double) (spec == null ? 0 : spec.getSize()) / upem;
    }

    private double[] cvt() {
        double[] values = reader == null ? null : reader.getCoefficients();
        return values == null ? new double[0] : values;
    }

    /**
     * Control values are kept in pixels and returned in 26.6. An index outside the array reads as
     * 0, and writeCvt drops such writes.
     */
    private int readCvt(int index) {
        double[] values = cvt();
        return index >= 0 && index < values.length ? toFixed(values[index]) : 0;
    }

    private void writeCvt(int index, double pixels) {
        double[] values = cvt();
        if (index >= 0 && index < values.length) {
            values[index] = pixels;
        }
    }

    private ByteSlice findFunction(int number) {
        // This interpreter's own FDEFs are checked first. The font program's table is checked only
        // when useFontFunctions is set, and a number found in neither place throws.
        ByteSlice slice = functions.containsKey(number) ? functions.getSlice(number) : null;
        if (slice == null && useFontFunctions && reader != null && reader.getTransform() != null) {
            FpgmTable fpgm = reader.getTransform().getFpgmTable();
            if (fpgm != null && fpgm.getInstructions().containsKey(number)) {
                slice = fpgm.getInstructions().getSlice(number);
            }
        }
        if (slice == null) {
            throw new IllegalStateException("Undefined hinting function " + number);
        }
        return slice;
    }

    private void call(ByteSlice slice, int times) {
        // The depth counts every nested CALL, LOOPCALL and IDEF call; the 65th level throws.
        if (++callDepth > 64) {
            throw new IllegalStateException("Hinting calls nest too deep");
        }
        try {
            for (int i = 0; i < times; i++) {
                // LOOPCALL repeats the whole body times times; an ENDF ends only the current
                // repetition.
                execute(slice.getBytes(), slice.getOffset(), slice.getEnd() + 1);
            }
        }
        finally {
            callDepth--;
        }
    }

    // ---- decoding ----

    private static int instructionLength(byte[] bytes, int ip) {
        // Length of one instruction including its inline data. NPUSHB with n = 3 takes 5 bytes,
        // NPUSHW with n = 3 takes 8, PUSHB[0] (0xB0) takes 2 and PUSHW[0] (0xB8) takes 3.
        int op = bytes[ip] & 0xFF;
        if (op == 0x40) {
            return 2 + (bytes[ip + 1] & 0xFF);
        }
        if (op == 0x41) {
            return 2 + 2 * (bytes[ip + 1] & 0xFF);
        }
        if (op >= 0xB0 && op <= 0xB7) {
            return 1 + (op - 0xAF);
        }
        if (op >= 0xB8 && op <= 0xBF) {
            return 1 + 2 * (op - 0xB7);
        }
        return 1;
    }

    /**
     * Finds the ENDF that closes a definition whose body starts at ip.
     */
    private static int findEndf(byte[] bytes, int ip, int limit) {
        // Steps whole instructions, so push data that happens to equal 0x2D is not taken for ENDF.
        // The first ENDF found closes the definition.
        while (ip < limit) {
            if ((bytes[ip] & 0xFF) == 0x2D) {
                return ip;
            }
            ip += instructionLength(bytes, ip);
        }
        throw new IllegalStateException("FDEF without ENDF");
    }

    /**
     * Skips to the ELSE (when wanted) or EIF matching the IF before ip; returns the position after it.
     */
    private static int skipBranch(byte[] bytes, int ip, int limit, boolean stopAtElse) {
        // Counts nested IF/EIF pairs so that only an ELSE or EIF at the IF's own level stops the
        // skip. It returns the position just after that opcode, or limit when none is found.
        int depth = 0;
        while (ip < limit) {
            int op = bytes[ip] & 0xFF;
            ip += instructionLength(bytes, ip);
            if (op == 0x58) {
                depth++;
            }
            else if (op == 0x59) {
                if (depth == 0) {
                    return ip;
                }
                depth--;
            }
            else if (op == 0x1B && depth == 0 && stopAtElse) {
                return ip;
            }
        }
        return ip;
    }

    // ---- execution ----

    private void execute(byte[] bytes, int ip, int limit) {
        while (ip < limit) {
            // Each decoded opcode counts, skipped ones included, so the limit covers every path
            // through the code.
            if (++executed > MAX_INSTRUCTIONS) {
                throw new IllegalStateException("Too many hinting instructions");
            }
            int at = ip;
            int op = bytes[ip++] & 0xFF;
            // In definitions-only mode, only FDEF, IDEF and the push opcodes run. Other opcodes,
            // including IF and ENDF, are stepped over one byte at a time, and FDEF jumps past its
            // own ENDF.
            if (definitionsOnly && op != 0x2C && op != 0x89 && op != 0x40 && op != 0x41 && (op < 0xB0 || op > 0xBF)) {
                continue;
            }
            switch (op) {
                case 0x00: case 0x01: case 0x02: case 0x03: case 0x04: case 0x05: {
                    // Opcodes 0x00-0x05 set axis vectors: odd opcodes give the x axis (1,0) and
                    // even ones the y axis (0,1). 0x00-0x03 set the projection and dual vectors,
                    // while 0x00, 0x01, 0x04 and 0x05 set the freedom vector.
                    double x = (op & 1) != 0 ? 1 : 0;
                    double y = 1 - x;
                    if (op < 0x04) {
                        state.yAxis.setNormalized(x, y);
                        state.baseAxis.setNormalized(x, y);
                    }
                    if (op < 0x02 || op >= 0x04) {
                        state.xAxis.setNormalized(x, y);
                    }
                    updateStrategies();
                    break;
                }
                case 0x06: case 0x07:
                    setVectorToLine(state.yAxis, op == 0x07, false);
                    // SPVTL also makes the dual projection vector equal to the new projection
                    // vector.
                    state.baseAxis.setNormalized(state.yAxis.getVectorX(), state.yAxis.getVectorY());
                    updateStrategies();
                    break;
                case 0x08: case 0x09:
                    setVectorToLine(state.xAxis, op == 0x09, false);
                    updateStrategies();
                    break;
                case 0x0A: case 0x0B: {
                    // y is on top of the stack, so it is popped before x; both are 2.14 values.
                    double y = f2dot14(pop());
                    double x = f2dot14(pop());
                    if (op == 0x0A) {
                        state.yAxis.setNormalized(x, y);
                        state.baseAxis.setNormalized(x, y);
                    }
                    else {
                        state.xAxis.setNormalized(x, y);
                    }
                    updateStrategies();
                    break;
                }
                case 0x0C: case 0x0D: {
                    Vector2 v = op == 0x0C ? state.yAxis : state.xAxis;
                    // GPV/GFV push x and then y as 2.14 integers, so (1,0) pushes 16384 and then
                    // 0.
                    push((int) Math.round(v.getVectorX() * 16384));
                    push((int) Math.round(v.getVectorY() * 16384));
                    break;
                }
                case 0x0E:
                    // SFVTPV copies the projection vector into the freedom vector, which gives a
                    // dot product of 1.
                    state.xAxis.setNormalized(state.yAxis.getVectorX(), state.yAxis.getVectorY());
                    updateStrategies();
                    break;
                case 0x0F:
                    intersect();
                    break;
                case 0x10: state.phase = pop(); break;
                case 0x11: state.cursor = pop(); break;
                case 0x12: state.index = pop(); break;
                case 0x13: state.widthIndex = pop(); break;
                case 0x14: state.heightIndex = pop(); break;
                case 0x15: state.depthIndex = pop(); break;
                case 0x16: {
                    int z = pop();
                    state.widthIndex = z;
                    state.heightIndex = z;
                    state.depthIndex = z;
                    break;
                }
                case 0x17: state.fillRule = pop(); break;
                case 0x18: state.mode = 1; break;
                case 0x19: state.mode = 0; break;
                // SMD pops a 26.6 value and stores it in pixels: 32 becomes 0.5.
                case 0x1A: state.alpha = pop() / 64.0; break;
                case 0x1B: // ELSE reached after the IF branch ran
                    // Execution reaches ELSE only after the IF branch ran, so the ELSE branch is
                    // skipped up to its EIF.
                    ip = skipBranch(bytes, ip, limit, false);
                    break;
                // JMPR's offset is counted from the JMPR opcode's own position (at), not from the
                // byte after it.
                case 0x1C: ip = at + pop(); break;
                case 0x1D: state.spacing = pop() / 64.0; break;
                case 0x1E: state.offsetX = pop() / 64.0; break;
                // SSW pops a value in FUnits and scales it to pixels, unlike SSWCI, which pops
                // 26.6.
                case 0x1F: state.offsetY = funitsToPixels(pop()); break;
                case 0x20: { int v = pop(); push(v); push(v); break; }
                case 0x21: pop(); break;
                case 0x22: sp = 0; break;
                case 0x23: { int a = pop(); int b = pop(); push(a); push(b); break; }
                case 0x24: push(sp); break;
                // CINDEX: k is popped before indexing, and k = 1 means the top of the stack. With
                // [10, 20, 30] and k = 2, it pushes 20.
                case 0x25: { int k = pop(); push(stack[sp - k]); break; }
                case 0x26: {
                    int k = pop();
                    // MINDEX: moves the k-th value to the top. With [10, 20, 30] and k = 3, the
                    // stack becomes [20, 30, 10].
                    int v = stack[sp - k];
                    System.arraycopy(stack, sp - k + 1, stack, sp - k, k - 1);
                    stack[sp - 1] = v;
                    break;
                }
                case 0x27: {
                    int p2 = pop();
                    int p1 = pop();
                    PathPair z0 = zone(state.widthIndex);
                    PathPair z1 = zone(state.heightIndex);
                    // ALIGNPTS moves each point half the gap toward the other. Integer division
                    // truncates, so a gap of 65 moves each point 32 and leaves 1/64 between them.
                    int d = (project(z0, p2) - project(z1, p1)) / 2;
                    move(z1, p1, d);
                    move(z0, p2, -d);
                    break;
                }
                case 0x29: {
                    int p = pop();
                    OutlinePath path = zone(state.widthIndex).getPath();
                    // UTP clears the touched flag only on an axis the freedom vector has a
                    // component along.
                    if (state.xAxis.getVectorX() != 0) {
                        path.xTouched[p] = false;
                    }
                    if (state.xAxis.getVectorY() != 0) {
                        path.yTouched[p] = false;
                    }
                    break;
                }
                case 0x2A: {
                    int f = pop();
                    // LOOPCALL pops the function number and then the count; a count of zero or
                    // less runs the function zero times.
                    int count = pop();
                    call(findFunction(f), Math.max(count, 0));
                    break;
                }
                case 0x2B:
                    call(findFunction(pop()), 1);
                    break;
                case 0x2C: case 0x89: {
                    int number = pop();
                    // The body runs from the byte after FDEF/IDEF to the byte before ENDF and is
                    // stored as a slice of the same array. Redefining a number replaces it, and
                    // execution resumes after the ENDF.
                    int endf = findEndf(bytes, ip, limit);
                    SliceMap defs = op == 0x2C ? functions : instructionDefs;
                    defs.remove(number);
                    defs.setSlice(number, new ByteSlice(bytes, ip, endf - 1));
                    ip = endf + 1;
                    break;
                }
                case 0x2D: // ENDF: end of a function body
                    // Returns from execute, which ends a CALL'd body. In the top-level run it ends
                    // the program.
                    return;
                case 0x2E: case 0x2F: {
                    int p = pop();
                    PathPair z0 = zone(state.widthIndex);
                    int d = 0;
                    // MDAP[1] moves the point to its rounded projection. MDAP[0] moves it by zero
                    // through the same path. Both set rp0 and rp1 to the point.
                    if (op == 0x2F) {
                        int cur = project(z0, p);
                        d = roundValue(cur) - cur;
                    }
                    move(z0, p, d);
                    state.phase = p;
                    state.cursor = p;
                    break;
                }
                case 0x30: case 0x31:
                    interpolateUntouched(op == 0x31);
                    break;
                case 0x32: case 0x33: {
                    int[] ref = reference(op == 0x33);
                    // The distance the reference point has moved along the projection vector;
                    // every popped point moves by that amount. The loop count then goes back to 1.
                    int d = shiftDistance(ref);
                    PathPair z2 = zone(state.depthIndex);
                    for (int i = 0; i < state.fillRule; i++) {
                        move(z2, pop(), d);
                    }
                    state.fillRule = 1;
                    break;
                }
                case 0x34: case 0x35: {
                    int[] ref = reference(op == 0x35);
                    int d = shiftDistance(ref);
                    int c = pop();
                    PathPair z2 = zone(state.depthIndex);
                    OutlinePath path = z2.getPath();
                    // Contour c runs from the point after the previous contour's end to its own
                    // end: with contourEnds {3, 9}, c = 1 covers points 4 to 9. The reference
                    // point is left alone when it lies in this zone.
                    int first = c == 0 ? 0 : (path.contourEnds[c - 1] & 0xFFFF) + 1;
                    int last = path.contourEnds[c] & 0xFFFF;
                    for (int i = first; i <= last; i++) {
                        if (i != ref[1] || state.depthIndex != ref[0]) {
                            move(z2, i, d);
                        }
                    }
                    break;
                }
                case 0x36: case 0x37: {
                    int[] ref = reference(op == 0x37);
                    int d = shiftDistance(ref);
                    int e = pop();
                    PathPair z = zone(e);
                    for (int i = 0; i < z.getPath().pointCount; i++) {
                        if (i != ref[1] || e != ref[0]) {
                            // SHZ moves every point of zone e through accumulate, not contribute,
                            // skipping only the reference point when it is in that zone.
                            state.xStrategy.accumulate(z.getPath(), i, d / 64.0);
                        }
                    }
                    break;
                }
                case 0x38: {
                    // SHPIX pops a 26.6 distance first and then moves the looped points by that
                    // amount directly, without any projection.
                    int d = pop();
                    PathPair z2 = zone(state.depthIndex);
                    for (int i = 0; i < state.fillRule; i++) {
                        move(z2, pop(), d);
                    }
                    state.fillRule = 1;
                    break;
                }
                case 0x39:
                    interpolatePoints();
                    break;
                case 0x3A: case 0x3B: {
                    int d = pop();
                    int p = pop();
                    PathPair z0 = zone(state.widthIndex);
                    PathPair z1 = zone(state.heightIndex);
                    // With zp1 in the twilight zone, the point is first copied from rp0, so its
                    // distance starts at zero. rp1 becomes rp0 and rp2 becomes p; MSIRP[1] also
                    // makes p the new rp0.
                    if (state.heightIndex == 0) {
                        copyPoint(z0, state.phase, z1, p);
                    }
                    int current = project(z1, p) - project(z0, state.phase);
                    move(z1, p, d - current);
                    state.cursor = state.phase;
                    state.index = p;
                    if (op == 0x3B) {
                        state.phase = p;
                    }
                    break;
                }
                case 0x3C: {
                    PathPair z0 = zone(state.widthIndex);
                    PathPair z1 = zone(state.heightIndex);
                    for (int i = 0; i < state.fillRule; i++) {
                        int p = pop();
                        // ALIGNRP moves each looped point so that its projection equals rp0's.
                        move(z1, p, project(z0, state.phase) - project(z1, p));
                    }
                    state.fillRule = 1;
                    break;
                }
                case 0x3D: state.mode = 2; break;
                case 0x3E: case 0x3F: {
                    int n = pop();
                    int p = pop();
                    PathPair z0 = zone(state.widthIndex);
                    int distance = readCvt(n);
                    // A twilight point is placed at the CVT distance along the projection vector,
                    // in both the original and the current outline, before it is measured.
                    if (state.widthIndex == 0) {
                        double px = distance / 64.0 * state.yAxis.getVectorX();
                        double py = distance / 64.0 * state.yAxis.getVectorY();
                        z0.getPathCopy().xCoordinates[p] = px;
                        z0.getPathCopy().yCoordinates[p] = py;
                        z0.getPath().xCoordinates[p] = px;
                        z0.getPath().yCoordinates[p] = py;
                    }
                    int current = project(z0, p);
                    if (op == 0x3F) {
                        // Control value cut-in: when the CVT value is farther than the cut-in from
                        // the current position, the current position is used. With CVT 640,
                        // current 600 and a cut-in of 68, the gap of 40 keeps 640, which rounds to
                        // 640.
                        if (Math.abs(distance - current) > toFixed(state.spacing)) {
                            distance = current;
                        }
                        distance = roundValue(distance);
                    }
                    move(z0, p, distance - current);
                    state.phase = p;
                    state.cursor = p;
                    break;
                }
                case 0x40: case 0x41: {
                    // The count byte follows the opcode; pushData then reads count bytes (NPUSHB)
                    // or count words (NPUSHW).
                    int n = bytes[ip++] & 0xFF;
                    ip = pushData(bytes, ip, n, op == 0x41);
                    break;
                }
                case 0x42: {
                    // WS pops the value first and the location under it.
                    int v = pop();
                    state.properties.set(pop(), v);
                    break;
                }
                case 0x43: {
                    Object v = state.properties.get(pop());
                    // RS pushes 0 for a location never written; stored entries are read back as
                    // Integers.
                    push(v == null ? 0 : (Integer) v);
                    break;
                }
                case 0x44: {
                    int v = pop();
                    // WCVTP pops a 26.6 value and stores it in pixels.
                    writeCvt(pop(), v / 64.0);
                    break;
                }
                case 0x45: push(readCvt(pop())); break;
                case 0x46: case 0x47: {
                    int p = pop();
                    PathPair z2 = zone(state.depthIndex);
                    // GC[0] measures the current position along the projection vector; GC[1]
                    // measures the original along the dual vector.
                    push(op == 0x46 ? project(z2, p) : dualProject(z2, p));
                    break;
                }
                case 0x48: {
                    int v = pop();
                    int p = pop();
                    PathPair z2 = zone(state.depthIndex);
                    // SCFS moves the point so that its projection becomes v.
                    move(z2, p, v - project(z2, p));
                    break;
                }
                case 0x49: case 0x4A: {
                    int k = pop();
                    int l = pop();
                    PathPair z0 = zone(state.widthIndex);
                    PathPair z1 = zone(state.heightIndex);
                    // Pushes the position of l (in zp0) minus the position of k (in zp1). 0x49
                    // uses current positions on the projection vector and 0x4A uses original
                    // positions on the dual vector.
                    push(op == 0x49 ? project(z0, l) - project(z1, k) : dualProject(z0, l) - dualProject(z1, k));
                    break;
                }
                // Both opcodes push the rounded size.
                case 0x4B: push(ppem()); break;
                case 0x4C: push(ppem()); break;
                case 0x4D: state.enabled = true; break;
                case 0x4E: state.enabled = false; break;
                case 0x4F: pop(); break;
                // b is popped first, so a is the deeper value: with [3, 5], LT pushes 1.
                case 0x50: { int b = pop(); int a = pop(); push(a < b ? 1 : 0); break; }
                case 0x51: { int b = pop(); int a = pop(); push(a <= b ? 1 : 0); break; }
                case 0x52: { int b = pop(); int a = pop(); push(a > b ? 1 : 0); break; }
                case 0x53: { int b = pop(); int a = pop(); push(a >= b ? 1 : 0); break; }
                case 0x54: { int b = pop(); int a = pop(); push(a == b ? 1 : 0); break; }
                case 0x55: { int b = pop(); int a = pop(); push(a != b ? 1 : 0); break; }
                // The round state is applied, then bit 6 of the 26.6 value tells odd from even
                // whole pixels: 192 (3 px) gives 192 & 127 = 64, so ODD pushes 1.
                case 0x56: push((roundValue(pop()) & 127) == 64 ? 1 : 0); break;
                case 0x57: push((roundValue(pop()) & 127) == 0 ? 1 : 0); break;
                case 0x58:
                    if (pop() == 0) {
                        // A false condition skips to the matching ELSE, and execution continues
                        // after it, or to the EIF.
                        ip = skipBranch(bytes, ip, limit, true);
                    }
                    break;
                case 0x59: break;
                case 0x5A: { int b = pop(); int a = pop(); push(a != 0 && b != 0 ? 1 : 0); break; }
                case 0x5B: { int b = pop(); int a = pop(); push(a != 0 || b != 0 ? 1 : 0); break; }
                case 0x5C: push(pop() == 0 ? 1 : 0); break;
                // The three DELTAP and DELTAC variants add 0, 16 or 32 to the delta base.
                case 0x5D: deltaPoints(0); break;
                case 0x71: deltaPoints(16); break;
                case 0x72: deltaPoints(32); break;
                case 0x73: deltaCvt(0); break;
                case 0x74: deltaCvt(16); break;
                case 0x75: deltaCvt(32); break;
                case 0x5E: state.sampleCount = pop(); break;
                case 0x5F: state.sampleDepth = pop(); break;
                case 0x60: { int b = pop(); push(pop() + b); break; }
                case 0x61: { int b = pop(); push(pop() - b); break; }
                case 0x62: {
                    int b = pop();
                    int a = pop();
                    if (b == 0) {
                        throw new ArithmeticException("Hinting division by zero");
                    }
                    // The dividend is scaled by 64 in long arithmetic to avoid overflow: a = 64
                    // (1.0) and b = 128 (2.0) gives 32 (0.5).
                    push((int) ((long) a * 64 / b));
                    break;
                }
                // The 26.6 product is divided by 64: 128 × 96 / 64 = 192, which is 2.0 × 1.5 =
                // 3.0.
                case 0x63: { int b = pop(); push((int) ((long) pop() * b / 64)); break; }
                case 0x64: push(Math.abs(pop())); break;
                case 0x65: push(-pop()); break;
                // FLOOR clears the fraction and CEILING rounds up: 100 gives 64 and 128.
                case 0x66: push(pop() & ~63); break;
                case 0x67: push((pop() + 63) & ~63); break;
                // All four ROUND variants use the round state alone; NROUND (0x6C-0x6F) leaves the
                // value on the stack unchanged.
                case 0x68: case 0x69: case 0x6A: case 0x6B: push(roundValue(pop())); break;
                case 0x6C: case 0x6D: case 0x6E: case 0x6F: break;
                case 0x70: {
                    int v = pop();
                    // WCVTF pops a value in FUnits and stores it scaled to pixels.
                    writeCvt(pop(), funitsToPixels(v));
                    break;
                }
                case 0x76: state.mode = 6; superRound(pop(), 64); break;
                // S45ROUND uses a grid period of 64·√2/2, about 45.25 in 26.6.
                case 0x77: state.mode = 7; superRound(pop(), 64 * Math.sqrt(2) / 2); break;
                case 0x78: case 0x79: {
                    int e = pop();
                    int offset = pop();
                    // JROT (0x78) jumps when e is nonzero and JROF (0x79) when e is zero; the
                    // offset is counted from the opcode's own position.
                    if ((e != 0) == (op == 0x78)) {
                        ip = at + offset;
                    }
                    break;
                }
                // Mode 5 reaches roundValue's default case, so rounding is off.
                case 0x7A: state.mode = 5; break;
                case 0x7C: state.mode = 4; break;
                case 0x7D: state.mode = 3; break;
                case 0x7E: case 0x7F: pop(); break;
                case 0x80: {
                    OutlinePath path = zone(state.widthIndex).getPath();
                    for (int i = 0; i < state.fillRule; i++) {
                        int p = pop();
                        // FLIPPT toggles the on-curve bit in the flags together with the onCurve
                        // array, keeping the two in step.
                        path.flags[p] ^= 1;
                        path.onCurve[p] = !path.onCurve[p];
                    }
                    state.fillRule = 1;
                    break;
                }
                case 0x81: case 0x82: {
                    int hi = pop();
                    int lo = pop();
                    OutlinePath path = zone(state.widthIndex).getPath();
                    // The range is inclusive, and hi is popped before lo.
                    for (int p = lo; p <= hi; p++) {
                        path.flags[p] = (byte) (op == 0x81 ? path.flags[p] | 1 : path.flags[p] & ~1);
                        path.onCurve[p] = op == 0x81;
                    }
                    break;
                }
                case 0x85: state.clipDepth = pop(); break;
                case 0x86: case 0x87: {
                    int p2 = pop();
                    int p1 = pop();
                    // setVectorToLine pops two points, so they are pushed back before each of its
                    // two calls. The dual vector comes from the original outline and the
                    // projection vector from the current one.
                    push(p1);
                    push(p2);
                    setVectorToLine(state.baseAxis, op == 0x87, true);
                    push(p1);
                    push(p2);
                    setVectorToLine(state.yAxis, op == 0x87, false);
                    updateStrategies();
                    break;
                }
                // GETINFO answers only a request with bit 0 set, pushing 35; every other request
                // gets 0.
                case 0x88: push((pop() & 1) != 0 ? 35 : 0); break;
                case 0x8A: {
                    int a = pop();
                    int b = pop();
                    int c = pop();
                    // ROLL brings the third value to the top: [1, 2, 3] becomes [2, 3, 1].
                    push(b);
                    push(a);
                    push(c);
                    break;
                }
                case 0x8B: { int b = pop(); push(Math.max(pop(), b)); break; }
                case 0x8C: { int b = pop(); push(Math.min(pop(), b)); break; }
                case 0x8D: state.hasClip = pop() != 0; break;
                case 0x8E: {
                    int selector = pop();
                    int value = pop();
                    // Selectors 1 to 3 set or clear bit selector − 1 of the control flags:
                    // selector 2 with a nonzero value sets bit 1. Other selectors change nothing.
                    if (selector >= 1 && selector <= 3) {
                        int bit = 1 << (selector - 1);
                        state.gridSize = (state.gridSize & ~bit) | (value != 0 ? bit : 0);
                    }
                    break;
                }
                default:
                    // Opcodes not in the switch: PUSHB/PUSHW take their count from the low 3 bits,
                    // 0xC0 and up are MDRP/MIRP, and any other opcode must have an IDEF or it
                    // throws.
                    if (op >= 0xB0 && op <= 0xB7) {
                        ip = pushData(bytes, ip, op - 0xAF, false);
                    }
                    else if (op >= 0xB8 && op <= 0xBF) {
                        ip = pushData(bytes, ip, op - 0xB7, true);
                    }
                    else if (op >= 0xC0) {
                        moveRelative(op);
                    }
                    else if (instructionDefs.containsKey(op)) {
                        call(instructionDefs.getSlice(op), 1);
                    }
                    else {
                        throw new IllegalStateException("Invalid hinting instruction " + op);
                    }
                    break;
            }
        }
    }

    private int pushData(byte[] bytes, int ip, int count, boolean words) {
        for (int i = 0; i < count; i++) {
            if (words) {
                // Words are big-endian and signed: bytes FF FE push -2. Bytes are unsigned: FF
                // pushes 255.
                push((short) (((bytes[ip] & 0xFF) << 8) | (bytes[ip + 1] & 0xFF)));
                ip += 2;
            }
            else {
                push(bytes[ip++] & 0xFF);
            }
        }
        return ip;
    }

    /**
     * The zone and point of the reference of SHP, SHC and SHZ: rp1 in zp0 when a is set, else rp2 in
     * zp1.
     */
    private int[] reference(boolean a) {
        return a ? new int[]{state.widthIndex, state.cursor} : new int[]{state.heightIndex, state.index};
    }

    private int shiftDistance(int[] ref) {
        PathPair z = zone(ref[0]);
        OutlinePath o = z.getPathCopy();
        // The reference's current projection minus its original position measured with the same
        // projection strategy: a reference moved from 10 px to 10.5 px gives 32.
        return project(z, ref[1]) - toFixed(state.yStrategy.evaluate(o.xCoordinates[ref[1]], o.yCoordinates[ref[1]]));
    }

    /**
     * Copies both the current and the original coordinates, so both outlines start from the same
     * point.
     */
    private static void copyPoint(PathPair from, int p, PathPair to, int q) {
        to.getPath().xCoordinates[q] = from.getPath().xCoordinates[p];
        to.getPath().yCoordinates[q] = from.getPath().yCoordinates[p];
        to.getPathCopy().xCoordinates[q] = from.getPathCopy().xCoordinates[p];
        to.getPathCopy().yCoordinates[q] = from.getPathCopy().yCoordinates[p];
    }

    /**
     * MDRP (0xC0 to 0xDF) and MIRP (0xE0 to 0xFF): places a point at a distance from rp0.
     */
    private void moveRelative(int op) {
        // The opcode bits: 0x10 sets rp0 to the point, 0x08 applies the minimum distance and 0x04
        // rounds; bits 0-1 are not read. MIRP pops the CVT index above the point.
        boolean indirect = op >= 0xE0;
        int cvtIndex = indirect ? pop() : 0;
        int p = pop();
        PathPair z0 = zone(state.widthIndex);
        PathPair z1 = zone(state.heightIndex);
        int rp0 = state.phase;
        // For MIRP into the twilight zone, the point is first placed at rp0 plus the CVT distance
        // along the freedom vector, in both outlines.
        if (indirect && state.heightIndex == 0) {
            int c = readCvt(cvtIndex);
            OutlinePath orig = z1.getPathCopy();
            orig.xCoordinates[p] = z0.getPathCopy().xCoordinates[rp0] + c / 64.0 * state.xAxis.getVectorX();
            orig.yCoordinates[p] = z0.getPathCopy().yCoordinates[rp0] + c / 64.0 * state.xAxis.getVectorY();
            z1.getPath().xCoordinates[p] = orig.xCoordinates[p];
            z1.getPath().yCoordinates[p] = orig.yCoordinates[p];
        }
        // The original distance from rp0 along the dual vector. It supplies the sign for the
        // minimum distance and the fallback for the cut-ins.
        int original = dualProject(z1, p) - dualProject(z0, rp0);
        int distance;
        if (indirect) {
            distance = readCvt(cvtIndex);
            int singleWidth = toFixed(state.offsetY);
            // Single width cut-in: a distance whose magnitude lies within the cut-in of the single
            // width snaps to it, keeping its sign. With single width 64 and cut-in 10, -70 becomes
            // -64.
            if (Math.abs(Math.abs(distance) - singleWidth) < toFixed(state.offsetX)) {
                distance = distance >= 0 ? singleWidth : -singleWidth;
            }
            // With auto flip on, the XOR is negative when the CVT distance and the original
            // distance differ in sign, so the CVT value takes the original's sign.
            if (state.enabled && (original ^ distance) < 0) {
                distance = -distance;
            }
            // The CVT cut-in applies only when rounding and when rp0 and the point share a zone
            // pointer.
            if ((op & 0x04) != 0 && state.widthIndex == state.heightIndex
                    && Math.abs(distance - original) > toFixed(state.spacing)) {
                distance = original;
            }
        }
        else {
            distance = original;
            int singleWidth = toFixed(state.offsetY);
            if (Math.abs(Math.abs(distance) - singleWidth) < toFixed(state.offsetX)) {
                distance = distance >= 0 ? singleWidth : -singleWidth;
            }
        }
        if ((op & 0x04) != 0) {
            distance = roundValue(distance);
        }
        if ((op & 0x08) != 0) {
            // The minimum distance keeps the original's sign: with a minimum of 64 (1 px),
            // original 20 and a rounded distance of 0, the point lands 64 from rp0.
            int min = toFixed(state.alpha);
            if (original >= 0 && distance < min) {
                distance = min;
            }
            else if (original < 0 && distance > -min) {
                distance = -min;
            }
        }
        int current = project(z1, p) - project(z0, rp0);
        move(z1, p, distance - current);
        // rp1 becomes the old rp0 and rp2 the moved point.
        state.cursor = rp0;
        state.index = p;
        if ((op & 0x10) != 0) {
            state.phase = p;
        }
    }

    /**
     * IP: moves each point so that its place between rp1 and rp2 is the one it had in the original
     * outline.
     */
    private void interpolatePoints() {
        PathPair z0 = zone(state.widthIndex);
        PathPair z1 = zone(state.heightIndex);
        PathPair z2 = zone(state.depthIndex);
        // rp1 and rp2 span the original and current ranges. With rp1 at 0 → 0 and rp2 at 100 →
        // 128, a point originally at 50 lands at 64. When the original range is 0, the point keeps
        // its original offset from rp1.
        int origBase = dualProject(z0, state.cursor);
        int curBase = project(z0, state.cursor);
        int origRange = dualProject(z1, state.index) - origBase;
        int curRange = project(z1, state.index) - curBase;
        for (int i = 0; i < state.fillRule; i++) {
            int p = pop();
            int origDist = dualProject(z2, p) - origBase;
            int newDist = origRange == 0 ? origDist : (int) Math.round((double) origDist * curRange / origRange);
            move(z2, p, curBase + newDist - project(z2, p));
        }
        state.fillRule = 1;
    }

    /**
     * ISECT: moves a point to the intersection of two lines.
     */
    private void intersect() {
        // Line A is a0→a1 in zp1 and line B is b0→b1 in zp0; the point p in zp2 goes to where they
        // cross, and is touched on both axes.
        int b1 = pop();
        int b0 = pop();
        int a1 = pop();
        int a0 = pop();
        int p = pop();
        OutlinePath za = zone(state.heightIndex).getPath();
        OutlinePath zb = zone(state.widthIndex).getPath();
        OutlinePath target = zone(state.depthIndex).getPath();
        double ax = za.xCoordinates[a1] - za.xCoordinates[a0];
        double ay = za.yCoordinates[a1] - za.yCoordinates[a0];
        double bx = zb.xCoordinates[b1] - zb.xCoordinates[b0];
        double by = zb.yCoordinates[b1] - zb.yCoordinates[b0];
        double den = ax * by - ay * bx;
        // Lines with a near-zero cross product are treated as parallel, and the point goes to the
        // average of the four endpoints.
        if (Math.abs(den) < 1e-9) {
            target.xCoordinates[p] = (za.xCoordinates[a0] + za.xCoordinates[a1] + zb.xCoordinates[b0] + zb.xCoordinates[b1]) / 4;
            target.yCoordinates[p] = (za.yCoordinates[a0] + za.yCoordinates[a1] + zb.yCoordinates[b0] + zb.yCoordinates[b1]) / 4;
        }
        else {
            // Parameter t along A, solved from the 2D cross product of B with the offset between
            // the two start points.
            double t = ((zb.xCoordinates[b0] - za.xCoordinates[a0]) * by - (zb.yCoordinates[b0] - za.yCoordinates[a0]) * bx) / den;
            target.xCoordinates[p] = za.xCoordinates[a0] + t * ax;
            target.yCoordinates[p] = za.yCoordinates[a0] + t * ay;
        }
        target.xTouched[p] = true;
        target.yTouched[p] = true;
    }

    /**
     * DELTAP1 to DELTAP3: moves points at one size.
     */
    private void deltaPoints(int base) {
        // Pops the pair count, then each pair's point number above its argument byte; only pairs
        // whose size matches ppem move.
        int n = pop();
        PathPair z0 = zone(state.widthIndex);
        for (int i = 0; i < n; i++) {
            int p = pop();
            int arg = pop();
            int step = deltaStep(arg, base);
            if (step != 0) {
                move(z0, p, step);
            }
        }
    }

    /**
     * DELTAC1 to DELTAC3: changes control values at one size.
     */
    private void deltaCvt(int base) {
        int n = pop();
        for (int i = 0; i < n; i++) {
            // Each pair's CVT index is popped above its argument; a matching step is added in 26.6
            // and stored back in pixels.
            int c = pop();
            int arg = pop();
            int step = deltaStep(arg, base);
            if (step != 0) {
                writeCvt(c, (readCvt(c) + step) / 64.0);
            }
        }
    }

    private int deltaStep(int arg, int base) {
        // The argument's high nibble plus the delta base and the opcode's 0/16/32 must equal ppem;
        // otherwise the step is zero.
        if (state.sampleCount + base + ((arg >> 4) & 15) != ppem()) {
            return 0;
        }
        // Low nibbles 0-7 map to -8..-1 and 8-15 map to 1..8, with zero skipped. The result is
        // scaled by 64/2^shift: nibble 10 with shift 3 gives 3 × 64 / 8 = 24, which is 0.375 px.
        int magnitude = (arg & 15) - 8;
        if (magnitude >= 0) {
            magnitude++;
        }
        return magnitude * 64 / (1 << state.sampleDepth);
    }

    /**
     * IUP: moves the untouched points of each contour of the glyph zone between their touched
     * neighbours, as they lay in the original outline.
     */
    private void interpolateUntouched(boolean alongX) {
        // Always uses the glyph zone, whatever the zone pointers hold, and measures along x or y
        // only.
        PathPair zone = zone(1);
        OutlinePath path = zone.getPath();
        OutlinePath orig = zone.getPathCopy();
        double[] cur = alongX ? path.xCoordinates : path.yCoordinates;
        double[] org = alongX ? orig.xCoordinates : orig.yCoordinates;
        boolean[] touched = alongX ? path.xTouched : path.yTouched;
        int first = 0;
        for (int c = 0; c < path.contourEnds.length; c++) {
            // A contour end past the last point is clamped to pointCount − 1.
            int last = Math.min(path.contourEnds[c] & 0xFFFF, path.pointCount - 1);
            int firstTouched = -1;
            for (int i = first; i <= last; i++) {
                if (touched[i]) {
                    firstTouched = i;
                    break;
                }
            }
            // A contour with no touched point is left unchanged.
            if (firstTouched >= 0) {
                int prev = firstTouched;
                int i = firstTouched;
                // Walks the contour cyclically from its first touched point, calling
                // interpolateRange between each pair of consecutive touched points. With a single
                // touched point, both ends are that point, so every other point shifts by its
                // move.
                do {
                    i = i == last ? first : i + 1;
                    if (touched[i]) {
                        interpolateRange(cur, org, prev, i, first, last);
                        prev = i;
                    }
                } while (i != firstTouched);
            }
            first = last + 1;
        }
    }

    /**
     * Adjusts the points strictly between t1 and t2, wrapping from last to first. The ends are
     * ordered by original coordinate. A point outside them shifts with the nearer end, and one
     * inside is placed linearly: with ends 0 → 0 and 100 → 110, a point at 50 goes to 55 and one
     * at 120 goes to 130.
     */
    private static void interpolateRange(double[] cur, double[] org, int t1, int t2, int first, int last) {
        double o1 = org[t1];
        double o2 = org[t2];
        double c1 = cur[t1];
        double c2 = cur[t2];
        if (o1 > o2) {
            double t = o1;
            o1 = o2;
            o2 = t;
            t = c1;
            c1 = c2;
            c2 = t;
        }
        int i = t1 == last ? first : t1 + 1;
        while (i != t2) {
            double o = org[i];
            if (o <= o1) {
                cur[i] = o + (c1 - o1);
            }
            else if (o >= o2) {
                cur[i] = o + (c2 - o2);
            }
            else {
                cur[i] = c1 + (o - o1) * (c2 - c1) / (o2 - o1);
            }
            i = i == last ? first : i + 1;
        }
    }
}

/*
 * Loads a Type 1 font from a record of one or more files, builds a full or metrics-only font
 * program, and fills it from parsed sections. parse runs collectFiles to pick the outline and
 * metrics files, creates the program, then runs parseFiles. parseFiles loads each file's bytes
 * into the shared ParseContext and drives section parsers with this loader registered as their end
 * listener. Those sections call onMatchEnd, which routes to readFontFile, readFontInfo or
 * readMetrics, and these write values into the program by looking keys up in the keyword table.
 * The outline file is parsed before the metrics file, so an encoding registered from the outline
 * can be found when the metrics name FontSpecific.
 */
package com.aspose.drawing.internal.fontparser;

import com.aspose.drawing.internal.Exceptions.FormatException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.afm.FontMetricsSection;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.diagnostics.FontLog;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.errors2.DrawingException;
import com.aspose.drawing.internal.errors2.StateException;
import com.aspose.drawing.internal.failures.FontParseException;
import com.aspose.drawing.internal.fontdata.EncodingTable;
import com.aspose.drawing.internal.interpreter.InterpreterOptions;
import com.aspose.drawing.internal.fontparser2.FontFileSection;
import com.aspose.drawing.internal.fontparser2.FontInfoSection;
import com.aspose.drawing.internal.fontparser2.ParseContext;
import com.aspose.drawing.internal.fonts2.FontMetrics;
import com.aspose.drawing.internal.fonts2.GlyphMapper;
import com.aspose.drawing.internal.fonts2.FontProgram;
import com.aspose.drawing.internal.fonts2.MetricFontProgram;
import com.aspose.drawing.internal.fontsystem.BuiltInEncodings;
import com.aspose.drawing.internal.fontsystem.FontEnvironment;
import com.aspose.drawing.internal.fontparsing.FontParser;
import com.aspose.drawing.internal.matrix.Matrix2x2;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.lang.BooleanParser;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.lang.DoubleParser;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.matching.EndListener;
import com.aspose.drawing.internal.type1.crypto.PsNumberParser;
import com.aspose.drawing.internal.postscript.BinaryData;
import com.aspose.drawing.internal.postscript.DictEntry;
import com.aspose.drawing.internal.postscript.DictHolder;
import com.aspose.drawing.internal.postscript.NamedBytes;
import com.aspose.drawing.internal.postscript.StackHolder;
import com.aspose.drawing.internal.postscript.StackItem;
import com.aspose.drawing.internal.regex.Match;
import com.aspose.drawing.internal.regex.MatchCollection;
import com.aspose.drawing.internal.regex.Regex;
import com.aspose.drawing.internal.arrays4.StringIndexMap;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.fontdata.FontFileRef;
import com.aspose.drawing.internal.fontdata.FontRecord;
import com.aspose.drawing.internal.fontdata.FontStreamSource;
import com.aspose.drawing.internal.fonts4.Font2;
import com.aspose.drawing.internal.fonts4.GlyphName;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

/**
 * Acts as both the font parser and the EndListener of its own sections, so all parsed data flows
 * back through onMatchEnd into the fontProgram field. Each instance keeps the files and program of
 * one parse call, so it is meant for a single record.
 */
public class Type1FontLoader extends FontParser implements EndListener {
    /**
     * Outline file whose style matches the PFB extension, or the sole file of a record that
     * carries no style.
     */
    private FontFileRef outlineFile;
    /**
     * Outline file whose style matches the PFA extension. It is read instead of outlineFile when
     * the context is marked active.
     */
    private FontFileRef activeOutlineFile;
    /**
     * Metrics file whose style matches the AFM extension. It is used only when no
     * preferredMetricsFile exists.
     */
    private FontFileRef metricsFile;
    private FontFileRef preferredMetricsFile;
    /**
     * Program being filled. It is created in parse and then mutated by every section callback.
     */
    private FontProgram fontProgram;
    /**
     * Shared by every section parser. It holds the current byte data, the active flag chosen in
     * collectFiles, and the lenIV size set while the private entries are applied.
     */
    private ParseContext context = new ParseContext();
    /**
     * Picks the C, WX, N and B fields out of one character metrics line. readMetrics keeps the
     * last successful match of each group.
     */
    private static Regex charMetricsPattern = new Regex(
            "(^\\W*(?<C>-?[0-9a-fA-F]*))\r\n|(WX\\W+(?<WX>-?[\\d]+))\r\n|(N\\W+(?<N>[^;\\W\\r\\n]+))\r\n|(B\\W+(?<B>[^;\\r\\n]+))",
            70);
    /**
     * Splits one kerning line into two glyph names and a signed integer value.
     */
    private static Regex kernPairPattern = new Regex(
            "^\\W*(?<C1>[^\\W\\r\\n]*)\\W*(?<C2>[^\\W\\r\\n]*)\\W*(?<value>-?[\\d]*)", 70);
    // The case labels of the switches below are indexes into this table.
    private static final StringIndexMap keywords = new StringIndexMap("EncodingScheme", "FontName", "FamilyName", "Weight", "ItalicAngle",
            "UnderlinePosition", "UnderlineThickness", "CapHeight", "XHeight", "Ascender", "Descender", "StdHW",
            "StdVW", "IsFixedPitch", "FontBBox", "StartCharMetrics", "StartComposites", "StartKernPairs",
            "StartTrackKern", "AdobeStandardEncoding", "FontSpecific", "JIS12-88-CFEncoding", "CharStrings", "version",
            "Notice", "FullName", "isFixedPitch", "Encoding", "PaintType", "FontType", "FontMatrix", "UniqueID",
            "Metrics", "StrokeWidth", "RD", "ND", "NP", "Subrs", "OtherSubrs", "BlueValues", "OtherBlues",
            "FamilyBlues", "FamilyOtherBlues", "BlueScale", "BlueShift", "BlueFuzz", "StemSnapH", "StemSnapV",
            "ForceBold", "LanguageGroup", "password", "lenIV", "MinFeature", "RndStemUp");

    @Override
    public Font2 parse(FontRecord record) {
        // Any DrawingException passes through unchanged, while other runtime failures are wrapped
        // in FontParseException, so callers see only the library's own exception types.
        try {
            collectFiles(record);
            // A metrics-only program is built only when there is no outline file of either kind.
            // If there are no metrics files either, fontProgram stays unset.
            if (activeOutlineFile == null && outlineFile == null) {
                if (preferredMetricsFile != null || metricsFile != null) {
                    fontProgram = MetricFontProgram.create2(record);
                }
            } else {
                fontProgram = FontProgram.create(record);
            }
            // Filling the program must come after it exists, because every section callback writes
            // into fontProgram.
            parseFiles();
            return fontProgram;
        } catch (DrawingException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new FontParseException("Unexpected font parsing exception", e);
        }
    }

    /**
     * Sorts the record's files into the four fields by their style string. A null record fails at
     * once with a StateException.
     */
    private void collectFiles(FontRecord record) {
        if (record == null) {
            throw new StateException("Font creation error. Could not find the font.");
        }
        // A single file without a kind is treated as a plain outline file.
        if (record.getTables().length == 1 && record.getTables()[0].getStyle() == null) {
            outlineFile = record.getTables()[0];
            context.setActive(false);
        } else {
            // The loop runs from the last table to the first, so when several tables share a
            // style, the lowest index wins. For example, with tables [PFA, PFB], index 1 sets
            // active false and index 0 sets it back to true, so the PFA file is read.
            for (int index = record.getTables().length - 1; index >= 0; index--) {
                if (StringFormatter.areEqual(record.getTables()[index].getStyle(), FontFileExtensions.getPfbExtension())) {
                    outlineFile = record.getTables()[index];
                    context.setActive(false);
                }
                // This check is separate from the PFB check above, so a table is tested against
                // PFA even after it matched PFB. The else-if chain below then covers the metrics
                // styles.
                if (StringFormatter.areEqual(record.getTables()[index].getStyle(), FontFileExtensions.getPfaExtension())) {
                    activeOutlineFile = record.getTables()[index];
                    context.setActive(true);
                } else if (StringFormatter.areEqual(record.getTables()[index].getStyle(), FontFileExtensions.getAfmExtension())) {
                    metricsFile = record.getTables()[index];
                } else if (StringFormatter.areEqual(record.getTables()[index].getStyle(), FontFileExtensions.getPfmExtension())) {
                    preferredMetricsFile = record.getTables()[index];
                }
            }
        }
    }

    /**
     * Reads the outline file first and then the metrics file. After both, it applies the
     * ZapfDingbats override. Each stream is read whole into a byte array before parsing, so the
     * sections work on memory, not on the stream.
     */
    private void parseFiles() {
        // Outline parsing needs a full FontProgram, so a metrics-only program skips straight to
        // the metrics step.
        if ((activeOutlineFile != null || outlineFile != null) && fontProgram instanceof FontProgram
                && !(fontProgram instanceof MetricFontProgram)) {
            // The active flag set in collectFiles decides which of the two outline files is
            // opened.
            FontStreamSource source = context.isActive() ? activeOutlineFile.getStream() : outlineFile.getStream();
            Stream stream = source.getStream();
            try {
                stream.setPosition(0L);
                // The stream length is cast to int, so the whole file must fit in one array.
                byte[] data = new byte[(int) stream.getLength()];
                stream.read(data, 0, (int) stream.getLength());
                context.setData(data);
                FontFileSection fontFileSection = new FontFileSection(context);
                // While the listener is set, the section's end reaches onMatchEnd and then
                // readFontFile, which stores the private part into the program. The finally block
                // detaches this loader even when parsing throws.
                fontFileSection.setEndListener(this);
                try {
                    fontFileSection.parseSection();
                } finally {
                    fontFileSection.setEndListener((EndListener) null);
                }
                int startIndex = 0;
                // The private part collected from the font file is parsed next.
                context.setData(fontProgram.getInfo().getPrivateData());
                FontInfoSection fontInfoSection = new FontInfoSection(context);
                fontInfoSection.setEndListener(this);
                try {
                    int[] position = {startIndex};
                    // Parsing starts at offset 0. The position array receives the index where
                    // matching stopped, and readFontInfo applies the entries through the callback.
                    fontInfoSection.match(0, position);
                    int endIndex = position[0];
                } finally {
                    fontInfoSection.setEndListener((EndListener) null);
                }
            } finally {
                // Each getStream call opens a stream of its own.
                stream.close();
            }
        }
        // A PFM file is preferred over an AFM file. Only one metrics file is parsed, even when
        // both are present.
        FontStreamSource metricsSource = preferredMetricsFile != null ? preferredMetricsFile.getStream()
                : metricsFile != null ? metricsFile.getStream() : null;
        if (metricsSource != null) {
            Stream stream = metricsSource.getStream();
            try {
                stream.setPosition(0L);
                byte[] data = new byte[(int) stream.getLength()];
                stream.read(data, 0, (int) stream.getLength());
                context.setData(data);
                // The metrics callback writes into getMetrics and, for metrics-only programs, into
                // the glyph table.
                FontMetricsSection metricsSection = new FontMetricsSection(context);
                metricsSection.setEndListener(this);
                try {
                    metricsSection.parseSection();
                } finally {
                    metricsSection.setEndListener((EndListener) null);
                }
            } finally {
                stream.close();
            }
        }
        // This runs after both files, so for a font named exactly ZapfDingbats the built-in
        // encoding replaces any encoding set from the files.
        if ("ZapfDingbats".equals(fontProgram.getFontName())) {
            ((GlyphMapper) fontProgram.getCharacterMap()).setEncoding(BuiltInEncodings.zapfDingbats());
        }
    }

    /**
     * Dispatches on the runtime type of the finished section. Section types other than these three
     * are ignored.
     */
    @Override
    public final void onMatchEnd(Object section) {
        if (TypeHelper.is(section, FontMetricsSection.class)) {
            readMetrics(section);
        } else if (TypeHelper.is(section, FontInfoSection.class)) {
            readFontInfo(section);
        } else if (TypeHelper.is(section, FontFileSection.class)) {
            readFontFile(section);
        }
    }

    /**
     * Walks the parsed metrics entries and stores each known key into the program's FontMetrics.
     * Keys whose table index has no case here, such as StartComposites and StartTrackKern, are
     * skipped.
     */
    private void readMetrics(Object section) {
        for (DictEntry entry : (Iterable<DictEntry>) (Iterable) ((FontMetricsSection) section).getMetrics().getEntries()) {
            switch (keywords.indexOf(entry.getKey())) {
                // The encoding scheme is applied only to metrics-only programs. For a full
                // program, the outline file's encoding already stands.
                case 0:
                    if (TypeHelper.is(fontProgram, MetricFontProgram.class)) {
                        String encodingName = (String) entry.getValue();
                        switch (keywords.indexOf(encodingName)) {
                            // AdobeStandardEncoding maps to the standard glyph table.
                            case 19:
                                ((GlyphMapper) fontProgram.getCharacterMap()).getGlyphTable().setStandard();
                                continue;
                            // For FontSpecific, the table is emptied and then refilled from the
                            // encoding that readFontFile registered under the same font name. If
                            // nothing was registered, the table stays empty.
                            case 20:
                                {
                                    ((GlyphMapper) fontProgram.getCharacterMap()).getGlyphTable().clear();
                                    EncodingTable table = FontEnvironment.getInstance().getEncodingRegistry()
                                            .find(fontProgram.getFontName());
                                    if (table != null) {
                                        Iterator iterator = table.getCodes().iterator();
                                        try {
                                            while (iterator.hasNext()) {
                                                int code = TypeHelper.unbox(iterator.next(), int.class).intValue();
                                                ((GlyphMapper) fontProgram.getCharacterMap()).getGlyphTable()
                                                        .setGlyphName(code, table.getGlyphName(code));
                                            }
                                        } finally {
                                            // The iterator is disposed only when it implements
                                            // Disposable.
                                            if (TypeHelper.canCast(iterator, Disposable.class)) {
                                                ((Disposable) iterator).dispose();
                                            }
                                        }
                                    }
                                    continue;
                                }
                            default:
                                continue;
                        }
                    }
                    // Reached when the program is not metrics-only, which leaves the encoding
                    // untouched.
                    continue;
                case 1:
                    ((FontMetrics) fontProgram.getMetrics()).setFontName((String) entry.getValue());
                    continue;
                case 2:
                    ((FontMetrics) fontProgram.getMetrics()).setFamilyName((String) entry.getValue());
                    continue;
                case 3:
                    ((FontMetrics) fontProgram.getMetrics()).setStyleName((String) entry.getValue());
                    continue;
                case 4:
                    ((FontMetrics) fontProgram.getMetrics()).setItalicAngle(toNumber(entry));
                    continue;
                case 5:
                    ((FontMetrics) fontProgram.getMetrics()).setUnderlinePosition(toNumber(entry));
                    continue;
                case 6:
                    ((FontMetrics) fontProgram.getMetrics()).setUnderlineThickness(toNumber(entry));
                    continue;
                case 7:
                    ((FontMetrics) fontProgram.getMetrics()).setCapHeight(toNumber(entry));
                    continue;
                case 8:
                    ((FontMetrics) fontProgram.getMetrics()).setXHeight(toNumber(entry));
                    continue;
                case 9:
                    ((FontMetrics) fontProgram.getMetrics()).top = toNumber(entry);
                    continue;
                case 10:
                    ((FontMetrics) fontProgram.getMetrics()).bottom = toNumber(entry);
                    continue;
                case 11:
                    ((FontMetrics) fontProgram.getMetrics()).setStdHW(toNumber(entry));
                    continue;
                case 12:
                    ((FontMetrics) fontProgram.getMetrics()).setStdVW(toNumber(entry));
                    continue;
                case 13:
                    ((FontMetrics) fontProgram.getMetrics()).setFixedPitch(toBoolean(entry));
                    continue;
                case 14:
                    {
                        // The bounding box is kept only when the value splits into exactly four
                        // numbers. For example, "-50 -200 1000 900" builds a Matrix2x2 from those
                        // four values. A bad number is ignored, and the previous bounds are kept.
                        String[] parts = StringFormatter.split((String) entry.getValue(), ' ', '\t');
                        if (parts.length == 4) {
                            try {
                                ((FontMetrics) fontProgram.getMetrics())
                                        .setBounds(new Matrix2x2(PsNumberParser.parseReal(parts[0]),
                                        PsNumberParser.parseReal(parts[1]),
                                        PsNumberParser.parseReal(parts[2]),
                                        PsNumberParser.parseReal(parts[3])));
                            } catch (FormatException ignored) {}
                        }
                        continue;
                    }
                case 15:
                    // The StartCharMetrics value is a nested dictionary whose string entries are
                    // the individual character lines.
                    for (DictEntry metricsLine : (Iterable<DictEntry>) (Iterable) ((DictHolder) entry.getValue()).getEntries()) {
                        if (metricsLine.getValueType() == 0) {
                            String line = (String) metricsLine.getValue();
                            MatchCollection matches = charMetricsPattern.matches(line);
                            String width = StringFormatter.EMPTY;
                            String glyphName = StringFormatter.EMPTY;
                            String bounds = StringFormatter.EMPTY;
                            Matrix2x2 box = null;
                            Iterator iterator = matches.iterator();
                            try {
                                // If a field appears more than once in a line, a later match
                                // overwrites an earlier one.
                                while (iterator.hasNext()) {
                                    Match match = (Match) iterator.next();
                                    if (match.getGroups().get("WX").isSuccess()) {
                                        width = match.getGroups().get("WX").getValue();
                                    }
                                    if (match.getGroups().get("N").isSuccess()) {
                                        glyphName = match.getGroups().get("N").getValue();
                                    }
                                    if (match.getGroups().get("B").isSuccess()) {
                                        bounds = StringFormatter.trim(match.getGroups().get("B").getValue());
                                    }
                                }
                            } finally {
                                if (TypeHelper.canCast(iterator, Disposable.class)) {
                                    ((Disposable) iterator).dispose();
                                }
                            }
                            // A missing or malformed box leaves box null, and the glyph is still
                            // stored with its width.
                            if (!StringFormatter.isNullOrEmpty(bounds)) {
                                String[] parts = StringFormatter.split(bounds, ' ', '\t');
                                if (parts.length == 4) {
                                    try {
                                        box = new Matrix2x2(PsNumberParser.parseReal(parts[0]),
                                                PsNumberParser.parseReal(parts[1]),
                                                PsNumberParser.parseReal(parts[2]),
                                                PsNumberParser.parseReal(parts[3]));
                                    } catch (FormatException ignored) {}
                                }
                            }
                            // A width that cannot be parsed as an integer drops only this glyph,
                            // with a warning, and the loop moves on to the next line.
                            try {
                                ((FontMetrics) fontProgram.getMetrics())
                                        .putGlyphData(new GlyphName(glyphName), NumberFormatter.parseInt(width), box);
                            } catch (FormatException e) {
                                FontLog.warn(StringFormatter.format("Error happened during parsing glyph {0} metrics",
                                        new Object[]{glyphName}));
                            }
                        }
                    }
                    continue;
                case 17:
                    // Each string entry of the StartKernPairs dictionary is one pair line. Lines
                    // that do not match are skipped silently.
                    for (DictEntry kernLine : (Iterable<DictEntry>) (Iterable) ((DictHolder) entry.getValue()).getEntries()) {
                        if (kernLine.getValueType() == 0) {
                            String line = (String) kernLine.getValue();
                            Match match = kernPairPattern.match(line);
                            // The kerning value is parsed as a real, so a failed parse logs both
                            // glyph names and skips only that pair.
                            if (match.isSuccess()) {
                                String firstGlyph = match.getGroups().get("C1").getValue();
                                String secondGlyph = match.getGroups().get("C2").getValue();
                                String value = match.getGroups().get("value").getValue();
                                try {
                                    ((FontMetrics) fontProgram.getMetrics())
                                            .setKerning(new GlyphName(firstGlyph), new GlyphName(secondGlyph),
                                            PsNumberParser.parseReal(value));
                                } catch (FormatException e) {
                                    FontLog.warn(StringFormatter.format("Error happened during parsing kerning pair glyph1: {0}; glyph2: {1}",
                                            new Object[]{firstGlyph, secondGlyph}));
                                }
                            }
                        }
                    }
                    continue;
                default:
                    continue;
            }
        }
    }

    /**
     * Applies every entry collected from the private part through applyEntry. Nested dictionaries
     * recurse, and lenIV updates the shared context.
     */
    private void readFontInfo(Object section) {
        for (DictEntry entry : (Iterable<DictEntry>) (Iterable) ((FontInfoSection) section).attachChildren()) {
            applyEntry(fontProgram, entry);
        }
    }

    /**
     * Applies the top-level entries of the font file and then saves the attached children as
     * private data. parseFiles reads that private data next, so this callback must run before the
     * font info section is created.
     */
    private void readFontFile(Object section) {
        FontFileSection fontFileSection = (FontFileSection) section;
        for (DictEntry entry : (Iterable<DictEntry>) (Iterable) fontFileSection.getTableData()) {
            applyEntry(fontProgram, entry);
        }
        fontProgram.getInfo().setPrivateData(fontFileSection.attachChildren());
    }

    /**
     * Replaces the CharStrings arrays with one slot per entry, kept in dictionary order.
     * indexByName maps each glyph name to its slot, so lookups by name reach the same bytes.
     */
    private static void readCharStrings(FontProgram program, DictHolder holder) {
        program.getInfo().getCharStrings().glyphs = new NamedBytes[holder.getEntries().size()];
        program.getInfo().getCharStrings().indexByName = new Hashtable2();
        for (int index = 0; index < holder.getEntries().size(); index++) {
            DictEntry entry = holder.getEntries().getEntry(index);
            NamedBytes namedBytes = new NamedBytes();
            namedBytes.setName(entry.getKey());
            // Only entries of value type 8 carry byte data, and the rest keep a NamedBytes with a
            // name but no data.
            if (entry.getValueType() == 8) {
                namedBytes.setData(TypeHelper.cast(entry.getValue(), byte[].class));
            }
            program.getInfo().getCharStrings().glyphs[index] = namedBytes;
            program.getInfo().getCharStrings().indexByName.put(namedBytes.getName(), Integer.valueOf(index));
        }
    }

    /**
     * Builds a new subroutine table sized to the stack. Each item is placed at the index given by
     * its mark, not at its stack position.
     */
    private static void readSubroutines(FontProgram program, StackHolder holder) {
        program.getInfo().getPrivateDict().setSubroutines(new InterpreterOptions());
        program.getInfo().getPrivateDict().getSubroutines().subroutines = new BinaryData[holder.getStack().size()];
        for (int index = 0; index < holder.getStack().size(); index++) {
            StackItem stackItem = holder.getStack().getItem(index);
            BinaryData binaryData = new BinaryData();
            if (stackItem.getValue() != null && TypeHelper.is(stackItem.getValue(), byte[].class)) {
                binaryData.setData(TypeHelper.cast(stackItem.getValue(), byte[].class));
            }
            // Marks outside the array are dropped, and slots that no item fills stay null. For
            // example, three items with marks 0, 2 and 5 fill slots 0 and 2, leave slot 1 null,
            // and drop mark 5.
            if (stackItem.getMark() >= 0 && stackItem.getMark() < program.getInfo().getPrivateDict().getSubroutines().subroutines.length) {
                program.getInfo().getPrivateDict().getSubroutines().subroutines[stackItem.getMark()] = binaryData;
            }
        }
    }

    /**
     * Central key handler shared by the font file and private sections. It converts each value
     * with the to* helpers, which return sentinels on type mismatch instead of failing.
     */
    private void applyEntry(FontProgram program, DictEntry entry) {
        // Nested dictionaries: CharStrings is read as a whole, others entry by entry.
        if (entry.getValueType() == 3) {
            switch (keywords.indexOf(entry.getKey())) {
                case 22:
                    readCharStrings(fontProgram, (DictHolder) entry.getValue());
                    break;
                default:
                    applyEntries(program, (DictHolder) entry.getValue());
                    break;
            }
            return;
        }
        // Unknown keys, and keys used only by readMetrics, fall to the default case and are
        // ignored.
        switch (keywords.indexOf(entry.getKey())) {
            case 1:
                program.getInfo().setFontName(toText(entry));
                break;
            case 2:
                program.getInfo().getFontInfo().setFamilyName(toText(entry));
                break;
            case 3:
                program.getInfo().getFontInfo().setWeight(toText(entry));
                break;
            case 4:
                program.getInfo().getFontInfo().setItalicAngle(toDouble(entry));
                break;
            case 5:
                program.getInfo().getFontInfo().setUnderlinePosition(toDouble(entry));
                break;
            case 6:
                program.getInfo().getFontInfo().setUnderlineThickness(toDouble(entry));
                break;
            case 11:
                program.getInfo().getPrivateDict().setStdHW(toText(entry));
                break;
            case 12:
                program.getInfo().getPrivateDict().setStdVW(toText(entry));
                break;
            case 14:
                program.getInfo().getFontBBox().setValues(toDoubleArray(entry));
                break;
            case 23:
                program.getInfo().getFontInfo().setVersion(toText(entry));
                break;
            case 24:
                program.getInfo().getFontInfo().setNotice(toText(entry));
                break;
            case 25:
                program.getInfo().getFontInfo().setFullName(toText(entry));
                break;
            case 26:
                program.getInfo().getFontInfo().setFixedPitch(toBoolean(entry));
                break;
            case 27:
                // A string encoding must be exactly StandardEncoding. Any other name throws
                // NotSupportedException, which reaches the caller of parse unwrapped when it
                // derives from DrawingException, and wrapped otherwise.
                if (entry.getValueType() == 0) {
                    String encodingName = toText(entry);
                    if ("StandardEncoding".equals(encodingName)) {
                        ((GlyphMapper) program.getCharacterMap()).getGlyphTable().setStandard();
                        break;
                    }
                    throw new NotSupportedException(StringFormatter.format("The encoding named '{0}' is not supporded", new Object[]{encodingName}));
                }
                // A stack value holds explicit code and name pairs along with optional ranges.
                if (entry.getValueType() == 4) {
                    for (StackItem stackItem : (Iterable<StackItem>) (Iterable) ((StackHolder) entry.getValue()).getStack()) {
                        // A range "from step to" fills the codes with .notdef.
                        if (stackItem.getCount() == 1) {
                            // The item's bytes are decoded with the default encoding and must
                            // contain three numbers, for example "0 1 255".
                            Match match = new Regex("(?<from>\\d+)\\s(?<step>\\d+)\\s(?<to>\\d+)")
                                    .match(ByteEncoder.getDefault()
                                    .getString(TypeHelper.cast(stackItem.getValue(), byte[].class)));
                            if (match.getGroups().get("from").isSuccess() && match.getGroups().get("step").isSuccess() && match.getGroups().get("to").isSuccess()) {
                                int from = NumberFormatter.parseInt(match.getGroups().get("from").getValue());
                                int step = NumberFormatter.parseInt(match.getGroups().get("step").getValue());
                                int to = NumberFormatter.parseInt(match.getGroups().get("to").getValue());
                                // A zero step would never advance, so it is skipped. The counter
                                // is a long so that adding step cannot wrap past an upper bound
                                // near Integer.MAX_VALUE. For example, "0 1 255" sets codes 0
                                // through 255 to .notdef.
                                if (step > 0) {
                                    for (long code = from; code <= to; code += step) {
                                        ((GlyphMapper) program.getCharacterMap()).getGlyphTable().setGlyphName((int) code, ".notdef");
                                    }
                                }
                            }
                            continue;
                        }
                        // A pair item maps its mark, used as the code, to the decoded glyph name,
                        // so it overrides a range set earlier in the stack.
                        if (stackItem.getCount() == 2) {
                            ((GlyphMapper) program.getCharacterMap()).getGlyphTable()
                                    .setGlyphName(stackItem.getMark(),
                                    ByteEncoder.getDefault()
                                    .getString(TypeHelper.cast(stackItem.getValue(), byte[].class)));
                        }
                    }
                    // The font's own encoding is kept for metrics of the same font that name their
                    // encoding FontSpecific.
                    FontEnvironment.getInstance().getEncodingRegistry().register(program.getInfo().getFontName(),
                            new EncodingTable(((GlyphMapper) program.getCharacterMap()).getGlyphTable()));
                }
                break;
            case 28:
                program.getInfo().setPaintType(toInteger(entry));
                break;
            case 29:
                program.getInfo().setFontType(toInteger(entry));
                break;
            case 30:
                program.getInfo().getFontMatrix().setValues(toDoubleArray(entry));
                break;
            case 31:
                program.getInfo().setUniqueId(toInteger(entry));
                break;
            case 32:
                program.getInfo().getMetrics().setValue(toText(entry));
                break;
            case 33:
                program.getInfo().setStrokeWidth((double) toInteger(entry));
                break;
            case 34:
                program.getInfo().getPrivateDict().setReadProcedure(toText(entry));
                break;
            case 35:
                program.getInfo().getPrivateDict().setDefProcedure(toText(entry));
                break;
            case 36:
                program.getInfo().getPrivateDict().setPutProcedure(toText(entry));
                break;
            case 37:
                // toStack gives null for any non-stack value, and readSubroutines needs a stack.
                readSubroutines(fontProgram, toStack(entry));
                break;
            case 38:
                program.getInfo().getPrivateDict().setPutProcedure(entry.getValue().toString());
                break;
            case 39:
                program.getInfo().getPrivateDict().setBlueValues(toDoubleArray(entry));
                break;
            case 40:
                program.getInfo().getPrivateDict().setOtherBlues(toDoubleArray(entry));
                break;
            case 41:
                program.getInfo().getPrivateDict().setFamilyBlues(toDoubleArray(entry));
                break;
            case 42:
                program.getInfo().getPrivateDict().setFamilyOtherBlues(toDoubleArray(entry));
                break;
            case 43:
                program.getInfo().getPrivateDict().setBlueScale(toDouble(entry));
                break;
            case 44:
                program.getInfo().getPrivateDict().setBlueShift(toInteger(entry));
                break;
            case 45:
                program.getInfo().getPrivateDict().setBlueFuzz(toInteger(entry));
                break;
            case 46:
                program.getInfo().getPrivateDict().setStemSnapH(toText(entry));
                break;
            case 47:
                program.getInfo().getPrivateDict().setStemSnapV(toText(entry));
                break;
            case 48:
                program.getInfo().getPrivateDict().setForceBold(toBoolean(entry));
                break;
            case 49:
                program.getInfo().getPrivateDict().setLanguageGroup(toInteger(entry));
                break;
            case 50:
                program.getInfo().getPrivateDict().setPassword(toInteger(entry));
                break;
            case 51:
                // The new lenIV is also pushed into the shared context, so sections parsed
                // afterwards with this context see it.
                program.getInfo().getPrivateDict().setLenIV(toInteger(entry));
                context.setSize(program.getInfo().getPrivateDict().getLenIV());
                break;
            case 52:
                program.getInfo().getPrivateDict().setMinFeature(toText(entry));
                break;
            case 53:
                program.getInfo().getPrivateDict().setForceBold(toBoolean(entry));
                break;
            default:
                break;
        }
    }

    /**
     * Parses a space or tab separated list of reals. Empty parts are skipped, so "1  2" gives {1,
     * 2}. An entry of another type, an empty string, or any unparsable number yields an empty
     * array, and a parse failure is also logged.
     */
    private static double[] toDoubleArray(DictEntry entry) {
        try {
            if (entry.getValueType() == 5) {
                String text = (String) entry.getValue();
                if (text.length() > 0) {
                    String[] parts = StringFormatter.split(StringFormatter.trim(text), ' ', '\t');
                    int count = 0;
                    String[] countedParts = parts;
                    for (String part : countedParts) {
                        if (!StringFormatter.isNullOrEmpty(part)) {
                            count++;
                        }
                    }
                    // The first pass counts non-empty parts, so the array is sized exactly before
                    // the second pass fills it.
                    double[] values = new double[count];
                    int index = 0;
                    for (String part : parts) {
                        if (!StringFormatter.isNullOrEmpty(part)) {
                            values[index++] = PsNumberParser.parseReal(part);
                        }
                    }
                    return values;
                }
            }
        } catch (FormatException e) {
            FontLog.warn(StringFormatter.format("Error happened during parsing array: {0}",
                    new Object[]{(String) entry.getValue()}));
        }
        return new double[0];
    }

    /**
     * Non-string values turn into the empty string rather than null.
     */
    private static String toText(DictEntry entry) {
        if (entry.getValueType() == 0) {
            return (String) entry.getValue();
        }
        return StringFormatter.EMPTY;
    }

    /**
     * Accepts value type 1 or 2 holding a Double, which is converted with castToInt, or an
     * Integer. Everything else returns Integer.MIN_VALUE as a not-set marker.
     */
    private static int toInteger(DictEntry entry) {
        if (entry.getValueType() == 2 || entry.getValueType() == 1) {
            if (TypeHelper.is(entry.getValue(), Double.class)) {
                return TypeHelper.castToInt(TypeHelper.unbox(entry.getValue(), double.class)
                        .doubleValue());
            }
            if (TypeHelper.is(entry.getValue(), Integer.class)) {
                return TypeHelper.unbox(entry.getValue(), int.class).intValue();
            }
        }
        return Integer.MIN_VALUE;
    }

    /**
     * Only a Double of value type 2 is read. Anything else gives the lowest finite double as a
     * not-set marker.
     */
    private static double toDouble(DictEntry entry) {
        if (entry.getValueType() == 2 && TypeHelper.is(entry.getValue(), Double.class)) {
            return TypeHelper.unbox(entry.getValue(), double.class).doubleValue();
        }
        return -1.7976931348623157E308;
    }

    private static double toNumber(DictEntry entry) {
        if (entry.getValueType() == 2 && TypeHelper.is(entry.getValue(), Double.class)) {
            return TypeHelper.unbox(entry.getValue(), double.class).doubleValue();
        }
        if (entry.getValueType() == 0 && TypeHelper.is(entry.getValue(), String.class)) {
            // Starts at the same marker that is returned when neither type check matches.
            double[] result = {-1.7976931348623157E308};
            DoubleParser.tryParse(PsNumberParser.normalizeDecimal((String) entry.getValue()), 167, Culture.getInvariant(), result);
            return result[0];
        }
        return -1.7976931348623157E308;
    }

    /**
     * Only string values are parsed, and an unparsable string or any other type gives false.
     */
    private static boolean toBoolean(DictEntry entry) {
        if (entry.getValueType() == 0 && TypeHelper.is(entry.getValue(), String.class)) {
            try {
                return BooleanParser.parse((String) entry.getValue());
            } catch (FormatException e) {
                return false;
            }
        }
        return false;
    }

    private static StackHolder toStack(DictEntry entry) {
        if (entry.getValueType() == 4) {
            return (StackHolder) entry.getValue();
        }
        return null;
    }

    /**
     * Applies each entry of a nested dictionary through applyEntry, so entries inside
     * sub-dictionaries reach the same key switch as top-level ones.
     */
    private void applyEntries(FontProgram program, DictHolder holder) {
        Iterator iterator = holder.getEntries().iterator();
        while (iterator.hasNext()) {
            applyEntry(program, (DictEntry) iterator.next());
        }
    }
}

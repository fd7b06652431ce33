/*
 * Plays driver-string records, which carry glyph codes and one position per glyph. playFontFlags
 * applies the option bits to the surface: text hint, pixel offset mode, an optional record
 * transform, and a brush flag reported back to the caller. playFontRecord repeats that setup,
 * turns the glyphs into text either directly or by looking each one up in the system font face,
 * and draws it. The text is drawn either once from the first position or one character per
 * position. Every y is lifted by the font ascent.
 */
package com.aspose.drawing.internal.gdi2;

import com.aspose.drawing.Graphics;
import com.aspose.drawing.PointF;
import com.aspose.drawing.StringFormat;
import com.aspose.drawing.drawing2d.PixelOffsetMode;
import com.aspose.drawing.internal.drawing.DrawingRecordPlayer;
import com.aspose.drawing.internal.drawing.FontRecordPlayer;
import com.aspose.drawing.internal.emf2.DrawDriverStringRecord;
import com.aspose.drawing.internal.emf3.RenderContext;
import com.aspose.drawing.internal.emfplus.FloatPoint;
import com.aspose.drawing.internal.font2.FontFaceInfo;
import com.aspose.drawing.internal.font2.SystemFontSource;
import com.aspose.drawing.internal.records2.PrimitiveArrayReaders;
import com.aspose.drawing.internal.uri.CharacterUtils;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.text.TextRenderingHint;

public class TextRecordHandler extends FontRecordPlayer 
{
	private final DrawingRecordPlayer handler;

	public TextRecordHandler()
	{
		handler = new DefaultGraphicsRecordHandler(this);
	}

	@Override
	public DrawingRecordPlayer getPlayer() 
	{
		return handler;
	}

	@Override
	protected void playFontFlags(DrawDriverStringRecord record, boolean[] outBrush, RenderContext s)
	{
		// Option bits: 1 means the glyph values are character codes, 2 adds a format flag, 4 marks
		// the whole-string case, and 8 chooses HighSpeed pixel offset.
		long flags = record.getOptionsFlags();
		Graphics g = (Graphics)s.getSurface();
        // Both branches set AntiAlias text when the device hint is not default; only the pixel
        // offset mode differs, HighSpeed with bit 8 and Default without.
        if ((flags & 8L) == 8L)
        {
        	if (!s.getDeviceState().getTextRenderingHint().isDefault())
        		g.setTextRenderingHint(TextRenderingHint.AntiAlias);
        	
        	if (!s.getDeviceState().getPixelOffsetMode().isDefault())
        		g.setPixelOffsetMode(PixelOffsetMode.HighSpeed);
        }
        else
        {
        	if (!s.getDeviceState().getTextRenderingHint().isDefault())
        		g.setTextRenderingHint(TextRenderingHint.AntiAlias);
        	
        	if (!s.getDeviceState().getPixelOffsetMode().isDefault())
        		g.setPixelOffsetMode(PixelOffsetMode.Default);
        }
        
        if ((flags & 4L) == 4L)
        {
            // outBrush is an out-parameter: element 0 reports bit 4 back to the caller, and it is
            // left untouched when the bit is clear.
            outBrush[0] = true;
        }

        // The matrix-present value is compared unsigned with 1, and the record matrix is
        // multiplied into the current transform rather than replacing it.
        if ((record.getMatrixPresent() & 0xFFFFFFFFL) == 1 && record.getTransformMatrix() != null)
        {
        	g.multiplyTransform(record.getTransformMatrix().toMatrix());
        }
    }

	@Override
	protected void playFontRecord(DrawDriverStringRecord record, RenderContext s)
	{
		long flags = record.getOptionsFlags();
		Graphics g = (Graphics)s.getSurface();
		// A new StringFormat is built from the generic typographic one, so the flag change below
		// affects only this call.
		StringFormat format = new StringFormat(StringFormat.getGenericTypographic());
		boolean vector = false;

		// Format flag 2 is ORed in, so any flags already on the format are kept.
		if ((flags & 2L) == 2L)
            format.setFormatFlags(format.getFormatFlags() | 2);

        if ((flags & 8L) == 8L)
        {
        	if (!s.getDeviceState().getTextRenderingHint().isDefault())
        		g.setTextRenderingHint(TextRenderingHint.AntiAlias);
        	
        	if (!s.getDeviceState().getPixelOffsetMode().isDefault())
        		g.setPixelOffsetMode(PixelOffsetMode.HighSpeed);
        }
        else
        {
        	if (!s.getDeviceState().getTextRenderingHint().isDefault())
        		g.setTextRenderingHint(TextRenderingHint.AntiAlias);
        	
        	if (!s.getDeviceState().getPixelOffsetMode().isDefault())
        		g.setPixelOffsetMode(PixelOffsetMode.Default);
        }
        
        // With bit 4 set, the whole string is drawn once from the first glyph position instead of
        // one character per position.
        if ((flags & 4L) == 4L)
        {
            vector = true;
        }

        if ((record.getMatrixPresent() & 0xFFFFFFFFL) == 1 && record.getTransformMatrix() != null)
        {
        	g.multiplyTransform(record.getTransformMatrix().toMatrix());
        }

        // Glyphs and positions are read once and used by both drawing branches below.
        final short[] glyphs = record.getGlyphs();
        final FloatPoint[] glyphPositions = record.getGlyphPositions();
        String resultString = "";

        // With bit 1 set, the glyph values are taken as character codes and encoded straight into
        // the string.
        if ((flags & 1L) == 1L)
        {
        	resultString = PrimitiveArrayReaders.encodeString(glyphs);
        }
        else
        {
            // map glyph indices back to characters through the font's tables
        	final FontFaceInfo faceInfo = SystemFontSource.getInstance().findFace(s.getFont().getFontFamily().getName(), 
        			s.getFont().getStyle(), null);
        	// One character per glyph. The & 0xFFFF reads each short as unsigned, so a stored -1
        	// looks up glyph 65535.
        	char[] chars = new char[glyphs.length];
            for (int i = 0; i < glyphs.length; i++ )
                chars[i]=faceInfo.getFontFamily().findGlyphById(glyphs[i] & 0xFFFF).getCharCode();
            resultString = StringFormatter.fromChars(chars);
        }

        // The font ascent is subtracted from each y, turning a position on the text baseline into
        // the top of the line. For example, y 100 with ascent 12 is drawn at 88.
        float descent = getAscent(s.getFont());

        if (vector)
        {
            // An empty position array draws nothing and returns.
            if (glyphPositions.length == 0)
                return;
            PointF point = glyphPositions[0].getStartPoint();
            point.setY(point.getY() - descent);
            g.drawString(resultString, s.getFont(),
                    s.getBrush(), point, format);
        }
        else
        {
            // The loop stops at the shortest of glyph count, positions and characters. A count of
            // 5 with 4 positions and 5 characters draws 4 characters.
            for (int i = 0; i < record.getGlyphCount() && i < glyphPositions.length
                    && i < resultString.length(); i++ )
            {
                PointF point = glyphPositions[i].getStartPoint();
                point.setY(point.getY() - descent);
                g.drawString(CharacterUtils.toStringChar(resultString.charAt(i)), s.getFont(),
                        s.getBrush(), point, format);
            }
        }
    }

}

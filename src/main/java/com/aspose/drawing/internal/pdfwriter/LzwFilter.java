/*
 * Configures LZW encoding for a PDF stream. applyFilter wraps the output in an LzwEncodeStream,
 * and writeFilterParams writes the matching /Filter and /DecodeParms entries. Both first call
 * applyPredictorDefaults, which picks the predictor from the settings, so the encoder and the
 * dictionary use the same predictor.
 */
package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.system.io.Stream;

/**
 * Provides LZW encode filter.
 */
class LzwFilter extends StreamFilter
{
	private static final int NO_PREDICTOR = 1;
	private static final int DEFAULT_COLORS = 1;
	private static final int DEFAULT_BITS_PER_COMPONENT = 8;

	private static final String DECODE_PARMS_KEY = "/DecodeParms";
	private static final String PREDICTOR_KEY = "/Predictor";
	private static final String COLORS_KEY = "/Colors";
	private static final String BITS_PER_COMPONENT_KEY = "/BitsPerComponent";
	private static final String COLUMNS_KEY = "/Columns";

	/**
	 * Stays 10 while no setter has recorded a change; then /DecodeParms holds only /Predictor 10.
	 */
	private int predictor = 10;
    private int colors = DEFAULT_COLORS;
	private boolean hasColors;
    private int columns = 1;
	private boolean hasColumns;
    private int bitsPerComponent = DEFAULT_BITS_PER_COMPONENT;
	private boolean hasBitsPerComponent;
	private boolean earlyChange;
	private boolean hasPredictorSettings;

    @Override
    Stream applyFilter(Stream stream)
    {
        applyPredictorDefaults();
        return predictor == NO_PREDICTOR ? new LzwEncodeStream(stream) :
                new LzwEncodeStream(stream, predictor, colors, columns, bitsPerComponent);
    }
    
    @Override
    void writeFilterParams(PdfWriter2 writer)
    {
        applyPredictorDefaults();

		writer.writeRawEntry("/Filter", "/LZWDecode");
        if (predictor != NO_PREDICTOR)
        {
            // Writes only the entries whose setters recorded a non-default value.
            writer.write(DECODE_PARMS_KEY);
            writer.beginDictionary();
            writer.writeEntry(PREDICTOR_KEY, predictor);
            if (hasColors)
            {
                writer.writeEntry(COLORS_KEY, colors);
            }

            if (hasColumns)
            {
                writer.writeEntry(COLUMNS_KEY, columns);
            }

            if (hasBitsPerComponent)
            {
                writer.writeEntry(BITS_PER_COMPONENT_KEY, bitsPerComponent);
            }

            writer.endDictionary();
        }
    }

    private void applyPredictorDefaults()
    {
        if (!hasPredictorSettings && !hasColors && !hasBitsPerComponent && !hasColumns)
        {
            return;
        }

        // earlyChange picks 14 rather than 15 for three or more colors, and fewer colors turn
        // prediction off. E.g. setColors(3) alone gives 15. setColumns(100) alone, with one color,
        // gives 1, so no /DecodeParms is written and the plain encoder is used.
        if (earlyChange)
        {
            if (colors >= 3)
            {
                predictor = 14;
            }
            else
            {
                predictor = NO_PREDICTOR;
            }

        }
        else
        {
            if (colors >= 3)
            {
                predictor = 15;
            }
            else
            {
                predictor = NO_PREDICTOR;
            }
        }
    }

    int getColors()
	{
		return colors;
	}

    void setColors(int colors)
	{
		// Passing the default value is ignored and leaves hasColors false, so the entry is not
		// written; the other setters work the same way.
		if (colors != DEFAULT_COLORS)
		{
			this.colors = colors;
			hasColors = true;
		}
	}

    int getColumns()
	{
		return columns;
	}

    void setColumns(int columns)
	{
		if (columns != 1)
		{
			this.columns = columns;
			hasColumns = true;
		}
	}

    int getBitsPerComponent()
	{
		return bitsPerComponent;
	}

    void setBitsPerComponent(int bitsPerComponent)
	{
		if (bitsPerComponent != DEFAULT_BITS_PER_COMPONENT)
		{
            this.bitsPerComponent = bitsPerComponent;
			hasBitsPerComponent = true;
		}
	}

	/**
	 * Only affects which predictor applyPredictorDefaults picks; no /EarlyChange entry is ever
	 * written.
	 */
	public void setEarlyChange(boolean earlyChange)
	{
		this.earlyChange = earlyChange;
		this.hasPredictorSettings = true;
	}
    
}

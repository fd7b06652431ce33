package com.aspose.drawing.internal.rendering;

import com.aspose.drawing.internal.jpegoptions.JpegOptions;
import com.aspose.drawing.internal.pdfwriter.PdfOptions;
import com.aspose.drawing.internal.tiff6.LayoutOptions;

/**
 * Converts {@link LayoutOptions} to {@link PdfOptions}.
 *
 * <p>Uses the tile settings when present, then the formatter, and otherwise
 * falls back to {@code new PdfOptions()}.
 */
public final class SettingsConverter
{
    private SettingsConverter()
    {
    }

    /**
     * Converts document-level settings to PDF rendering options.
     *
     * @param documentSettings the document settings
     * @return PDF options
     */
    public static PdfOptions fromDocumentSettings(LayoutOptions documentSettings)
    {
        PdfOptions pdfSettings;
        // Tile settings take precedence, even when a formatter is also set.
        if (documentSettings.getTileSettings() != null)
        {
            pdfSettings = fromPageSettings(documentSettings.getTileSettings());
        }
        else if (documentSettings.getFormatter() == null)
        {
            pdfSettings = new PdfOptions();
        }
        else
        {
            // The formatter instance itself is returned, not a copy, so changes to the result also
            // reach the document settings.
            pdfSettings = documentSettings.getFormatter();
        }

        return pdfSettings;
    }

    /**
     * Converts JPEG settings to PDF rendering options.
     *
     * @param pageSettings the JPEG options
     * @return PDF options
     */
    public static PdfOptions fromPageSettings(JpegOptions pageSettings)
    {
        // Only these five fields are copied; every other PdfOptions field keeps its default value.
        PdfOptions pdfSettings = new PdfOptions();
        pdfSettings.setJpegQuality(pageSettings.getQuality());
        pdfSettings.setSpectralStart(pageSettings.getSpectralStart());
        pdfSettings.setSpectralEnd(pageSettings.getSpectralEnd());
        pdfSettings.setSuccessiveApprox(pageSettings.getSuccessiveApprox());
        pdfSettings.setRestartInterval(pageSettings.getRestartInterval());
        return pdfSettings;
    }
}

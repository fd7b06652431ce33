package com.aspose.drawing.internal.pdfwriter;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.presentation.ImageSpace;
import com.aspose.drawing.internal.brushes2.ArgbColor;
import com.aspose.drawing.internal.arrays4.TypeHelper;

public class PdfOptions
{
	private final NamedIntegerCollection customEntries = new NamedIntegerCollection();
	private EncryptionSettings encryption;
	private int pdfVersion;
	private int structureLevel;
	private int pageMode;
	private int textCompression = 3;
	/**
	 * AUTO makes each image object pick its own filter by trial encoding, or by source format
	 * under PDF/A.
	 */
	private int imageCompression = CompressionType.AUTO;
	private int jpegQuality = 95;
	private boolean linearized;
	private int compliance = 0;
	private boolean pdfA;
	private IndexHolder indexHolder = new IndexHolder();
	private int documentMode = 2;
	private ArgbColor backgroundColor = ArgbColor.DEFAULT_BACKGROUND;
	/**
	 * With a non-null backgroundColor, this makes images have transparent pixels replaced before
	 * encoding.
	 */
	private boolean preserveAlpha = false;
	private ImageSpace imageSpace;
	private long fileIdLength = 8L;
	private PaintErrorHandler errorHandler;
	private int outlineDepth;
	private int maxOutlineLevel;
	private int tabSize = 4;
	private boolean preserve;
	private final Compatibility compatibility = new Compatibility();
	private boolean borders;
	private int embeddingMode;
	private final java.util.Map<String, Integer> fontFlags = new java.util.HashMap<String, Integer>();
	private int defaultFontFlags;
	private boolean transparencyEnabled;
	private boolean imageConversionEnabled;
	private boolean subsettingEnabled;
	
	/**
	 * Checks the compliance level (isPdfACompliant), not the pdfA flag that the writer reads
	 * through isPdfA.
	 */
	public void validate() {
		if (isPdfACompliant()) {
			if (hasEncryption()) {
				throw new ArgumentException("You have requested both PDF/A compliance and PDF encryption but these options cannot be used together.");
			}
			// Text compression 2 is the LZW option, as the message states.
			if (textCompression == 2) {
				throw new ArgumentException("LZW text compression algorithm does not conforms with PDF/A standard.");
			}
			if ((imageCompression == CompressionType.LZW_BASELINE_PREDICTOR) || (imageCompression == CompressionType.LZW_OPTIMIZED_PREDICTOR)) {
				throw new ArgumentException("LZW image compression algorithms does not conforms with PDF/A standard.");
			}
		}
		if (encryption != null) {
			// Encryption needs at least one non-empty password, and the two passwords must differ.
			// Because of the first check, two empty passwords never reach the equality check.
			if (!ByteWriter.isNotEmpty(encryption.getUserPassword()) && !ByteWriter.isNotEmpty(encryption.getOwnerPassword())) {
				throw new ArgumentException("You have requested PDF encryption, but not specified either a user password or an owner password.");
			}
			if (StringFormatter.areEqual(encryption.getUserPassword(), encryption.getOwnerPassword())) {
				throw new ArgumentException("The PDF user password and owner password cannot be the same. Please enter different passwords.");
			}
		}
	}
	
	public int getPdfVersion() {
		return pdfVersion;
	}
	
	public void setPdfVersion(int value) {
		pdfVersion = value;
	}
	
	public int getStructureLevel() {
		return structureLevel;
	}
	
	public void setStructureLevel(int value) {
		structureLevel = value;
	}
	
	public int getPageMode() {
		return pageMode;
	}
	
	public void setPageMode(int value) {
		pageMode = value;
	}
	
	public int getTextCompression() {
		return textCompression;
	}
	
	public void setTextCompression(int value) {
		textCompression = value;
	}
	
	public int getImageCompression() {
		return imageCompression;
	}
	
	public void setImageCompression(int value) {
		imageCompression = value;
	}
	
	public int getJpegQuality() {
		return jpegQuality;
	}
	
	public void setJpegQuality(int value) {
		// Accepts 0 to 100 inclusive; the default is 95.
		if (value < 0 || value > 100) {
			throw new ArgumentException("value");
		}
		jpegQuality = value;
	}

	/**
	 * The JPEG scan settings (spectral selection start and end, successive approximation and
	 * restart interval) that rendering.SettingsConverter copies from the page's JPEG options.
	 */
	private int spectralStart;
	private int spectralEnd;
	private int successiveApprox;
	private int restartInterval;

	public int getSpectralStart() {
		return spectralStart;
	}

	public void setSpectralStart(int value) {
		spectralStart = value;
	}

	public int getSpectralEnd() {
		return spectralEnd;
	}

	public void setSpectralEnd(int value) {
		spectralEnd = value;
	}

	public int getSuccessiveApprox() {
		return successiveApprox;
	}

	public void setSuccessiveApprox(int value) {
		successiveApprox = value;
	}

	public int getRestartInterval() {
		return restartInterval;
	}

	public void setRestartInterval(int value) {
		restartInterval = value;
	}
	
	public boolean isLinearized() {
		return linearized;
	}
	
	public void setLinearized(boolean value) {
		linearized = value;
	}
	
	public int getCompliance() {
		return compliance;
	}
	
	public void setCompliance(int value) {
		compliance = value;
	}
	
	public IndexHolder getIndexHolder() {
		return indexHolder;
	}
	
	public void setIndexHolder(IndexHolder value) {
		indexHolder = value;
	}
	
	public boolean isPdfACompliant() {
		switch (compliance)
		{
			case 1:
			case 2:
				return true;
			default:
				return false;
		}
	}
	
	public EncryptionSettings getEncryption() {
		return encryption;
	}
	
	public void setEncryption(EncryptionSettings value) {
		encryption = value;
	}
	
	boolean hasEncryption() {
		return encryption != null;
	}
	
	public ArgbColor getBackgroundColor() {
		return backgroundColor;
	}
	
	public void setBackgroundColor(ArgbColor value) {
		backgroundColor = value;
	}
	
	public boolean isPreserveAlpha() {
		return preserveAlpha;
	}
	
	public void setPreserveAlpha(boolean value) {
		preserveAlpha = value;
	}
	
	public boolean isPdfA() {
		return pdfA;
	}
	
	public void setPdfA(boolean value) {
		pdfA = value;
	}
	
	public NamedIntegerCollection getCustomEntries() {
		return customEntries;
	}
	
	public int getDocumentMode() {
		return documentMode;
	}
	
	public void setDocumentMode(int value) {
		documentMode = value;
	}
	
	public ImageSpace getImageSpace() {
		return imageSpace;
	}
	
	public void setImageSpace(ImageSpace value) {
		imageSpace = value;
	}
	
	public long getFileIdLength() {
		return fileIdLength;
	}
	
	public void setFileIdLength(long value) {
		fileIdLength = value;
		// Negative lengths are clamped to 0.
		if (TypeHelper.toLong(fileIdLength, 10) < 0L) {
			fileIdLength = 0L;
		}
	}

	/**
	 * Decides whether a paint error is dropped (handle returns true) or rethrown; null rethrows
	 * errors of the stroke and drops those of the brush check.
	 */
	public PaintErrorHandler getErrorHandler() {
		return errorHandler;
	}

	public void setErrorHandler(PaintErrorHandler value) {
		errorHandler = value;
	}

	/**
	 * Outline level given to bookmarks; 0 writes no bookmark outlines.
	 */
	public int getOutlineDepth() {
		return outlineDepth;
	}

	public void setOutlineDepth(int value) {
		outlineDepth = value;
	}

	/**
	 * Labelled points whose index is below this level get an outline entry; 0 writes none.
	 */
	public int getMaxOutlineLevel() {
		return maxOutlineLevel;
	}

	public void setMaxOutlineLevel(int value) {
		maxOutlineLevel = value;
	}

	/**
	 * Number of spaces a tab expands to in text runs.
	 */
	public int getTabSize() {
		return tabSize;
	}

	public void setTabSize(int value) {
		tabSize = value;
	}

	/**
	 * Passed as the limit flag when images are transformed before drawing.
	 */
	public boolean getPreserve() {
		return preserve;
	}

	public void setPreserve(boolean value) {
		preserve = value;
	}

	public Compatibility getCompatibility() {
		return compatibility;
	}

	/**
	 * Without borders, link annotations get a zero-width border style.
	 */
	public boolean hasBorders() {
		return borders;
	}

	public void setBorders(boolean value) {
		borders = value;
	}

	/**
	 * Font embedding mode; 0 maps only the used glyphs of a non-embedded composite font.
	 */
	public int getEmbeddingMode() {
		return embeddingMode;
	}

	public void setEmbeddingMode(int value) {
		embeddingMode = value;
	}

	/**
	 * Font flags by family name; families not listed use getDefaultFontFlags.
	 */
	public java.util.Map<String, Integer> getFontFlags() {
		return fontFlags;
	}

	public int getDefaultFontFlags() {
		return defaultFontFlags;
	}

	public void setDefaultFontFlags(int value) {
		defaultFontFlags = value;
	}

	/**
	 * When set, images with alpha are flattened and transparent strokes and fills are removed.
	 */
	public boolean isTransparencyEnabled() {
		return transparencyEnabled;
	}

	public void setTransparencyEnabled(boolean value) {
		transparencyEnabled = value;
	}

	/**
	 * When set, pattern tile images are re-encoded even with a background colour given.
	 */
	public boolean isImageConversionEnabled() {
		return imageConversionEnabled;
	}

	public void setImageConversionEnabled(boolean value) {
		imageConversionEnabled = value;
	}

	/**
	 * When set, simple TrueType fonts keep only the glyphs that their text uses.
	 */
	public boolean isSubsettingEnabled() {
		return subsettingEnabled;
	}

	public void setSubsettingEnabled(boolean value) {
		subsettingEnabled = value;
	}

	/**
	 * The PDF version that output must stay compatible with, a PdfVersion value.
	 */
	public static final class Compatibility {
		private int version = PdfVersion.PDF_1_5;

		public int getVersion() {
			return version;
		}

		public void setVersion(int value) {
			version = value;
		}
	}
}

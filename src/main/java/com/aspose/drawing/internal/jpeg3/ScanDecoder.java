/*
 * Decodes a JPEG marker stream and its entropy-coded scans into per-component sample rows, for
 * sequential frames (0xC0/0xC1) and progressive frames (0xC2), with both single-component and
 * interleaved scans. decodeRows walks the markers, storing Huffman and quantization tables in the
 * context, reading the frame header and calling initialize, and preparing the scan layout on each
 * Start of Scan. When called with forced set, it then drains that scan through consumeData, which
 * picks one of four decode routines. The progressive routines keep coefficient blocks across scans
 * in leftBlocks for rows inside the requested range and rightBlocks for rows outside it, share
 * identical blocks through resolveBlock, and write each finished block row through BlockWriter
 * before notifying registered TileDecoder listeners. flushRows clears that state and replays the
 * whole stream from the reader's start.
 */
package com.aspose.drawing.internal.jpeg3;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.bits.BitArray;
import com.aspose.drawing.internal.lists.IntKeyedList;
import com.aspose.drawing.internal.collections.LongDictionary;
import com.aspose.drawing.internal.dct.BlockWriter;
import com.aspose.drawing.internal.errors.ArraySegment;
import com.aspose.drawing.internal.errors.ImageLoadException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.imaging2.RectangleInt;
import com.aspose.drawing.internal.jpeg.ComponentSamplers;
import com.aspose.drawing.internal.jpeg.common.IntMath;
import com.aspose.drawing.internal.jpeg2.ArrayFactory;
import com.aspose.drawing.internal.jpeg2.ComponentInfo;
import com.aspose.drawing.internal.jpeg2.DecodingContext;
import com.aspose.drawing.internal.jpeg2.FnvHash;
import com.aspose.drawing.internal.jpeg2.FrameHeader2;
import com.aspose.drawing.internal.jpeg2.HuffmanTable;
import com.aspose.drawing.internal.jpeg2.JpegBitReader;
import com.aspose.drawing.internal.jpeg2.JpegOutputStream;
import com.aspose.drawing.internal.jpeg2.QuantizationTable;
import com.aspose.drawing.internal.jpeg2.RestartIntervalMarker;
import com.aspose.drawing.internal.jpeg2.ScanHeader;
import com.aspose.drawing.internal.jpeg2.TileDecoder;
import com.aspose.drawing.internal.jpeg4.HuffmanDecoder;
import com.aspose.drawing.internal.jpeg4.ProgressiveDecoder;
import com.aspose.drawing.internal.threadstate.CancellationState;
import com.aspose.drawing.internal.tiffoptions.TiffDirectoryOptions;
import com.aspose.drawing.internal.threadstate.DefaultCancellationState;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Arrays;

public class ScanDecoder extends DecoderBase
{

	private static final String UNSUPPORTED_PRECISION_MESSAGE = "Jpeg DCT supports only 8 or 12 bits per sample.";
	private static final String INTERRUPTED_MESSAGE = "The operation has been interrupted.";

	/**
	 * Static, so every instance draws its 8-bit or 12-bit output target from the same two holders
	 * through getInstance; frame precision picks which one is used.
	 */
	private static final SampleBuffer BUFFERS_8BIT = SampleBufferFactory.create8Bit();
	private static final SampleBuffer BUFFERS_12BIT = SampleBufferFactory.create12Bit();

	/**
	 * Both caches are keyed by the FNV hash of a 64-coefficient block: primaryCache holds packed
	 * forms and secondaryCache holds plain copies. flushRows clears both before a replay.
	 */
	private final LongDictionary<short[]> primaryCache = new LongDictionary<short[]>();
	private final LongDictionary<short[]> secondaryCache = new LongDictionary<short[]>();
	/**
	 * Reused for every 12-bit block write on this instance, while the 8-bit paths allocate a new
	 * 64-int buffer per block.
	 */
	private final int[] scratchCoefficients = new int[64];

	/**
	 * True from reading a Start of Scan header until its data has been consumed; while set and not
	 * forced, decodeRows returns without reading further markers.
	 */
	private boolean scanStarted = false;

	/**
	 * Once set, later frame markers keep the existing frame header, and initialize skips the
	 * sampling and size setup.
	 */
	private boolean initialized = false;

	/**
	 * One byte array per frame component, indexed by the component's position in the frame; the
	 * block writers place decoded samples into these arrays.
	 */
	private byte[][] scanData;

	public byte[][] getScanData()
	{
		return scanData;
	}

	public void setScanData(byte[][] value)
	{
		scanData = value;
	}

	private HuffmanDecoder entropyDecoder;

	public HuffmanDecoder getDecoder()
	{
		return entropyDecoder;
	}

	public void setDecoder(HuffmanDecoder value)
	{
		entropyDecoder = value;
	}

	/**
	 * Rebuilt on every initialize call, even when the frame setup is skipped.
	 */
	private BlockWriter converter;

	private long streamOffset;

	public long getStreamOffset()
	{
		return streamOffset;
	}

	public void setStreamOffset(long value)
	{
		streamOffset = value;
	}

	private int index;

	public int getIndex()
	{
		return index;
	}

	public void setIndex(int value)
	{
		index = value;
	}

	public DecodingContext getContext()
	{
		return context;
	}

	/**
	 * For a one-component frame this returns bytes per sample; otherwise it returns 1. initialize
	 * uses it as the multiplier when computing stride.
	 */
	public final int getChannelSpan()
	{
		FrameHeader2 frame = context.getFrame();
		return frame.getComponents().length == 1 ? (int)frame.getBytesPerSample() : 1;
	}

	public static SampleBuffer getBuffers8()
	{
		return BUFFERS_8BIT;
	}

	/**
	 * Only the low byte of each marker word is compared. 0xD8 has no length, so it is passed over;
	 * 0xD9 ends the walk; any other marker's length field counts its own two bytes, so length - 2
	 * payload bytes are skipped.
	 */
	public static HuffmanTable[] readHuffmanTables(JpegOutputStream input)
	{
		JpegBitReader reader = new JpegBitReader(input);
		List<HuffmanTable> tables = new List<HuffmanTable>();
		int[] marker = new int[] { 0 };
		int[] length = new int[] { 0 };
		while (reader.hasMore())
		{
			marker[0] = 0;
			reader.readShort(marker);

			byte m = (byte)marker[0];
			if (m == (byte)0xC4)
			{
				tables.addRange(SystemArray.toEnumerable(HuffmanTable.readTables(reader)));
			}
			else if (m == (byte)0xD8)
			{
				continue;
			}
			else if (m == (byte)0xD9)
			{
				break;
			}
			else
			{
				length[0] = 0;
				reader.readShort(length);
				reader.skipBytes(length[0] - 2);
			}
		}

		return tables.toArray(new HuffmanTable[0]);
	}

	/**
	 * Walks markers the same way as readHuffmanTables but collects the tables from 0xDB segments.
	 */
	public static QuantizationTable[] readQuantizationTables(JpegOutputStream input)
	{
		JpegBitReader reader = new JpegBitReader(input);
		List<QuantizationTable> tables = new List<QuantizationTable>();
		int[] marker = new int[] { 0 };
		int[] length = new int[] { 0 };
		while (reader.hasMore())
		{
			marker[0] = 0;
			reader.readShort(marker);

			byte m = (byte)marker[0];
			if (m == (byte)0xDB)
			{
				tables.addRange(SystemArray.toEnumerable(QuantizationTable.readTables(reader)));
			}
			else if (m == (byte)0xD8)
			{
				continue;
			}
			else if (m == (byte)0xD9)
			{
				break;
			}
			else
			{
				length[0] = 0;
				reader.readShort(length);
				reader.skipBytes(length[0] - 2);
			}
		}

		return tables.toArray(new QuantizationTable[0]);
	}

	private final List<TileDecoder> tileDecoders = new List<TileDecoder>();

	/**
	 * Duplicates are ignored. The lock is the same list that notifyTiles and notifyImageEnd lock,
	 * so a registration made during a notification waits until it ends.
	 */
	public void addTileDecoder(TileDecoder tileDecoder)
	{
		synchronized (tileDecoders)
		{
			if (!tileDecoders.containsItem(tileDecoder))
			{
				tileDecoders.addItem(tileDecoder);
			}
		}
	}

	public void removeTileDecoder(TileDecoder tileDecoder)
	{
		synchronized (tileDecoders)
		{
			if (tileDecoders.containsItem(tileDecoder))
			{
				tileDecoders.removeItem(tileDecoder);
			}
		}
	}

	/**
	 * Row length used by every block write: the width aligned up to a multiple of 8 * max
	 * horizontal sampling, times getChannelSpan. For example, width 100 with max sampling 2 gives
	 * alignUp(100, 16) = 112.
	 */
	private int stride;

	public void decodeRows(JpegBitReader ignoredReader, RectangleInt rectangle, int startRow, int endRow, int totalRows, boolean forced)
	{
		// Only a reader of exactly this class clears a pending scan; a subclass instance leaves
		// scanStarted as it was.
		if (ignoredReader.getClass() == JpegBitReader.class)
		{
			scanStarted = false;
		}
		// Tables from the options are stored before any marker is read, so DHT or DQT segments
		// later in the stream replace entries with the same key.
		TiffDirectoryOptions options = context.getConverter();
		if (options != null)
		{
			HuffmanTable[] huffmanTables = options.getEntries();
			if (huffmanTables != null)
			{
				IntKeyedList<HuffmanTable> entries = context.getEntries();
				for (HuffmanTable table : huffmanTables)
				{
					entries.put(table.getTableInfoInt(), table);
				}
			}
			QuantizationTable[] quantizationTables = options.getFields();
			if (quantizationTables != null)
			{
				IntKeyedList<QuantizationTable> scans = context.getScans();
				for (QuantizationTable table : quantizationTables)
				{
					// The key is the low byte of the precision-and-id value, and the context
					// stores the result of copy() rather than the object held by the options.
					scans.put(table.getPrecisionAndId() & 255, table.copy());
				}
			}
		}
		int exit = 0;
		int[] lengthHolder = new int[] { 0 };
		// Runs until End of Image sets exit; a pending scan with forced false returns from inside
		// the loop.
		while (exit == 0)
		{
			if (scanStarted)
			{
				if (forced)
				{
					// Zeroing spectralEnd matters because writeFullRows uses it as the row offset
					// into scanData and adds 8 per block row, so each forced consume starts
					// writing at the top.
					ComponentInfo[] components = context.getFrame().getComponents();
					for (ComponentInfo component : components)
					{
						component.setSpectralEnd(0);
					}
					consumeData(startRow, endRow, totalRows, rectangle);
					scanStarted = false;
				}
				else
				{
					return;
				}
			}
			else
			{
				// Cases switch on the low byte of the marker, with the same values the static
				// table readers use.
				switch (context.getReader().readMarker())
				{
					case (byte)0xC0:
					case (byte)0xC1:
					{
						// [MARK] (0xFFC0, 0xFFC1) Start of Frame (baseline and extended sequential DCT)
						if (!initialized)
						{
							// Sequential frames are read with the 0xC0 tag whichever of the two
							// markers was seen, and they are marked non-interleaved.
							context.setFrame(FrameHeader2.read(context.getReader(), (byte)0xC0));
							context.setInterleaved(false);
						}
						// Called even when already initialized, so the entropy decoder, the block
						// arrays and the converter are rebuilt for each frame marker.
						initialize(context);
						break;
					}
					case (byte)0xC2:
					{
						// [MARK] (0xFFC2) Start of Frame (Progressive DCT)
						if (!initialized)
						{
							context.setFrame(FrameHeader2.read(context.getReader(), (byte)0xC2));
							context.setInterleaved(true);
						}
						initialize(context);
						break;
					}
					case (byte)0xC4:
					{
						// [MARK] (0xFFC4) Define Huffman table(s)
						for (HuffmanTable table : HuffmanTable.readTables(context.getReader()))
						{
							context.getEntries().put(table.getTableInfoInt(), table);
						}
						break;
					}
					// These markers have no length field, so nothing is skipped after them.
					case (byte)0xD0:
					case (byte)0xD1:
					case (byte)0xD2:
					case (byte)0xD3:
					case (byte)0xD4:
					case (byte)0xD5:
					case (byte)0xD6:
					case (byte)0xD7:
					case (byte)0xD8:
					case (byte)0x01:
					{
						// Restart markers, Start of Image and TEM carry no segment
						break;
					}
					case (byte)0xD9:
					{
						// [MARK] (0xFFD9) End of Image
						exit = 1;
						// Listeners get decodeBitmap once the end marker is seen; the loop stops
						// after this switch because exit is now 1.
						notifyImageEnd();
						break;
					}
					case (byte)0xDA:
					{
						// [MARK] (0xFFDA) Start of Scan
						context.setOutput(ScanHeader.readScanHeader(context.getReader(), context.getFrame()));
						// The finished flag is set when the scan carries fewer components than the
						// frame, or when the context is interleaved (progressive). A 3-component
						// frame with a one-component scan therefore sets it.
						boolean incomplete = getContext().getOutput().componentIds.length < getContext().getFrame().getComponents().length || getContext().isInterleaved();
						getContext().setFinished(incomplete);
						setupScanComponents();
						this.scanStarted = true;
						break;
					}
					case (byte)0xDB:
					{
						// [MARK] (0xFFDB) Define quantization table(s)
						for (QuantizationTable table : QuantizationTable.readTables(context.getReader()))
						{
							context.getScans().put(table.getPrecisionAndId() & 255, table.copy());
						}
						break;
					}
					case (byte)0xDD:
					{
						// [MARK] (0xFFDD) Define restart interval
						RestartIntervalMarker segment = RestartIntervalMarker.read(context.getReader());
						// The restart interval is kept as an unsigned 16-bit value in the
						// current-column slot.
						context.setCurrentColumn(segment.getRestartInterval() & 65535);
						break;
					}
					default:
					{
						// Unknown segments are skipped by their length, which includes the two
						// length bytes themselves.
						getContext().getReader().readShort(lengthHolder);
						getContext().getReader().skipBytes(lengthHolder[0] - 2);
						break;
					}
				}
			}
		}
	}

	public void initialize(DecodingContext newContext)
	{
		this.setContext(newContext);
		DecodingContext ctx = getContext();
		FrameHeader2 frame = ctx.getFrame();
		
		// The decoder is chosen from the frame alone: progressive frames get ProgressiveDecoder,
		// and all others get the sequential Huffman decoder.
		if (frame.isProgressive())
		{
			this.entropyDecoder = new ProgressiveDecoder(ctx);
		}
		else
		{
			this.entropyDecoder = new com.aspose.drawing.internal.huffman.ScanDecoder(ctx);
		}
		int componentCount = frame.getComponents().length;
		// The per-component block arrays start empty on every call; the progressive routines
		// allocate each entry the first time a component appears in a scan.
		leftBlocks = new short[componentCount][][][];
		leftMeta = new BitArray[componentCount][];
		rightBlocks = new short[componentCount][][][];
		rightMeta = new BitArray[componentCount][];
		
		converter = new BlockWriter(ctx);

		if (initialized)
		{
			return;
		}

		ctx.setImage(BUFFERS_8BIT.getInstance());

        // Maximum sampling factors are folded over all components, starting from the values
        // already on the frame.
        for(ComponentInfo component : frame.getComponents())
        {
            frame.setMaxHorizontalSampling(MathUtil.max(component.getHorizontalSampling() & 255, frame.getMaxHorizontalSampling()));
            frame.setMaxVerticalSampling(MathUtil.max(component.getVerticalSampling() & 255, frame.getMaxVerticalSampling()));
        }
		
		this.stride = IntMath.alignUp(frame.getWidth() & 65535, 8 * frame.getMaxHorizontalSampling()) * getChannelSpan();

		for (ComponentInfo component : context.getFrame().getComponents())
		{
			// Block columns for the component, ceil(width * h / (maxH * 8)). For width 100, h = 1,
			// maxH = 2 this is ceil(100 / 16) = 7.
			component.index = IntMath.ceilDivide((frame.getWidth() & 65535) * (component.getHorizontalSampling() & 255), frame.getMaxHorizontalSampling() * 8);
			// Block rows use the same formula with the spectral-selection value and vertical
			// sampling, and are stored through setQuantTableIndex; the decode and write loops read
			// them back as row bounds.
			component.setQuantTableIndex(IntMath.ceilDivide((frame.getSpectralSelection() & 65535) * (component.getVerticalSampling() & 255), frame.getMaxVerticalSampling() * 8));
			// Column count of the last, possibly partial, MCU: 7 columns with h = 2 leave 1, while
			// a zero remainder such as 8 % 2 means the full h.
			int width = component.index % (component.getHorizontalSampling() & 255);
			if (width == 0)
			{
				width = component.getHorizontalSampling() & 255;
			}

			component.setBlockWidth(width);

			int height = component.getQuantTableIndex() % (component.getVerticalSampling() & 255);
			if (height == 0)
			{
				height = component.getVerticalSampling() & 255;
			}

			component.setBlockHeight(height);
			// Sample width and height without the division by 8, ceil(width * h / maxH). For
			// example, 100 * 1 / 2 gives 50.
			component.setRestartInterval(IntMath.ceilDivide((frame.getWidth() & 65535) * (component.getHorizontalSampling() & 255), context.getFrame().getMaxHorizontalSampling()));
			component.setSpectralStart(IntMath.ceilDivide((frame.getSpectralSelection() & 65535) * (component.getVerticalSampling() & 255), context.getFrame().getMaxVerticalSampling()));
		}

		// Samplers are built once from all components and the maximum factors, then attached to
		// each component.
		ComponentSamplers samplerCache = new ComponentSamplers(frame.getComponents(), frame.getMaxHorizontalSampling(), context.getFrame().getMaxVerticalSampling());
		for (ComponentInfo component : frame.getComponents())
		{
			component.setQuantizationTable(samplerCache.samplerFor(component));
		}

		// Set only after all sizing succeeds, so an exception above leaves it false and the next
		// call repeats the setup.
		initialized = true;
	}

	private void setupScanComponents()
	{
		// A one-component scan codes one block per MCU, so the MCU count is that component's
		// block-column count and the step list has the single frame index.
		if (getContext().getOutput().componentIds.length == 1)
		{
			int compId = findComponentIndex(getContext().getOutput().componentIds[0]);
			ComponentInfo comp = getContext().getFrame().getComponents()[compId];
			comp.setStride(1);
			comp.setMcuHeight(1);
			comp.setMcuWidth(1);
			context.setMcuCount(comp.index);
			getContext().getOutput().setComponentCounts(new int[] { compId });
			getContext().getOutput().setStepCount(1);
		}
		else
		{
			// An interleaved scan has ceil(width / (maxH * 8)) MCUs per row.
			context.setMcuCount(IntMath.ceilDivide(context.getFrame().getWidth() & 65535, context.getFrame().getMaxHorizontalSampling() * 8));
			context.getOutput().setStepCount(0);
			for (int i = 0; i < getContext().getOutput().componentIds.length; i++)
			{
				int compId = findComponentIndex(getContext().getOutput().componentIds[i]);
				ComponentInfo comp = getContext().getFrame().getComponents()[compId];
				comp.setMcuWidth((comp.getHorizontalSampling() & 255) * (comp.getVerticalSampling() & 255));
				comp.setStride(comp.getHorizontalSampling() & 255);
				comp.setMcuHeight(comp.getVerticalSampling() & 255);

				// Each component adds its frame index h * v times in scan order. Y at 2x2 with Cb
				// and Cr at 1x1 gives [0, 0, 0, 0, 1, 2] and a step count of 6. The writes rely on
				// the array from getComponentCounts being at least that long.
				for (int j = comp.getMcuWidth(); j-- > 0; )
				{
					int idx = getContext().getOutput().getStepCount();
					getContext().getOutput().setStepCount(idx + 1);
					getContext().getOutput().getComponentCounts()[idx] = compId;
				}
			}
		}

		// The entropy decoder is reset at the start of every scan.
		entropyDecoder.reset();
	}

	public void decodeScan()
	{           
        // MCU rows in the frame, ceil(spectral selection / (maxV * 8)). The decode loops use this
        // as their outer bound.
        getContext().setCurrentRow(IntMath.ceilDivide(getContext().getFrame().getSpectralSelection() & 65535, getContext().getFrame().getMaxVerticalSampling() * 8));

        // Interleaved scans step block rows by 1 per MCU row times each component's v.
        // One-component scans use the component's v here, because their MCU height is 1.
        if (context.getOutput().componentIds.length > 1)
		{
			context.setRestartCount(1);
		}
		else
		{
			int comp = context.getOutput().getComponentCounts()[0];
			ComponentInfo comp2 = context.getFrame().getComponents()[comp];
			context.setRestartCount(comp2.getVerticalSampling() & 255);
		}
	}

	public void flushRows(int startRow, int endRow, int totalRows, RectangleInt clipRegion)
	{
		// Holding the reader snapshot's lock means flushes sharing that snapshot run one at a
		// time.
		synchronized (getContext().getReader().getSnapshot())
		{                           
			// All cached and stored blocks are dropped before the reader is reset, because the
			// forced decode rereads the whole stream and rebuilds coefficients from its first
			// scan.
			primaryCache.clear();
			secondaryCache.clear();
			for (int index = 0; index < leftBlocks.length; index++)
			{
				leftBlocks[index] = null;
				rightBlocks[index] = null;
			}
			getContext().getReader().reset();
			decodeRows(getContext().getReader(), clipRegion, startRow, endRow, totalRows, true);
		}
	}

	private void notifyTiles(int y, RectangleInt region)
	{
		// The list stays locked while the callbacks run, so a callback that tries to add or remove
		// a listener from another thread waits until the loop finishes.
		synchronized (tileDecoders)
		{
			int len = tileDecoders.size();
			for (int i = 0; i < len; i++)
			{
				tileDecoders.get_Item(i).onTileDecoded(this, y, region);
			}
		}
	}

	private void notifyImageEnd()
	{
		synchronized (tileDecoders)
		{
			for(TileDecoder decoder: tileDecoders)
				decoder.decodeBitmap(this);
		}
	}

	/**
	 * Maps a scan component id to its position in the frame by comparing unsigned ids, and returns
	 * the first match. An id not in the frame throws TiffReadException.
	 */
	private int findComponentIndex(int componentId)
	{
		boolean found = false;
		int resultIndex = 0;
		ComponentInfo[] components = getContext().getFrame().getComponents();
		for (int k = 0; k < components.length; k++)
		{
			if ((components[k].getComponentId() & 255) == componentId)
			{
				resultIndex = k;
				found = true;
				break;
			}
		}

		if (!found)
		{
			throw new TiffReadException(StringFormatter.Empty, new ImageLoadException("Corrupted Jpeg scan component id definition. Cannot load image."));
		}

		return resultIndex;
	}

	private short[][][][] leftBlocks;
	private BitArray[][] leftMeta;
	private short[][][][] rightBlocks;
	private BitArray[][] rightMeta;

	// Returns a shared copy of the block; newFlag[0] tells whether the copy is packed.
	private short[] resolveBlock(short[] block, boolean[] newFlag)
	{
		// Equal blocks hash equally, so identical blocks end up sharing one array. Callers only
		// read stored arrays, through unpack or copy, because one array can sit in many slots.
		long blockHash = FnvHash.hash(block);

		if (primaryCache.containsKey(blockHash) || secondaryCache.containsKey(blockHash))
		{
			if (primaryCache.containsKey(blockHash))
			{
				short[] cached = primaryCache.get(blockHash);
				newFlag[0] = true;
				return cached;
			}
			else
			{
				short[] cached = secondaryCache.get(blockHash);
				newFlag[0] = false;
				return cached;
			}
		}
		else
		{
			// tryPack reports success through its return value and fills storage. When packing
			// fails, a plain copy goes to secondaryCache with the flag false.
			short[][] storage = { null };
			boolean isNew = !BlockCompression.tryPack(block, storage);
			short[] candidate = storage[0];
			if (isNew)
			{
				short[] clone = BlockCompression.copyOf(block);
				secondaryCache.put(blockHash, clone);
				newFlag[0] = false;
				return clone;
			}
			else
			{
				primaryCache.put(blockHash, candidate);
				newFlag[0] = true;
				return candidate;
			}
		}
	}

	private void consumeData(int startRow, int endRow, int totalRows, RectangleInt clipRegion)
	{
		// This can only run after a Start of Scan header; otherwise it throws.
		if (!scanStarted)
		{
			throw new TiffReadException(StringFormatter.Empty, new ImageLoadException("Cannot consume data. No data to consume."));
		}

		// Row and restart counts are set before dispatch, and every routine below reads them.
		decodeScan();

		if (context.getOutput().componentIds.length == 1)
		{
			if (getContext().getFrame().isProgressive())
			{
				decodeProgressiveSingle(startRow, endRow, totalRows, clipRegion);
			}
			else
			{
				decodeSingleComponent(startRow, endRow);
			}
		}
		else if (getContext().getFrame().isProgressive())
		{
			decodeProgressiveInterleaved(startRow, endRow, totalRows, clipRegion);
		}
		else
		{
			decodeInterleavedBlocks(startRow, endRow);
		}
	}

	private void decodeInterleavedBlocks(int startRow, int endRow)
	{
		ComponentInfo[] comps = context.getFrame().getComponents();
		int[] scanComponentIds = context.getOutput().componentIds;
		int count = scanComponentIds.length;
		int[] componentIndices = new int[count];
		int[] minRows = new int[count];
		int[] maxRows = new int[count];

		int mcu = context.getRestartCount();
		int height = context.getCurrentRow();
		int width = context.getMcuCount();

		for (int i = 0; i < count; i++)
		{
			int ci = findComponentIndex(scanComponentIds[i]);
			componentIndices[i] = ci;
			ComponentInfo comp = comps[ci];
			// Block-row range for the component inside the requested MCU rows: startRow 2, endRow
			// 3, v = 2 gives rows 4 to 7.
			minRows[i] = startRow * (comp.getVerticalSampling() & 255);
			maxRows[i] = (endRow + 1) * (comp.getVerticalSampling() & 255) - 1;
		}

		// One 64-slot buffer per block in an MCU, sized by the step count from
		// setupScanComponents.
		short[][] mcuBlocks = new short[context.getOutput().getStepCount()][64];
		byte[] data;
		int blockCount = -1;
		int precision = context.getFrame().getPrecision() & 255;
		
		CancellationState taskState = DefaultCancellationState.current();
		for (int startMcuRow = 0; startMcuRow < height; startMcuRow++)
		{
			// Cancellation is checked every 100 MCU rows and raises ArraySegment with the
			// interrupted message.
			if (startMcuRow % 100 == 0)
			{
				if (taskState.isCancelled())
				{
					throw new ArraySegment(INTERRUPTED_MESSAGE);
				}
			}

			for (int column = 0; column < width; column++)
			{
				// After the first MCU, the used buffers are replaced by fresh zeroed arrays, so
				// coefficients from the previous MCU don't carry into the next one.
				if (blockCount > 0)
				{
					for (int b = 0; b < blockCount; b++)
					{
						mcuBlocks[b] = new short[64];
					}
				}

				blockCount = entropyDecoder.decodeBlock(mcuBlocks);

				// A result of -1 from the decoder ends the scan early; rows not reached stay
				// unwritten.
				if (blockCount == -1)
				{
					return;
				}

				// counter walks the MCU's blocks in the same order as the step list, and blocks
				// outside the requested rows still advance it so the next ones line up.
				int counter = 0;
				for (int ci = 0; ci < count; ci++)
				{
					int componentIndex = componentIndices[ci];
					ComponentInfo comp = comps[componentIndex];
					data = scanData[componentIndex];
					int minRow = minRows[ci];
					int maxRow = maxRows[ci];
					int vSampling = comp.getMcuHeight();
					int hSampling = comp.getStride();

					for (int i = startMcuRow * mcu * vSampling, e = i + vSampling; i < e; i++)
					{
						for (int startMcuColumn = column * hSampling, ec = startMcuColumn + hSampling; startMcuColumn < ec; startMcuColumn++)
						{
							if (i >= minRow && i <= maxRow)
							{
								short[] block = mcuBlocks[counter++];

								if (precision == 8)
								{
									writeBlock8(block, i, startMcuColumn, minRow, comp, data);
								}
								else if (precision == 12)
								{
									writeBlock12(block, i, startMcuColumn, minRow, comp, data);
								}
								else
								{
									throw new NotSupportedException(UNSUPPORTED_PRECISION_MESSAGE);
								}
							}
							else
							{
								counter++;
							}
						}
					}
				}
			}
		}
	}

	private void decodeProgressiveInterleaved(int startRow, int endRow, int totalRows, RectangleInt clipRegion)
	{
		int count = getContext().getOutput().componentIds.length;
		int[] scanIndices = new int[count];
		int[] minRows = new int[count];
		int[] maxRows = new int[count];
		int[] leftBuffer = new int[count];
		int[] rightBuffer = new int[count];
		// Number of MCU rows requested, which sizes the in-range storage and the per-row counters.
		int rangeSize = endRow - startRow + 1;
		long threshold = 0L;
		// Counts the blocks stored so far for each in-range MCU row in this scan; a row is written
		// once its count reaches threshold.
		long[] processedVolume = new long[rangeSize];

		short[][][][] leftStorage = { null };
		BitArray[][] leftMetaStorage = { null };
		short[][][][] rightStorage = { null };
		BitArray[][] rightMetaStorage = { null };

		for (int i = 0; i < count; i++)
		{
			int scanComponentIndex = findComponentIndex(getContext().getOutput().componentIds[i]);
			scanIndices[i] = scanComponentIndex;
			ComponentInfo comp = context.getFrame().getComponents()[scanComponentIndex];

			short[][][] left = leftBlocks[scanComponentIndex];
			BitArray[] leftMeta = this.leftMeta[scanComponentIndex];
			if (left == null)
			{                                
				leftStorage[0] = null;
				leftMetaStorage[0] = leftMeta;
				// In-range storage holds v * rangeSize block rows by h * MCU count columns. It is
				// allocated once and kept across scans until flushRows clears it.
				ArrayFactory.allocate((comp.getVerticalSampling() & 255) * rangeSize, (comp.getHorizontalSampling() & 255) * context.getMcuCount(), leftStorage, leftMetaStorage);
				leftBlocks[scanComponentIndex] = leftStorage[0];
				this.leftMeta[scanComponentIndex] = leftMetaStorage[0];
			}

			short[][][] right = rightBlocks[scanComponentIndex];
			BitArray[] rightMeta = this.rightMeta[scanComponentIndex];
			if (right == null)
			{
				rightStorage[0] = null;
				rightMetaStorage[0] = rightMeta;
				// Out-of-range storage covers the remaining v * (MCU rows - rangeSize) block rows.
				ArrayFactory.allocate((comp.getVerticalSampling() & 255) * (context.getCurrentRow() - rangeSize), (comp.getHorizontalSampling() & 255) * context.getMcuCount(), rightStorage, rightMetaStorage);
				rightBlocks[scanComponentIndex] = rightStorage[0];
				this.rightMeta[scanComponentIndex] = rightMetaStorage[0];
			}
			
			// Threshold is the number of blocks one MCU row holds across all scan components. Y at
			// 2x2 plus Cb and Cr at 1x1 with 10 MCUs gives 40 + 10 + 10 = 60.
			threshold += (long)(comp.getVerticalSampling() & 255) * (comp.getHorizontalSampling() & 255) * context.getMcuCount();

			int sv = comp.getVerticalSampling() & 255;
			minRows[i] = startRow * (comp.getVerticalSampling() & 255);
			maxRows[i] = endRow * (comp.getVerticalSampling() & 255) + sv - 1;
			// leftBuffer is the last block row before the range, or the range start when that is
			// 0. rightBuffer is the first row after the range unless the range already reaches the
			// component's last row.
			leftBuffer[i] = minRows[i] > 0 ? minRows[i] - 1 : minRows[i];
			rightBuffer[i] = maxRows[i] < (totalRows * (comp.getVerticalSampling() & 255) + sv - 1) ? maxRows[i] + 1 : maxRows[i];
		}

		short[][] result = new short[context.getOutput().getStepCount()][];
		for (int i = 0; i < result.length; i++)
		{
			result[i] = new short[64];
		}
		short[][] output = null;
		short[] roughCandidate = null;

		int resultCount = -1;
		int scanOffset;
		int buffer;
		int precision = context.getFrame().getPrecision() & 255;
		
		CancellationState owner = DefaultCancellationState.current();
		for (int row = 0; row < context.getCurrentRow(); row++)
		{
			if (owner != null)
			{
				if (owner.isCancelled())
				{
					throw new ArraySegment(INTERRUPTED_MESSAGE);
				}
			}

			for (int restart = 0; restart < context.getMcuCount(); restart++)
			{
				// Buffers are renewed before each later MCU, so slots with no stored block enter
				// the decoder as zeros.
				if (resultCount > 0)
				{
					for (int cn = 0; cn < resultCount; cn++)
					{
						result[cn] = new short[64];
					}
				}

				// First pass: load each block's coefficients from earlier scans into result, so
				// the entropy decoder receives what previous scans accumulated.
				int bufferIndex = 0;
				for (int index = 0; index < scanIndices.length; index++)
				{
					int idx = scanIndices[index];
					ComponentInfo comp = context.getFrame().getComponents()[idx];
					short[][][] thisLeft = leftBlocks[idx];
					BitArray[] thisLeftMeta = leftMeta[idx];
					short[][][] thisRight = rightBlocks[idx];
					BitArray[] thisRightMeta = rightMeta[idx];

					int vSampling = comp.getMcuHeight();
					int hSampling = comp.getStride();
					int localMinRow = minRows[index];
					int localMaxRow = maxRows[index];

					for (int row1 = row * context.getRestartCount() * vSampling, e = row1 + vSampling; row1 < e; row1++)
					{
						for (int column = restart * hSampling, ec = column + hSampling; column < ec; column++)
						{
							short[] scanned = result[bufferIndex++];

							if (row1 >= localMinRow && row1 <= localMaxRow)
							{
								output = thisLeft[row1 - localMinRow];
								if (output[column] != null)
								{
									if (thisLeftMeta[row1 - localMinRow].get(column))
									{
										BlockCompression.unpack(output[column], scanned);
									}
									else
									{
										BlockCompression.copy(output[column], 64, scanned);
									}
								}
							}
							else
							{
								// Rows outside the range map into right storage. Rows at or before
								// leftBuffer keep their own index, and later rows become row -
								// rightBuffer + leftBuffer; with leftBuffer 3 and rightBuffer 8,
								// row 10 maps to 5.
								scanOffset = row1 <= leftBuffer[index] ? 0 : rightBuffer[index];
								buffer = row1 <= leftBuffer[index] ? row1 - scanOffset : row1 - scanOffset + leftBuffer[index];
								output = thisRight[buffer];
								if (output[column] != null)
								{
									if (thisRightMeta[buffer].get(column))
									{
										BlockCompression.unpack(output[column], scanned);
									}
									else
									{
										BlockCompression.copy(output[column], 64, scanned);
									}
								}
							}
						}
					}
				}

				if (entropyDecoder.decodeBlock(result) == -1)
				{
					return;
				}

				// Records how many buffers this MCU used, so only those are renewed before the
				// next MCU.
				resultCount = bufferIndex;

				bufferIndex = 0;
				// Second pass: store the decoded blocks back with the same row mapping as the load
				// pass, through the block-sharing caches.
				for (int index = 0; index < scanIndices.length; index++)
				{
					int idx = scanIndices[index];
					ComponentInfo comp = context.getFrame().getComponents()[idx];
					short[][][] thisLeft = leftBlocks[idx];
					BitArray[] thisLeftMeta = leftMeta[idx];
					short[][][] thisRight = rightBlocks[idx];
					BitArray[] thisRightMeta = rightMeta[idx];

					int vSampling = comp.getMcuHeight();                                    
					int hSampling = comp.getStride();
					int localMinRow = minRows[index];
					int localMaxRow = maxRows[index];

					for (int i = row * context.getRestartCount() * vSampling, e = i + vSampling; i < e; i++)
					{
						for (int column = restart * hSampling, ec = column + hSampling; column < ec; column++)
						{
							short[] scanned = result[bufferIndex++];

							boolean[] changedFlag = { false };
							roughCandidate = resolveBlock(scanned, changedFlag);
							boolean changed = changedFlag[0];
							
							if (i >= localMinRow && i <= localMaxRow)
							{
								thisLeft[i - localMinRow][column] = roughCandidate;
								thisLeftMeta[i - localMinRow].set(column, changed);

								// The block's MCU row within the range; when its count reaches
								// threshold, every scan component's blocks for that row are
								// present.
								int idx2 = (i - localMinRow) / (comp.getVerticalSampling() & 255);
								processedVolume[idx2] += 1;
								if (processedVolume[idx2] >= threshold)
								{
									int rectangleRow = i / (comp.getVerticalSampling() & 255);
									// Pixel rows per MCU row, 8 * maxV. With maxV 2, clip top 20
									// and bottom 60, firstRow is 1. Row 1 then gets top 20 and
									// height 32 - 20 = 12, row 2 gets top 32 and height 16, and a
									// last row takes bottom minus its top.
									int heightPerRow = 8 * getContext().getFrame().getMaxVerticalSampling();

									int firstRow = clipRegion.getTop() / heightPerRow;
									int localRow = rectangleRow == firstRow ? clipRegion.getTop() : rectangleRow * heightPerRow;
									int localHeight = heightPerRow;

									if (rectangleRow == totalRows)
									{
										if (rectangleRow == firstRow)
										{
											localHeight = clipRegion.getBottom() - clipRegion.getTop();
										}
										else
										{
											localHeight = clipRegion.getBottom() - rectangleRow * heightPerRow;
										}
									}
									else if (rectangleRow == firstRow)
									{
										localHeight = (rectangleRow + 1) * heightPerRow - clipRegion.getTop();
									}

									RectangleInt localRegion = new RectangleInt(clipRegion.getLeft(), localRow, clipRegion.getWidth(), localHeight);

									if (precision == 8)
									{
										writeFullRows(minRows, rectangleRow, localRegion.copy());
									}
									else if (precision == 12)
									{
										writeFullRowsWide(minRows, rectangleRow, localRegion.copy());
									}
									else
									{
										throw new NotSupportedException(UNSUPPORTED_PRECISION_MESSAGE);
									}
								}
							}
							else 
							{
								scanOffset = i <= leftBuffer[index] ? 0 : rightBuffer[index];
								buffer = i <= leftBuffer[index] ? i - scanOffset : i - scanOffset + leftBuffer[index];
								thisRight[buffer][column] = roughCandidate;
								thisRightMeta[buffer].set(column, changed);
							}
						}
					}
				}
			}
		}
	}

	private void decodeSingleComponent(int startRow, int endRow)
	{
		// The one frame component this scan carries, taken from the step list built by
		// setupScanComponents.
		int compIndex = context.getOutput().getComponentCounts()[0];
		ComponentInfo comp = context.getFrame().getComponents()[compIndex];
		byte[] data = this.scanData[compIndex];
		int sampling = comp.getVerticalSampling() & 255;
		int minRow = startRow * (comp.getVerticalSampling() & 255);
		// Block rows to write: startRow 1, endRow 2, v = 2 gives rows 2 to 5.
		int maxRow = endRow * (comp.getVerticalSampling() & 255) + sampling - 1;
		int precision = context.getFrame().getPrecision() & 255;

		short[] block = new short[64];
		short[][] p = { block };
		for (int row = 0, e = comp.getQuantTableIndex(); row < e; row++)
		{
			for (int column = 0, mcu = comp.index; column < mcu; column++)
			{
				// Zeroing the block before each decode keeps coefficients from the previous block
				// out of this one. The decoder's result is not checked here.
				Arrays.fill(block, (short)0);

				entropyDecoder.decodeBlock(p);

				if (row >= minRow && row <= maxRow)
				{
					if (precision == 8)
					{
						writeBlock8(block, row, column, minRow, comp, data);
					}
					else if (precision == 12)
					{
						writeBlock12(block, row, column, minRow, comp, data);
					}
					else
					{
						throw new NotSupportedException(UNSUPPORTED_PRECISION_MESSAGE);
					}
				}
			}
		}
	}

	private void decodeProgressiveSingle(int startRow, int endRow, int totalRows, RectangleInt clipRegion)
	{
		int componentsCount = getContext().getFrame().getComponents().length;
		int[] rows = new int[componentsCount];
		// rows holds startRow * v for every frame component, because writeFullRows writes all
		// components using these as their first stored row.
		int componentIndex = context.getOutput().getComponentCounts()[0];
		int targetIndex = 0;

		ComponentInfo[] components = context.getFrame().getComponents();
		for (int i = 0; i < componentsCount; i++)
		{
			if (i == componentIndex)
			{
				targetIndex = i;
			}
			rows[i] = startRow * (components[i].getVerticalSampling() & 255);
		}

		int buffered = endRow - startRow + 1;
		long[] rowVolume = new long[buffered];
		long[] processedVolume = new long[buffered];
		ComponentInfo component = components[componentIndex];

		for (int i = startRow; i <= endRow; i++)
		{
			// Blocks expected per MCU row: v * block columns, except that the row equal to
			// totalRows uses the partial block height. For 7 columns, v = 2 and block height 1,
			// that is 14, or 7 for that row.
			rowVolume[i - startRow] = i == totalRows ? ((long)component.getBlockHeight()) * component.index : ((long)(component.getVerticalSampling() & 255)) * component.index;
		}

		short[][][] left = leftBlocks[componentIndex];
		BitArray[] leftMeta = this.leftMeta[componentIndex];

		if (left == null)
		{
			short[][][][] storage = { null };
			BitArray[][] metaStorage = { leftMeta };
			// Storage is allocated only when this component has none yet, so blocks from earlier
			// scans survive into this one.
			ArrayFactory.allocate((component.getVerticalSampling() & 255) * buffered, (component.getHorizontalSampling() & 255) * context.getMcuCount(), storage, metaStorage);
			left = storage[0];
			leftMeta = metaStorage[0];
			leftBlocks[componentIndex] = left;
			this.leftMeta[componentIndex] = leftMeta;
		}

		short[][][] right = rightBlocks[componentIndex];
		BitArray[] rightMeta = this.rightMeta[componentIndex];
		if (right == null)
		{
			short[][][][] storage = { null };
			BitArray[][] metaStorage = { rightMeta };
			// Out-of-range storage covers v * (totalRows + 1 - buffered) block rows.
			ArrayFactory.allocate((component.getVerticalSampling() & 255) * (totalRows + 1 - buffered), (component.getHorizontalSampling() & 255) * context.getMcuCount(), storage, metaStorage);
			right = storage[0];
			rightMeta = metaStorage[0];
			rightBlocks[componentIndex] = right;
			this.rightMeta[componentIndex] = rightMeta;
		}

		int verticalSampling = component.getVerticalSampling() & 255;
		rows[targetIndex] = startRow * (component.getVerticalSampling() & 255);                                
		int maxRow = endRow * (component.getVerticalSampling() & 255) + verticalSampling - 1;
		// Same buffer-row bounds as the interleaved routine, but for this single component.
		int leftBufferRow = rows[targetIndex] > 0 ? rows[targetIndex] - 1 : rows[targetIndex];
		int rightBufferRow = maxRow < (totalRows * (component.getVerticalSampling() & 255) + verticalSampling - 1) ? maxRow + 1 : maxRow;
		int scanOffset;
		int buffer;
		int precision = context.getFrame().getPrecision() & 255;

		short[][] p = new short[1][];
		for (int i = 0, n = component.getQuantTableIndex(); i < n; i++)
		{
			for (int column = 0, mcu = component.index; column < mcu; column++)
			{
				// Each block starts as zeros and is filled from storage when an earlier scan left
				// one, so the decoder sees the accumulated coefficients.
				short[] block = new short[64];
				p[0] = block;
				if (i >= rows[targetIndex] && i <= maxRow)
				{
					short[] stored = left[i - rows[targetIndex]][column];

					if (stored != null)
					{
						if (leftMeta[i - rows[targetIndex]].get(column))
						{
							BlockCompression.unpack(stored, block);
						}
						else
						{
							BlockCompression.copy(stored, 64, block);
						}
					}
				}
				else
				{
					scanOffset = i <= leftBufferRow ? 0 : rightBufferRow;
					buffer = i <= leftBufferRow ? i - scanOffset : i - scanOffset + rows[targetIndex];
					short[] stored = right[buffer][column];

					if (stored != null)
					{
						if (rightMeta[buffer].get(column))
						{
							BlockCompression.unpack(stored, block);
						}
						else
						{
							BlockCompression.copy(stored, 64, block);
						}
					}
				}

				// The decoder's result is not checked in this routine.
				entropyDecoder.decodeBlock(p);

				boolean[] changedFlag = { false };
				short[] resolved = resolveBlock(p[0], changedFlag);
				boolean changed = changedFlag[0];

				if (i >= rows[targetIndex] && i <= maxRow)
				{
					left[i - rows[targetIndex]][column] = resolved;
					leftMeta[i - rows[targetIndex]].set(column, changed);

					int current = (i - rows[targetIndex]) / (component.getVerticalSampling() & 255);
					processedVolume[current] += 1;
					// The MCU row is written once every expected block for it has been stored,
					// using the same region clipping as the interleaved path.
					if (processedVolume[current] >= rowVolume[current])
					{
						int px = i / (component.getVerticalSampling() & 255);
						int heightPerRow = 8 * getContext().getFrame().getMaxVerticalSampling();

						int firstRow = clipRegion.getTop() / heightPerRow;
						int localRow = px == firstRow ? clipRegion.getTop() : px * heightPerRow;
						int localHeight = heightPerRow;

						if (px == totalRows)
						{
							if (px == firstRow)
							{
								localHeight = clipRegion.getBottom() - clipRegion.getTop();
							}
							else
							{
								localHeight = clipRegion.getBottom() - px * heightPerRow;
							}
						}
						else if (px == firstRow)
						{
							localHeight = (px + 1) * heightPerRow - clipRegion.getTop();
						}

						RectangleInt localRegion = new RectangleInt(clipRegion.getLeft(), localRow, clipRegion.getWidth(), localHeight);

						if (precision == 8)
						{
							writeFullRows(rows, px, localRegion.copy());
						}
						else if (precision == 12)
						{
							writeFullRowsWide(rows, px, localRegion.copy());
						}
						else
						{
							throw new NotSupportedException(UNSUPPORTED_PRECISION_MESSAGE);
						}
					}
				}
				else
				{
					scanOffset = i <= leftBufferRow ? 0 : rightBufferRow;
					buffer = i <= leftBufferRow ? i - scanOffset : i - scanOffset + rows[targetIndex];
					right[buffer][column] = resolved;
					rightMeta[buffer].set(column, changed);
				}
			}
		}
	}

	private void writeFullRows(int[] rows, int row, RectangleInt region)
	{
		// Writes one MCU row of every frame component from in-range storage into scanData and the
		// shared 8-bit target.
		SampleBuffer buffers = BUFFERS_8BIT.getInstance();
		int width = buffers.getWidth();
		BlockWriter converter2 = converter;
		int stride2 = stride;
		byte[] target = buffers.getBytes();
		for (int componentIndex = 0; componentIndex < rows.length; componentIndex++)
		{
			byte[] imageData = scanData[componentIndex];
			ComponentInfo comp = getContext().getFrame().getComponents()[componentIndex];

			int minRow = rows[componentIndex];
			int vSampling = comp.getVerticalSampling() & 255;
			int startRow1 = row * (comp.getVerticalSampling() & 255);

			short[][][] blocks = leftBlocks[componentIndex];
			BitArray[] meta = leftMeta[componentIndex];

			for (int r = 0; r < vSampling; r++)
			{
				// pRow is the block row within in-range storage, offset by the component's first
				// stored row from rows.
				int pRow = startRow1 + r - minRow;

				for (int column = 0, pCol = 0; column < comp.index; column++, pCol += 8)
				{
					// A missing block inside the component's block-row count ends the whole write
					// without notifying listeners; past that count it is skipped.
					if (blocks == null || blocks[pRow] == null || blocks[pRow][column] == null)
					{
						if (pRow < comp.getQuantTableIndex())
						{
							return;
						}
						continue;
					}

					short[] block = new short[64];
					int[] buffer = new int[64];

					short[] candidate = blocks[pRow][column];
					if (meta[pRow].get(column))
					{
						BlockCompression.unpack(candidate, block);
					}
					else
					{
						BlockCompression.copy(candidate, 64, block);
					}

					// The row offset is the component's spectralEnd and the column offset is 8 per
					// block.
					converter2.write(block, comp.getComponentId() & 255, imageData, comp.getSpectralEnd(), pCol, stride2, target, width, buffer);
				}

				// Adding 8 after each block row makes successive rows land below one another;
				// forced decodeRows resets it to 0.
				comp.setSpectralEnd(comp.getSpectralEnd() + 8);
			}
		}

		// Listeners are told which MCU row was written and receive a copy of the region.
		notifyTiles(row, region.copy());
	}

	private void writeBlock8(short[] block, int row, int column, int startRow, ComponentInfo component, byte[] data)
	{
		SampleBuffer buffers = BUFFERS_8BIT.getInstance();
		int width = buffers.getWidth();
		// Block coordinates become sample offsets of 8 per block, with rows counted from the range
		// start.
		int startColumn = column * 8;
		int startRow1 = (row - startRow) * 8;
		int[] tempBuffer = new int[64];
		byte[] target = buffers.getBytes();
		converter.write(block, component.getComponentId() & 255, data, startRow1, startColumn, stride, target, width, tempBuffer);
	}

	private void writeBlock12(short[] block, int row, int column, int startRow, ComponentInfo component, byte[] data)
	{
		SampleBuffer buffers = BUFFERS_12BIT.getInstance();
		int width = buffers.getWidth();
		int startColumn = column * 8;
		int startRow1 = (row - startRow) * 8;
		// The shared scratch buffer replaces a per-call allocation, so calls on one instance share
		// it.
		int[] tempBuffer = scratchCoefficients;
		short[] target = buffers.getShorts();
		converter.write(block, component.getComponentId() & 255, data, startRow1, startColumn, stride, target, width, tempBuffer);
	}

	private void writeFullRowsWide(int[] rows, int row, RectangleInt region)
	{
		// Same walk as writeFullRows, but with 12-bit samples written to the short target.
		SampleBuffer bitmap = BUFFERS_12BIT.getInstance();
		int width2 = bitmap.getWidth();
		BlockWriter converter2 = converter;
		int stride2 = stride;
		short[] wide = bitmap.getShorts();
		for (int componentIndex = 0; componentIndex < rows.length; componentIndex++)
		{
			byte[] imageData = scanData[componentIndex];
			ComponentInfo comp = getContext().getFrame().getComponents()[componentIndex];

			int minRow = rows[componentIndex];
			int vSampling = comp.getVerticalSampling() & 255;
			int startRow1 = row * (comp.getVerticalSampling() & 255);

			short[][][] blocks = leftBlocks[componentIndex];
			BitArray[] meta = leftMeta[componentIndex];

			for (int r = 0; r < vSampling; r++)
			{
				int pRow = startRow1 + r - minRow;

				for (int column = 0, pCol = 0; column < comp.index; column++, pCol += 8)
				{
					if (blocks == null || blocks[pRow] == null || blocks[pRow][column] == null)
					{
						if (pRow < comp.getQuantTableIndex())
						{
							return;
						}
						continue;
					}

					short[] block = new short[64];
					int[] buffer = new int[64];

					short[] candidate = blocks[pRow][column];
					boolean changed = meta[pRow].get(column);
					if (changed)
					{
						BlockCompression.unpack(candidate, block);
					}
					else
					{
						BlockCompression.copy(candidate, 64, block);
					}

					converter2.write(block, comp.getComponentId() & 255, imageData, comp.getSpectralEnd(), pCol, stride2, wide, width2, buffer);
				}

				comp.setSpectralEnd(comp.getSpectralEnd() + 8);
			}
		}

		// The region is passed as is, since the callers already hand in a copy.
		notifyTiles(row, region);
	}
}

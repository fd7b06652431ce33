package com.aspose.drawing;

import com.aspose.drawing.imaging.PixelFormat;
import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.raster2.Raster;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.Stream;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Icon class.
 */
@SerializableAttribute
public final class Icon implements DeepCloneable, Disposable {
	private byte[] iconData;
	private final Size size = Size.getEmpty();
	private int bestImageOffset;
	private int bestBytesInRes;

	/**
	 * Initializes a new instance of the {@link Icon} class from the specified file.
	 *
	 * @param fileName The file that contains the {@link com.aspose.drawing.Icon} data.
	 */
	public Icon(
			String fileName) {
		this(fileName, 0, 0);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class from the data stored in the specified stream.
	 *
	 * @param stream The {@link java.io.InputStream}.
	 */
	public Icon(
			InputStream stream) {
		// Wraps the Java stream in the internal Stream type and delegates to the package-private
		// overload.
		this(com.aspose.drawing.system.io.Stream.fromJava(stream));
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class from the data stored in the specified stream.
	 *
	 * @param stream The {@link com.aspose.drawing.system.io.Stream}.
	 */
	Icon(
			Stream stream) {
		this(stream, 0, 0);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the specified
	 * file.
	 *
	 * @param fileName The file that contains the {@link com.aspose.drawing.Icon} data.
	 * @param size     The {@link Size} of the icon.
	 */
	public Icon(
			String fileName,
			Size size) {
		this(fileName, size.getWidth(), size.getHeight());
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class and looks for an icon in the
	 * executable or DLL file specified by {@code resource} associated with the specified {@code type}.
	 *
	 * @param type     The associated {@link java.lang.Object}.
	 *                 that the constructor searches for an associated icon resource.
	 * @param resource The class name that represents an icon resource.
	 */
	public Icon(
			Object type,
			String resource) {
		throw new NotImplementedException(UsageLogger.format(
				"Icon(Type type, string resource)"));
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class and attempts to find an icon that
	 * has the size specified by {@code size} in the specified {@code original} icon.
	 *
	 * @param original The icon from which to load the new icon.
	 * @param size     The {@link Size} of the {@link com.aspose.drawing.Icon} to load.
	 */
	public Icon(
            Icon original,
            Size size) {
		this(original, size.getWidth(), size.getHeight());
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the data
	 * stored in the specified stream.
	 *
	 * @param stream The {@link java.io.InputStream}.
	 * @param size   The {@link Size} of the icon.
	 */
	public Icon(
            InputStream stream,
            Size size) {
		// Wraps the Java stream and delegates to the Stream and Size overload.
		this(com.aspose.drawing.system.io.Stream.fromJava(stream),
				size);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the data
	 * stored in the specified stream.
	 *
	 * @param stream The {@link com.aspose.drawing.system.io.Stream}.
	 * @param size   The {@link Size} of the icon.
	 */
	Icon(
            Stream stream,
            Size size) {
		this(stream, size.getWidth(), size.getHeight());
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the specified
	 * file.
	 *
	 * @param fileName The file that contains the {@link com.aspose.drawing.Icon} data.
	 * @param width    The width of the icon.
	 * @param height   The height of the icon.
	 */
	public Icon(
            String fileName,
            int width,
            int height) {
		initialize(FileHelper.readAllBytes(fileName), width, height);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class and attempts to find an icon that
	 * has the specified width and height in the specified {@code original} icon.
	 *
	 * @param original The icon from which to load the new icon.
	 * @param width    The width of the icon to be loaded.
	 * @param height   The height of the icon to be loaded.
	 */
	public Icon(
            Icon original,
            int width,
            int height) {
		initialize(original.iconData, width, height);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the data
	 * stored in the specified stream.
	 *
	 * @param stream The {@link java.io.InputStream}.
	 * @param width  The width of the icon.
	 * @param height The height of the icon.
	 */
	public Icon(
			InputStream stream,
            int width,
            int height) {
		// Wraps the Java stream and delegates to the Stream, width and height overload.
		this(com.aspose.drawing.system.io.Stream.fromJava(stream),
				width, height);
	}

	/**
	 * Initializes a new instance of the {@link com.aspose.drawing.Icon} class of the specified size from the data
	 * stored in the specified stream.
	 *
	 * @param stream The {@link com.aspose.drawing.system.io.Stream}.
	 * @param width  The width of the icon.
	 * @param height The height of the icon.
	 */
	Icon(
            Stream stream,
            int width,
            int height) {
		initialize(Raster.copyToMemoryStream(stream).toArray(), width, height);
	}

	/**
	 * Keeps the ICO file's bytes and picks the directory entry closest to the wanted size (0 stands
	 * for the system icon size, 32), the deeper colour on a tie.
	 */
	private void initialize(byte[] data, int width, int height) {
		ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
		// ICONDIR: reserved 0, type 1, entry count; then 16-byte ICONDIRENTRY records.
		int count = data.length < 6 ? 0 : buffer.getShort(4) & 0xFFFF;
		if (count == 0 || buffer.getShort(0) != 0 || buffer.getShort(2) != 1 || data.length < 6 + 16 * count) {
			throw new ArgumentException("Parameter is not valid.");
		}
		width = width == 0 ? 32 : width;
		height = height == 0 ? 32 : height;
		int bestDelta = Integer.MAX_VALUE, bestBits = 0;
		for (int entry = 6; entry < 6 + 16 * count; entry += 16) {
			// A width or height byte of 0 means 256.
			int w = data[entry] == 0 ? 256 : data[entry] & 0xFF, h = data[entry + 1] == 0 ? 256 : data[entry + 1] & 0xFF;
			int bits = buffer.getShort(entry + 6), delta = Math.abs(w - width) + Math.abs(h - height);
			if (delta < bestDelta || delta == bestDelta && bits > bestBits) {
				bestDelta = delta;
				bestBits = bits;
				size.setWidth(w);
				size.setHeight(h);
				bestBytesInRes = buffer.getInt(entry + 8);
				bestImageOffset = buffer.getInt(entry + 12);
			}
		}
		if (bestImageOffset < 0 || bestBytesInRes < 8 || bestImageOffset > data.length - bestBytesInRes) {
			throw new ArgumentException("Parameter is not valid.");
		}
		iconData = data;
	}

	/**
	 * Initializes a new instance of the {@link Icon} class from the specified serialization info and
	 * streaming context.
	 *
	 * @param info    The {@link SerializationInfo} that contains the data to
	 *                deserialize the {@link Icon}.
	 * @param context The {@link StreamingContext} that specifies the source for this deserialization.
	 */
	private Icon(
            SerializationInfo info,
            StreamingContext context) {
		throw new NotImplementedException(UsageLogger.format(
				"Icon(SerializationInfo info, StreamingContext context)"));
	}

	/**
	 * Gets the {@code Win32} handle to the {@link Icon}.
	 *
	 * @return The handle of this {@link Icon}.
	 */
	public ByteBuffer2 getHandle() {
		throw new NotImplementedException(UsageLogger.format("Icon.Handle"));
	}

	/**
	 * Gets the height of this {@link Icon}.
	 *
	 * @return The {@link Icon} height.
	 */
	public int getHeight() {
		return size.getHeight();
	}

	/**
	 * Gets the size of this {@link Icon}.
	 *
	 * @return The {@link Size} structure that defines the dimensions of this {@link com.aspose.drawing.Icon}.
	 */
	public Size getSize() {
		return size.clone();
	}

	/**
	 * Gets the width of this {@link Icon}.
	 *
	 * @return The {@link Icon} width.
	 */
	public int getWidth() {
		return size.getWidth();
	}

	/**
	 * Returns a 32x32 icon representation of what is in the specified file.
	 *
	 * @param filePath The {@link com.aspose.drawing.Icon}.
	 * @return A 32x32 pixel {@link com.aspose.drawing.Icon} or bitmap representation of the specified {@code filePath}.
	 */
	public static Icon extractAssociatedIcon(
			String filePath) {
		throw new NotImplementedException(UsageLogger.format("Icon.ExtractAssociatedIcon(string filePath)"));
	}

	/**
	 * Creates a GDI+ {@link Icon} from the specified {@code Win32} handle to an icon.
	 *
	 * @param handle Win32 icon handle.
	 * @return The {@link Icon} this method creates.
	 */
	public static Icon fromHandle(
			byte[] handle) {
		throw new NotImplementedException(UsageLogger.format("Icon.FromHandle(byte[] handle)"));
	}

	/**
	 * Returns a clone of an icon.
	 *
	 * @return The {@link Icon} object clone.
	 */
	@Override
	public Object deepClone() {
		return new Icon(this, getWidth(), getHeight());
	}

	/**
	 * Releases all resources used by this {@link Icon}.
	 */
	@Override
	public void dispose() {
		iconData = null;
	}

	/**
	 * Saves this {@link Icon} to the specified output stream.
	 *
	 * @param outputStream The {@link java.io.OutputStream} to save to.
	 */
	public void save(
            OutputStream outputStream) {
		// Wraps the Java stream and delegates to saveTo.
		this.saveTo(com.aspose.drawing.system.io.Stream.fromJava(outputStream));
	}

	/**
	 * Saves this {@link Icon} to the specified output stream.
	 *
	 * @param stream The {@link com.aspose.drawing.system.io.Stream} to save to.
	 */
	public void saveTo(
			Stream stream) {
		stream.write(iconData, 0, iconData.length);
	}

	/**
	 * Converts the {@link Icon} that this {@link com.aspose.drawing.Icon} object represents to a GDI+ {@link Bitmap}.
	 *
	 * @return A {@link Bitmap} that represents the converted {@link Image}.
	 */
	public Bitmap toBitmap() {
		ByteBuffer buffer = ByteBuffer.wrap(iconData).order(ByteOrder.LITTLE_ENDIAN);
		int dib = bestImageOffset;
		// An entry is either a PNG file (its signature read as a little-endian long) or a DIB.
		if (buffer.getLong(dib) == 0x0A1A0A0D474E5089L) {
			return new Bitmap(new ByteArrayInputStream(iconData, dib, bestBytesInRes));
		}
		// BITMAPINFOHEADER, whose height counts the colour (XOR) image and the 1-bit AND mask below it.
		int width = buffer.getInt(dib + 4), height = buffer.getInt(dib + 8) / 2;
		int bits = buffer.getShort(dib + 14), colors = buffer.getInt(dib + 32);
		int xor = dib + buffer.getInt(dib) + 4 * (colors != 0 || bits > 8 ? colors : 1 << bits);
		int xorStride = (width * bits + 31) / 32 * 4, and = xor + xorStride * height, andStride = (width + 31) / 32 * 4;
		// The BMP loader reads the colour image as a BMP file: file header, the header with the
		// height halved and no image size, the palette and the XOR bits.
		ByteBuffer bmp = ByteBuffer.allocate(14 + and - dib).order(ByteOrder.LITTLE_ENDIAN);
		bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(14 + xor - dib)
				.put(iconData, dib, and - dib).putInt(22, height).putInt(34, 0);
		Bitmap bitmap = new Bitmap(new ByteArrayInputStream(bmp.array()));
		// A DIB of up to 8 bits loads indexed, which takes no setPixel: its copy has 32 bits.
		if (bits <= 8) {
			bitmap = bitmap.deepClone(new Rectangle(0, 0, width, height), PixelFormat.Format32bppArgb);
		}
		// A 32-bit DIB carries its alpha, which the BMP loader drops; without it (less than 32 bits,
		// or an alpha all zero) the pixels whose AND mask bit is 1 are transparent.
		boolean hasAlpha = false;
		for (int i = xor + 3; bits == 32 && i < and; i += 4) {
			hasAlpha |= iconData[i] != 0;
		}
		for (int y = 0; y < height; y++) {
			int row = height - 1 - y;
			for (int x = 0; x < width; x++) {
				int alpha = hasAlpha ? iconData[xor + row * xorStride + x * 4 + 3] & 0xFF
						: (iconData[and + row * andStride + x / 8] >> (7 - x % 8) & 1) == 0 ? 255 : 0;
				if (alpha != 255) {
					bitmap.setPixel(x, y, Color.fromArgb(alpha, bitmap.getPixel(x, y)));
				}
			}
		}
		return bitmap;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		return "(Icon)";
	}

}

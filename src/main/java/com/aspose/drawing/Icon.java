package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.DeepCloneable;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Icon class.
 */
@SerializableAttribute
public final class Icon implements DeepCloneable, Disposable {
	private byte[] iconData;
	private final Size size = Size.getEmpty();

	/**
	 * Initializes a new instance of the {@link Icon} class from the specified file.
	 *
	 * @param fileName The file that contains the {@link com.aspose.drawing.Icon} data.
	 */
	public Icon(
			String fileName) {
		throw new NotImplementedException(UsageLogger.format(
				"Icon(string fileName)"));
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
		throw new NotImplementedException(UsageLogger.format("Icon(Stream stream)"));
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
		throw new NotImplementedException(UsageLogger.format(
				"Icon(string fileName, Size size)"));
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
		throw new NotImplementedException(UsageLogger.format("Icon(Icon original, Size size)"));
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
		throw new NotImplementedException(UsageLogger.format(
				"Icon(Stream stream, Size size)"));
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
		throw new NotImplementedException(UsageLogger.format(
				"Icon(string fileName, int width, int height)"));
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
		throw new NotImplementedException(UsageLogger.format("Icon(Icon original, int width, int height)"));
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
		throw new NotImplementedException(UsageLogger.format(
				"Icon(Stream stream, int width, int height)"));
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
		throw new NotImplementedException(UsageLogger.format("Icon.Height"));
	}

	/**
	 * Gets the size of this {@link Icon}.
	 *
	 * @return The {@link Size} structure that defines the dimensions of this {@link com.aspose.drawing.Icon}.
	 */
	public Size getSize() {
		throw new NotImplementedException(UsageLogger.format("Icon.Size"));
	}

	/**
	 * Gets the width of this {@link Icon}.
	 *
	 * @return The {@link Icon} width.
	 */
	public int getWidth() {
		throw new NotImplementedException(UsageLogger.format("Icon.Width"));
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
		throw new NotImplementedException(UsageLogger.format("Icon"));
	}

	/**
	 * Releases all resources used by this {@link Icon}.
	 */
	@Override
	public void dispose() {
		throw new NotImplementedException(UsageLogger.format("Icon.Dispose()"));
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
		throw new NotImplementedException(UsageLogger.format("Icon.Save(Stream outputStream)"));
	}

	/**
	 * Converts the {@link Icon} that this {@link com.aspose.drawing.Icon} object represents to a GDI+ {@link Bitmap}.
	 *
	 * @return A {@link Bitmap} that represents the converted {@link Image}.
	 */
	public Bitmap toBitmap() {
		throw new NotImplementedException(UsageLogger.format("Icon.ToBitmap()"));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		throw new NotImplementedException(UsageLogger.format("Icon.ToString()"));
	}

}

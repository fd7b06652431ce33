package com.aspose.drawing.internal.gif;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import static com.aspose.drawing.internal.binary.ByteOrders.ColorWriter;
import com.aspose.drawing.internal.gifformat.CodecFactory;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.uri.ByteConverter;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xmp.XmpMetadata;
import com.aspose.drawing.system.io.Stream;

import java.util.Arrays;
import java.util.Objects;

/**
 * Encapsulates Application Extension, <em>Application Extension</em> is used to specify information for application that uses the GIF 
 * stream. Application Extension can appear 0 or more times in the GIF stream. If Application 
 * Extension is present, it shall immediately follow Logical Screen Descriptor block or 
 * Global Color Table.
 */
public class ApplicationExtension extends com.aspose.drawing.internal.blocks.GifBlock
{
	
	/// Length of the segments in byte,not counting the length byte.
	public static final int appHeaderLength = 14;
	
	/// Application block label.
	public static final byte applicationSubBlockLabel = (byte)255;

	/// Byte size of the block of parameters.
	public static final byte applicationBlockSize = (byte)11;

	/// Length of application id string.
	public static final int applicationIdLength = 8;

	/// Length of authorization code string.
	public static final int authCodeLength = 3;

	/// AppID for NETSCAPE 2.0 extension.
	public static final String netscapeIdentifier = "NETSCAPE";

	/// Version for Netscape 2.0 extension.
	public static final String netscapeVersion = "2.0";

	/// Netscape loop extension identifier.
	public static final int netscapeLoopId = 1;

	/**
	 * Xmp extension identifier that is ASCII string "XMP Data".
	*/
	 private static final String xmpIdentifier  = "XMP Data";

	/**
	 * Three bytes stand for Xmp authentication scheme.
	*/
	private static final String xmpAuthCode = "XMP";

	/**
	 * xmp trailer length.
	*/
	 private static final int xmpTrailerLength = 258;

	/**
	 * Identifier for XMP data extension.
	 */
	private static final String xmpIdentifierAlt = "XMP Data";

	/**
	 * Auth code for XMP Data extension.
	*/
	private static final String xmpAuthCodeAlt = "XMP";
	

	/// Three bytes stand for authorization code.
	private final byte[] authCode = new byte[3];

	/// Eight bytes stand for application Identifier.
	private final byte[] appIdentifier = new byte[8];
	
	/// Bytes stand for application data.
	private byte[] appData;

	/**
	 * Initializes a new instance of ApplicationExtension class.
	 */
	public ApplicationExtension()
	{
	}

	/**
	 * Initializes a new instance of ApplicationExtension class.
	 * 
	 * @param identifier The application identifier.
	 * @param authCode The application authorization code.
	 * @param data Data bytes.
	 */
	public ApplicationExtension(String identifier, byte[] authCode, byte[] data)
	{
		setAppIdentifier(identifier);
		setAuthCode(authCode);
		setData(data);

		setChanged( false);
	}

	public ApplicationExtension(String identifier, String authCode, byte[] data)
	{
		this(identifier, ByteEncoder.getInstance().getBytes(authCode), data);
	}

	/**
	 * Creates instance of ApplicationExtension from XmpMetadata.
	 * 
	 * @param xmpExtension The XMP metadata.
	 */
	public static ApplicationExtension fromSource(XmpMetadata xmpExtension)
	{
		return fromXmpData(xmpExtension.toBytes());
	}

	/**
	 * Creates instance of ApplicationExtension Xmp data.
	 * 
	 * @param data The XMP data bytes.
	 */
	public static ApplicationExtension fromXmpData(byte[] data)
	{
		return new ApplicationExtension(ApplicationExtension.xmpIdentifier, ApplicationExtension.xmpAuthCode, data);
	}

	public static boolean isXmp(ApplicationExtension extension)
	{
		return matchesXmpHeader(extension.getAppIdentifier(), extension.getAuthCode());
	}

	/**
	 * Checks whether the header matches to XMP extension
	 * 
	 * @param identifier The extension identifier.
	 * @param authCode The extension authorization code.
	 */
	public static boolean matchesXmpHeader(String identifier, byte[] authCode)
	{
		return matchesHeader(identifier, ApplicationExtension.xmpIdentifierAlt, authCode, ApplicationExtension.xmpAuthCodeAlt);
	}

	/**
	 * Checks whether the header matches to the specified parameters.
	 */
	private static boolean matchesHeader(String identifier, String expectedIdentifier, byte[] authCode, String expectedAuthCode)
	{
		return identifier.equals(expectedIdentifier) && Objects.equals(ByteEncoder.getInstance().getString(authCode), expectedAuthCode);
	}

	public static boolean isNetscapeLoop(ApplicationExtension extension)
	{
		byte[] acBytes = ByteEncoder.getInstance().getBytes(ApplicationExtension.netscapeVersion);
		byte[] authCode = extension.getAuthCode();
		return StringFormatter.areEqual(extension.getAppIdentifier(), ApplicationExtension.netscapeIdentifier)
				&& authCode.length == ApplicationExtension.netscapeVersion.length()
				&& authCode[0] == acBytes[0] && authCode[1] == acBytes[1] && authCode[2] == acBytes[2];
	}

	/**
	 * Normalizes the Netscape extension loop count.
	 *
	 */
	public static int normalizeLoopCount(int value, boolean isWriteMode)
	{
		value &= 0xFFFF;
		return ((value < 2 && (value != ApplicationExtension.netscapeLoopId || isWriteMode)) ? value : (isWriteMode ? value - 1 : value + 1)) & 0xFFFF;
	}

	/**
	 * Gets the count of loops.
	 */
	public final int getLoopCount()
	{
		if (ApplicationExtension.isNetscapeLoop(this))
		{
			if (appData != null)
			{
				int count = ByteConverter.toUInt16(appData, 2);
				return normalizeLoopCount(count, false) & 0xffff;
			}
		}

		return ApplicationExtension.netscapeLoopId;
	}

	/**
	 * Sets the count of loops.
	*/
	public final void setLoopCount(int value)
	{
		if (ApplicationExtension.isNetscapeLoop(this) && value >= 0)
		{
			value = normalizeLoopCount(value & 0xffff, true);

			// length, loop identifier, loop count(16bit)
			appData = new byte[] { 0x03, 0x01, (byte)0x00, (byte)0x00 };
			ColorWriter.write(value, appData, 2);
		}
	}

	/**
	 * Gets three bytes stand for authorization code.
	 */
	public byte[] getAuthCode()
	{
		return authCode;
	}

	/**
	 * Sets three bytes stand for authorization code.
	 */
	public void setAuthCode(byte[] value)
	{
		if (value == null)
		{
			Arrays.fill(authCode, (byte)0);
		}
		else
		{
			System.arraycopy(value, 0, authCode, 0, MathUtil.min(value.length, ApplicationExtension.authCodeLength));
			if (value.length < ApplicationExtension.authCodeLength)
			{
				Arrays.fill(authCode, value.length, ApplicationExtension.authCodeLength, (byte)0);
			}
		}

		setChanged( true);
	}

	/**
	 * Gets eight bytes stand for application Identifier.
	 */
	public String getAppIdentifier()
	{
		return StringFormatter.trimEnd(ByteEncoder.getInstance().getString(appIdentifier, 0, ApplicationExtension.applicationIdLength), new char[] {'\u0000'});
	}

	/**
	 * Sets eight bytes stand for application Identifier.
	 */
	public void setAppIdentifier(String value)
	{
		if (value == null)
		{
			Arrays.fill(appIdentifier, (byte)0);
		}
		else
		{
			byte[] valBytes = ByteEncoder.getInstance().getBytes(value);
			System.arraycopy(valBytes, 0, appIdentifier, 0, MathUtil.min(valBytes.length, ApplicationExtension.applicationIdLength));
			if (valBytes.length < ApplicationExtension.applicationIdLength)
			{
				Arrays.fill(appIdentifier, valBytes.length, ApplicationExtension.applicationIdLength, (byte)0);
			}
		}
		setChanged( true);
	}

	/**
	 * Get Bytes stand for application data.
	 */
	public byte[] getData()
	{
		return appData;
	}

	/**
	 * Set Bytes stand for application data.
	 */
	public void setData(byte[] value)
	{
		if (appData != value)
		{
			appData = value;
			setChanged( true);

			//special treatment for XMP file.
			if (appData == null)
			{
				return;
			}

			byte[] a = ByteEncoder.getInstance().getBytes(ApplicationExtension.xmpAuthCodeAlt);
			byte[] b = getAuthCode();
			if (ApplicationExtension.xmpIdentifierAlt.equals(getAppIdentifier()))
			{
				if (b.length == ApplicationExtension.xmpAuthCodeAlt.length() && (b[0] & 0xff) == (a[0] & 0xff) && (b[1] & 0xff) == (a[1] & 0xff) && (b[2] & 0xff) == (a[2] & 0xff))
				{
					boolean goodTrailing = appData.length >= 257;
					// Check the trailer from the end: 0x00, 0x01 .. 0xFF, then the leading 0x01.
					if (appData.length >= 257)
					{
						int index = appData.length - 1;
						for (int i = 0; i < 256; i++)
						{
							if ((appData[index] & 0xff) != i)
							{
								goodTrailing = false;
								break;
							}
							index--;
						}

						if (goodTrailing && (appData[index] & 0xff) != 1)
						{
							goodTrailing = false;
						}
					}

					if (!goodTrailing)
					{
						// Append the XMP trailer: 0x01, 0xFF .. 0x01, 0x00.
						byte[] newData = new byte[appData.length + xmpTrailerLength - 1];
						System.arraycopy(appData, 0, newData, 0, appData.length);
						int di = appData.length;
						newData[di++] = 1;
						for (byte i = (byte)255; (i & 0xff) > 0; i--)
						{
							newData[di++] = i;
						}
						newData[di] = 0; // note that the array is initialized with 0
						appData = newData;
					}
				}
			}
		}
	}

	/**
	 * Update block in stream.
	 * 
	 * @param stream Reference to the stream that should be updated.
	 */
	@Override
	public void writeTo(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}
		// write label
		stream.writeByte((byte)0x21);
		stream.writeByte((byte)ApplicationExtension.applicationSubBlockLabel);
		// write application block size
		stream.writeByte(ApplicationExtension.applicationBlockSize);
		// write application identifier
		stream.write(appIdentifier, 0, appIdentifier.length);
		// write authentication code
		stream.write(authCode, 0, authCode.length);

		byte[] xmpAuthCode = ByteEncoder.getInstance().getBytes(ApplicationExtension.xmpAuthCode);
		int dataBlockSize;
		if (ApplicationExtension.xmpIdentifier.equals(this.getAppIdentifier()) && authCode.length == ApplicationExtension.xmpAuthCode.length() && (authCode[0] & 0xff) == (xmpAuthCode[0] & 0xff) && (authCode[1] & 0xff) == (xmpAuthCode[1] & 0xff) && (authCode[2] & 0xff) == (xmpAuthCode[2] & 0xff))
		{
			// xmp data
			dataBlockSize = 1;
		}
		else
		{
			// general application extension
			dataBlockSize = 0;
		}
		if (ApplicationExtension.isNetscapeLoop(this))
		{
			// loop extension
			dataBlockSize = 2;
		}

		// write data block
		CodecFactory.create(dataBlockSize).writeData(appData, stream);
	}
}

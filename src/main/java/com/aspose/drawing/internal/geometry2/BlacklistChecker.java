/*
 * Looks up a license's product in a signed, encrypted list of serial numbers. resolveIndex calls
 * loadBlacklist, which builds a resource path from the keys, decrypts the resource in memory,
 * parses it as XML, checks the Data element against its Signature and only then fills the static
 * list that all instances share. resolveIndex returns 1 for a listed product, 0 otherwise, and
 * passes on loadBlacklist's failure code 5.
 */
package com.aspose.drawing.internal.geometry2;

import com.aspose.drawing.License;
import com.aspose.drawing.internal.ToolMethod;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

class BlacklistChecker implements IndexResolver
{
	/**
	 * The decryption key is the first entry of ProviderTokens.tokenBytes, and decryptStream uses
	 * it.
	 */
	static byte[] cipherKey = ProviderTokens.tokenBytes[0];

	/**
	 * Stays null until a load passes signature verification. Nothing here resets it, so later
	 * loads return at once and reuse it.
	 */
	private static ArrayList<String> blackListedLicenses = null;

	/**
	 * Loads and parses the black-listed licenses resource.
	 *
	 * @return int Error Code
	 */
	private static synchronized int loadBlacklist(String[] keys)
	{
		InputStream stream = null;
		// Stays 5 unless the signature verifies and every SN entry has been added. A missing
		// Signature, a failed check or any exception caught below all leave it at 5.
		int RC_Failure = 5;

		if (blackListedLicenses != null)
		{
			return 0;
		}

		if (keys == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Product list is not ready");
		}
		String ResName = buildResourcePath(keys);

		stream = License.class.getResourceAsStream(ResName);
		if (stream == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
				"Cannot find black listed licenses resource. Please report this error to Aspose.");
		}
		// decryptStream returns null when decryption throws, and that is reported the same way as
		// a missing resource.
		stream = decryptStream(stream);
		if (stream == null)
		{
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
				"Cannot find black listed licenses resource. Please report this error to Aspose.");
		}

		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// This feature makes the parser reject any document that contains a DOCTYPE
			// declaration.
			dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);

			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(stream);

			Element mainElement = doc.getDocumentElement();
			if (mainElement == null)
			{
				throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
					"Cannot find black listed licenses resource. Please report this error to Aspose.");
			}

			Element Data = XmlLicense.findElement(mainElement, "Data");
			if (Data == null)
			{
				throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
					"Cannot find black listed licenses resource. Please report this error to Aspose.");
			}

			Element Signature = XmlLicense.findElement(mainElement, "Signature");
			if (Signature != null)
			{
				if (XmlLicense.verifySignature(Data, Signature, keys))
				{
					blackListedLicenses = new ArrayList<String>();

					NodeList licenseList = Data.getElementsByTagName("SN");
					if (licenseList == null)
					{
						throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException(
							"Cannot find black listed licenses resource. Please report this error to Aspose.");
					}

					int lenList = licenseList.getLength();
					for (int f = 0; f < lenList; f++)
					{
						// Each SN element adds the value of its first child node.
						blackListedLicenses.add(licenseList.item(f).getFirstChild().getNodeValue());
					}

					RC_Failure = 0;
				}
			}
		}
		catch (Exception e)
		{
			// Exceptions thrown inside the try, including the InvalidOperationExceptions above,
			// are printed and swallowed, so the method returns 5. Those thrown before the try
			// still propagate.
			System.err.println(e.getMessage());
			System.err.println(e);
		}
		finally
		{
			try
			{
				// stream cannot be null here, because both null checks come before the try.
				stream.close();
			}
			catch (IOException e2)
			{
				/* Do nothing */
			}
		}

		return RC_Failure;
	}

	/**
	 * Builds the resource path from the package path and the corporate entity shared by all keys.
	 *
	 * @return the resource path
	 */
	private static String buildResourcePath(String[] keys)
	{
		// Get name of the resource
		String assemblyPath = "/" + ToolMethod.class.getPackage().getName().replace('.', '/') + "/";

		// all keys must belong to the same corporate entity
		String corporateEntity = null;
		String key = null;
		// Each key's first segment must equal the one before it. The comparison is skipped while
		// the previous segment is null or empty.
		for (String rawKey : keys)
		{
			key = ResourceUtils.getFirstSegment(rawKey);
			if (!StringFormatter.isNullOrEmpty(corporateEntity) && !StringFormatter.areEqual(key, corporateEntity))
			{
				throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Unexpected corporate entity");
			}
			corporateEntity = key;
		}

		// An empty keys array leaves corporateEntity null, so the path cannot be built.
		if (corporateEntity == null || corporateEntity.isEmpty())
		{
			throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Unexpected corporate entity");
		}

		corporateEntity = ResourceUtils.swapHalves(corporateEntity);
		// The path is the slash-separated package path of ToolMethod, then the swapped entity,
		// then ".dat".
		String pathPattern = StringFormatter.concat(new String[]{ assemblyPath, corporateEntity, ".dat" });

		return pathPattern;
	}

	private static InputStream decryptStream(InputStream inputStream)
	{
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		try
		{
			com.aspose.drawing.internal.licensing2.StreamCipher.decrypt(inputStream, outputStream, cipherKey);
		}
		catch (Exception e)
		{
			return null;
		}
		return new ByteArrayInputStream(outputStream.toByteArray());
	}

	/**
	 * Any nonzero load code is returned unchanged, so callers see 5 for a failed load and 1 only
	 * for a listed product.
	 */
	@Override
	public int resolveIndex(LicenseProvider.LicenseInfo info)
	{
		// Attempt to load the resource.
		int errorCode = loadBlacklist(info.keys);
		if (errorCode != 0)
		{
			return errorCode;
		}

		// Now check if we are in black list.
		return blackListedLicenses.contains(info.product) ? 1 : 0;
	}
}

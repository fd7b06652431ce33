/*
 * Singleton that reads classpath resources into in-memory streams or files, lists the URLs of a
 * resource directory, and resolves assemblies by name, while most type and assembly enumeration
 * throws NotImplementedException. Stream lookups read through the thread context class loader or a
 * RuntimeType's Java class, whereas getResourceFile uses the class loader of this class. I/O
 * failures in the stream and path methods are logged through DebugLog and turned into null or a
 * partial result instead of being thrown. Attribute queries follow the same CustomAttributes path
 * as AssemblyInfo.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.logging.DebugLog;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Enumeration;
import java.util.LinkedHashSet;

@SerializableAttribute
public class ResourceLoader implements AttributeProvider {

	/**
	 * Created eagerly when the class loads, and the private constructor keeps it the only
	 * instance.
	 */
	private static ResourceLoader instance = new ResourceLoader();

	private ResourceLoader() {
	}

	public static ResourceLoader getInstance() {
		return instance;
	}

	public Stream getResourceStream(String name) {
		try {
			// The whole resource is copied into a MemoryStream, and an IOException yields null
			// after it is logged.
			return MemoryStream.fromInputStream(Thread.currentThread().getContextClassLoader().getResourceAsStream(name));
		} catch (IOException e) {
			DebugLog.debug(e.toString());
			return null;
		}
	}
	
	
	public Stream getResourceStream(RuntimeType type, String name) {

		try {
			// Class.getResourceAsStream resolves a relative name against the package of the given
			// type's class, and a leading slash makes the name absolute.
			return MemoryStream.fromInputStream(type.getJavaClass().getResourceAsStream(name));
		} catch (IOException e) {
			DebugLog.debug(e.toString());
			return null;
		}
	}

	public File getResourceFile(String name) throws URISyntaxException {
		// Uses the class loader of ResourceLoader rather than the context loader used by the
		// stream methods. A missing resource throws FileNotFoundException.
		URL url = getClass().getClassLoader().getResource(name);
		if (url == null) {
			throw new FileNotFoundException();
		}
		// Going through URI decodes escaped characters such as %20, and File(URI) accepts only
		// file-scheme URIs, so this works for resources lying on the file system.
		return new File(new URI(url.toString()));
	}

	public String[] getResourcePaths() {
		// A LinkedHashSet drops duplicate paths while keeping the order in which the class loader
		// reported them.
		LinkedHashSet<String> files = new LinkedHashSet<String>();
		try {
			// Each classpath root that contains this directory gives one URL, so several jars or
			// folders can yield several entries.
			final Enumeration<URL> result = Thread.currentThread().getContextClassLoader()
					.getResources("com/aspose/metadata/resources/");
			while (result.hasMoreElements()) {
				try {
					URL url = result.nextElement();
					// getFile keeps the path and query part of the URL without decoding it.
					files.add(url.getFile());				
				}
				catch (Exception x) {
					// A bad entry is logged and skipped, and the loop goes on to the next URL.
					DebugLog.debug(x.toString());
				}

			}
		}
		catch (Exception ex) {
			// A failure while enumerating is logged, and whatever was collected up to that point
			// is returned.
			DebugLog.debug(ex.toString());
		}
		return files.toArray(new String[files.size()]);
	}

	public AssemblyName getResourceReader() {
		throw new NotImplementedException();
	}

	public String getProviderName() {
		return "MS";
	}

	public AssemblyInfo[] getAssemblies() {
		throw new NotImplementedException();
	}

	public AssemblyInfo getAssembly(String name) {
		if (name == null) {
			throw new ArgumentNullException();
		}
		if ("".equals(name)) {
			throw new ArgumentException();
		}
		for (AssemblyInfo a : getAssemblies()) {
			// Names are compared case-sensitively and the first match wins. With no match the loop
			// ends and FileNotFoundException is thrown.
			if (a.getName().equals(name))
				return a;
		}
		throw new FileNotFoundException();
	}

	@Override
	public Object[] getCustomAttributes(boolean inherit)
    {
        // As in AssemblyInfo, inherit is ignored and Object is passed as the filter to get every
        // attribute.
        return CustomAttributes.getCustomAttributes(this, TypeHelper.typeOf(Object.class));
    }

    @Override
	public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException("attributeType");
        }
        // A null from asType means the type is not provided by the runtime, and it is rejected
        // below.
        RuntimeAttribute runtimeAttribute = TypeHelper.asType(attributeType.getType(), RuntimeAttribute.class);
        if (runtimeAttribute == null)
        {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return CustomAttributes.getCustomAttributes(this, runtimeAttribute);
    }

	@Override
	public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit) {
		throw new NotImplementedException();
	}

	public RuntimeType[] getTypes() {
		throw new NotImplementedException();
	}

	public RuntimeType[] getExportedTypes() {
		throw new NotImplementedException();
	}

	public RuntimeType getType(String fullName, boolean throwOnError, boolean ignoreCase) {
		throw new NotImplementedException();
	}

	public RuntimeType getType(String fullName, boolean throwOnError) {

		// Sets ignoreCase to false.
		return getType(fullName, throwOnError, false);
	}

	public RuntimeType getType(String fullName) {

		// Sets both throwOnError and ignoreCase to false.
		return getType(fullName, false, false);
	}
}

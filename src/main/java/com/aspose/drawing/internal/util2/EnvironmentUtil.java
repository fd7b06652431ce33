package com.aspose.drawing.internal.util2;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.ToolMethod;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.encoding2.UriHelper;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.utils.CodePage;
import com.aspose.drawing.internal.http.WebRequest;
import com.aspose.drawing.internal.http.WebResponse;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.Threading.Thread;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.IOException;
import java.io.InputStream;

/**
 * Environment, resource and culture helpers.
 */
public final class EnvironmentUtil {
    /**
     * The culture that was current when this class was loaded; {@link #restoreOriginalCulture()}
     * sets it back.
     */
    private static final Culture originalCulture = Thread.getCurrentThread().getCurrentCulture();

    /**
     * The English (NZ) culture used by {@link #setEnglishNzCulture()}.
     */
    private static final Culture englishNzCulture = new Culture("en-nz");

    private EnvironmentUtil() {
    }

    /**
     * Loads an embedded resource into a fresh in-memory {@link MemoryStream}.
     *
     * @param resourcePath resource path resolved against {@link ToolMethod}
     * @return fully buffered stream
     * @throws InvalidOperationException if {@code resourcePath} cannot be resolved
     */
    public static Stream loadResource(String resourcePath) {
        InputStream input = ToolMethod.class.getResourceAsStream(resourcePath);
        if (input == null) {
            throw new InvalidOperationException(StringFormatter.format("Cannot find resource '{0}'.", new java.lang.Object[] { resourcePath }));
        }
        MemoryStream value = null;
        try {
            value = MemoryStream.fromInputStream(input);
        } catch (IOException ignored) {
        }
        if (value == null) {
            throw new InvalidOperationException(StringFormatter.format("Cannot find resource '{0}'.", new java.lang.Object[] { resourcePath }));
        }
        return value;
    }

    /**
     * Opens an input source for reading regardless of whether {@code path} is a URI or a plain
     * filesystem path. URIs are fetched via {@link WebRequest} and the underlying bytes are
     * buffered into a {@link MemoryStream}; plain paths fall through to
     * {@link FileHelper#openRead(String)}.
     *
     * @param path filesystem path or URI
     * @return stream to read from
     */
    public static Stream openStream(String path) {
        if (UriHelper.hasScheme(path)) {
            WebResponse webResponse = WebRequest.create(path).getResponse();
            MemoryStream stream = new MemoryStream();
            Stream value = webResponse.getResponseStream();
            try {
                ByteWriter.copyStream(value, stream);
            } finally {
                if (value != null) {
                    value.dispose();
                }
            }
            stream.setPosition(0L);
            return stream;
        }

        return FileHelper.openRead(path);
    }

    /**
     * Maps the current platform identifier to a platform type.
     *
     * @return {@code 0} for platform ids 0 to 3, {@code 2} for id 6, otherwise {@code 1}
     */
    public static int getPlatformType() {
        switch (Environment.getOperatingSystem().getPlatform()) {
            case 0:
            case 1:
            case 2:
            case 3:
                return 0;
            case 6:
                return 2;
            default:
                return 1;
        }
    }

    public static void addSystemFonts(IGenericDictionary<String, String> dictionary) {
        String fontsDir = getWindowsFontsDir();
        if (!ByteWriter.isNotNullOrEmpty(fontsDir)) {
            return;
        }
        try {
            for (String fontPath : new CodePage().getRegistryFontNames()) {
                if (!PathHelper.isAbsolute(fontPath)) {
                    fontPath = UriHelper.joinPaths(new String[] { fontsDir, fontPath });
                }
                dictionary.set_Item(fontPath, fontPath);
            }
        } catch (SecurityException e) {

        }
    }

    public static String getWindowsFontsDir() {
        try {
            return UriHelper.joinPaths(new String[] { Environment.getVariable("WINDIR"), "Fonts" });
        } catch (SecurityException e) {
            return StringFormatter.EMPTY;
        }
    }

    public static int getPlatformVersion() {
        return Environment.getPlatform();
    }

    /**
     * Sets current culture and UI culture of the current thread.
     */
    public static void setCulture(String cultureName) {
        Culture culture = new Culture(cultureName);
        Thread thread = Thread.getCurrentThread();
        thread.setCurrentCulture(culture);
        thread.setCurrentUICulture(culture);
    }

    /**
     * Gets current culture name
     */
    public static String getCultureName() {
        return Thread.getCurrentThread().getCurrentCulture().getName();
    }

    /**
     * Sets all the cultures to English NZ culture. Use {@code restoreOriginalCulture} to reset cultures.
     */
    public static void setEnglishNzCulture() {
        Thread thread = Thread.getCurrentThread();
        thread.setCurrentCulture(englishNzCulture);
        thread.setCurrentUICulture(englishNzCulture);
    }

    public static void restoreOriginalCulture() {
        Thread thread = Thread.getCurrentThread();
        thread.setCurrentCulture(originalCulture);
        thread.setCurrentUICulture(originalCulture);
    }

    /**
     * Delegates to {@link FileHelper#readAllText(String)}.
     *
     * @param path filesystem path
     * @return the result for the given path
     */
    public static String normalizePath(String path) {
        return FileHelper.readAllText(path);
    }
}

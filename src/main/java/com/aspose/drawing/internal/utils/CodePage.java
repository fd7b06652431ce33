/*
 * Finds the console code page by running chcp.com once in the constructor, then uses it to decode
 * the output of reg query for the Windows font registry key and pick out the font values. Both
 * steps run external processes, and any failure yields an empty code page or an empty array
 * instead of an exception.
 */
package com.aspose.drawing.internal.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public class CodePage {

    /**
     * Empty when chcp could not be run or printed nothing; getRegistryFontNames then returns no
     * names.
     */
    private final String codePage;


    public CodePage() {

        String result = "";
        try {
            Process chcpProcess = Runtime.getRuntime().exec("chcp.com");
            chcpProcess.waitFor();
            byte[] bytes = readAll(chcpProcess.getInputStream());
            result = new String(bytes);
            // The number follows the last colon, so output ending in ": 437" gives " 437" before
            // trimming; without a colon, the last five characters are taken.
            int pos = result.lastIndexOf(':');
            if (pos >= 0) {
                result = result.substring(pos + 1);
            } else {
                result = result.substring(result.length() - 5);
            }
        } catch (IOException ignored) {
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        if (!result.isEmpty()) {
            this.codePage = result.trim().replaceAll("[\r\n\t ]", "");
        } else {
            this.codePage = result;
        }
    }

    private static byte[] readAll(InputStream i) {
        final com.aspose.drawing.system.io.MemoryStream result = new com.aspose.drawing.system.io.MemoryStream();
        byte[] buf = new byte[0x01000000];
        int read;

        try {
            do {
                read = i.read(buf);
                if (read > 0) result.write(buf, 0, read);
            } while (read != -1);
        } catch (IOException ignored) {
        } finally {
            try {
                i.close();
            } catch (IOException ignored) {
            }
        }
        return result.toArray();
    }


    public final String[] getRegistryFontNames() {
        String readStr = null;
        String[] split;

        if (this.codePage.isEmpty()) return new String[0];

        byte[] outputBytes;

        try {
            Process reg = Runtime.getRuntime().exec("reg query \"HKLM\\SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion\\Fonts\"");
            // Draining the output before waitFor keeps the child process from blocking on a full
            // pipe.
            outputBytes = readAll(reg.getInputStream());
            reg.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return new String[0];
        } catch (IOException e) {
            return new String[0];
        }

        try {
            // If Java does not know the code page name, the platform default charset is used
            // instead.
            if (Charset.isSupported(this.codePage)) {
                readStr = new String(outputBytes, this.codePage);
            }
        } catch (UnsupportedEncodingException ignored) {
        }
        if (readStr == null) readStr = new String(outputBytes);

        final List<String> registryFontNames = new ArrayList<>();
        split = readStr.split("\r\n");

        String[] registryFontPair;
        for (String fontRegEntry : split) {
            // A value line holds the name, REG_SZ and four spaces, then the data; only lines that
            // split into exactly two parts count, and their second part is kept.
            registryFontPair = fontRegEntry.split("REG_SZ {4}");
            if (registryFontPair.length == 2) registryFontNames.add(registryFontPair[1]);
        }

        return registryFontNames.toArray(new String[0]);
    }

}

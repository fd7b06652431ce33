/*
 * Finds the directories that hold readable OpenType and TrueType font files by running the fc-list
 * program found on PATH and treating each output line as a font file path. collectFontDirectories
 * locates the executable with findFcListPath and reads the process output to its end. It records
 * each readable font's parent directory in a sorted map, then walks the map once to keep only
 * top-level directories that match none of the excluded prefixes. Failures inside the try block
 * are logged through Debug instead of thrown.
 */
package com.aspose.drawing.internal.fontdirs;

import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.system.collections.Generic.List;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;
import java.util.TreeMap;

/**
 * Collects unique font directories from installed font files.
 * Runs the "fc-list" command to gather installed font paths.
 */
public final class FontDirectoryCollector {

    private FontDirectoryCollector() {}

    /**
     * Collects unique font directories from the system's font configuration.
     *
     * @param excludedPrefixes array of directory prefixes to exclude from the results
     * @param directories      output list to populate with unique font directory paths
     */
    public static void collectFontDirectories(String[] excludedPrefixes, List<String> directories) {
        // With no fc-list on PATH the method returns at once and the output list is left
        // untouched.
        String fcListPath = findFcListPath();
        if (fcListPath == null) {
            return;
        }

        Process process = null;
        try {
            String userHome = System.getProperty("user.home");
            // Asking fc-list for the pattern ":" with the "file" element makes each line a path
            // followed by a colon, for example "/usr/share/fonts/a.ttf: ".
            process = new ProcessBuilder(fcListPath, ":", "file").start();

            InputStream inputStream = process.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line = reader.readLine();
            // Keys are sorted, so a directory always comes right before its subdirectories. Each
            // key is a directory with a trailing separator, and its value is the directory itself.
            TreeMap fontPathsMap = new TreeMap();

            while (line != null) {
                if (line.contains(".otf") || line.contains(".ttf") || line.contains(".ttc")) {
                    // The last colon (character code 58) ends the path; a line with none has its
                    // final two characters dropped instead.
                    int colonIndex = line.lastIndexOf(58);
                    if (colonIndex == -1) {
                        colonIndex = line.length() - 2;
                    }

                    // Every "~" in the line is replaced with the user's home directory, not only
                    // the leading one.
                    if (line.startsWith("~")) {
                        line = line.replace("~", userHome);
                    }

                    File fontFile = new File(line.substring(0, colonIndex));
                    if (fontFile.exists() && fontFile.isFile() && fontFile.canRead()) {
                        String parentDir = fontFile.getParent();
                        // The trailing separator makes the later prefix test match whole directory
                        // names only, so "/fonts2/" is not treated as inside "/fonts/"; repeated
                        // directories collapse into one key.
                        fontPathsMap.put(parentDir + File.separator, parentDir);
                    } else {
                        Debug.writeLine3("Does not exists or have no access to font: " + fontFile.getPath());
                    }
                }
                line = reader.readLine();
            }

            // Waiting only after the output has been read to its end keeps the child process from
            // blocking on a full pipe.
            process.waitFor();

            Iterator iterator = fontPathsMap.keySet().iterator();
            String previousPath = null;

            while (iterator.hasNext()) {
                String currentKey = (String) iterator.next();
                // previousPath changes only when a key is not under it, so every descendant of a
                // kept or excluded directory is skipped; keys "/a/", "/a/b/", "/c/" yield "/a" and
                // "/c".
                if (previousPath == null || !currentKey.startsWith(previousPath)) {
                    previousPath = currentKey;
                    String currentPath = (String) fontPathsMap.get(currentKey);

                    if (currentPath.startsWith("~")) {
                        currentPath = currentPath.replace("~", userHome);
                    }

                    // A directory matching any excluded prefix is dropped, and since previousPath
                    // was already set, its subdirectories are dropped with it.
                    String[] excluded = excludedPrefixes;

                    for (String prefix : excluded) {
                        if (currentPath.startsWith(prefix)) {
                            currentPath = null;
                            break;
                        }
                    }

                    if (currentPath != null) {
                        directories.add(currentPath);
                    }
                }
            }
        } catch (Exception e) {
            Debug.writeLine3("Error during the font directory collecting: " + e.getMessage());
        } finally {
            if (process != null) {
                closeQuietly(process.getInputStream());
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getErrorStream());
            }
        }
    }

    private static void closeQuietly(Closeable stream) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
    }

    /**
     * Checks each PATH entry in order and returns the absolute path of the first one holding a
     * file named fc-list, or null when none does.
     */
    private static String findFcListPath() {
        String command = "fc-list";
        String systemPath = System.getenv("PATH");
        String[] pathDirs = systemPath.split(File.pathSeparator);

        for (String directory : pathDirs) {
            File candidate = new File(directory + File.separator + command);
            if (candidate.exists()) {
                return candidate.getAbsolutePath();
            }
        }

        return null;
    }
}

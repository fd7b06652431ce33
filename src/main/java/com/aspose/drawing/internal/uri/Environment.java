/*
 * Provides a process environment on the JVM through static methods: the command line, the OS
 * identity and version, environment variables and well-known user folders. Environment variables
 * are loaded once, lazily, into a table keyed by lower-cased name by loadVariables. They come from
 * System.getenv or, if that is empty, from the output of a shell set or env command, and
 * getVariable, expandVariables and setVariable all work on that cached table. getOperatingSystem
 * turns PlatformInfo flags into an OperatingSystem with a platform code and Version, falling back
 * to parseVersion on the raw version string. getFolderPath takes a Windows branch that reads the
 * registry through runCommand, or a Unix branch built from the home directory and XDG settings.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.IO.FileNotFoundException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.enums2.IDictionary;
import com.aspose.drawing.internal.platform.PlatformInfo;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.buffers.ByteBuilder;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.StreamReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Implements Environment functionality available in .NET.
 */
public class Environment {
    /**
     * Holds only what setExitCode last stored, starting at 0; exit(int) takes its own argument.
     */
    private static int exitCode = 0;

    /**
     * Cache of environment variables keyed by lower-cased name; it stays null until the first
     * loadVariables call fills it, and every later read and write goes through this one table.
     */
    private static Hashtable2 variables = null;
    /**
     * A separate table written by the three-argument setVariable, with names in the case given,
     * and returned by getVariablesForTarget for the User target.
     */
    private static Hashtable2 machineVariables = new Hashtable2();

    /**
     * Asks the JVM how many processors are available to it, which can be fewer than the machine
     * has.
     */
    public static int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /**
     * Reads the JVM's sun.java.command property, which holds the main class or jar followed by its
     * arguments; a JVM that does not set it yields an empty array rather than null.
     */
    public static String[] getCommandLineArgs() {

        if (System.getProperty("sun.java.command") == null)
            return new String[] {};

        return StringFormatter.splitCommandLine(System.getProperty("sun.java.command"));
    }

    /**
     * Rebuilds one command-line string from getCommandLineArgs, separating arguments by single
     * spaces. An argument containing whitespace is wrapped in double quotes, and only then are its
     * inner quotes escaped: say "hi" becomes "say \"hi\"", while x"y has no whitespace and is left
     * as is.
     */
    public static String getCommandLine() {
        TextBuilder b = new TextBuilder();

        String[] args = Environment.getCommandLineArgs();
        int i = 0;
        for (; i < args.length; i++) {
            boolean needQuote = false;
            int j = 0;
            String quote = "";
            String processedArg = args[i];
            for (; j < processedArg.length(); j++) {
                // The first whitespace character sets the quote; later whitespace changes nothing
                // because quote is no longer empty.
                if (quote.length() == 0 && CharacterUtils.isWhiteSpace(processedArg.charAt(j))) {
                    quote = "\"";
                }
                else if (processedArg.charAt(j) == '"') {
                    needQuote = true;
                }
            }
            if (needQuote && quote.length() != 0) {
                processedArg = StringFormatter.replace(processedArg, "\"", "\\\"");
            }
            b.appendFormat("{0}{1}{0} ", new Object[]{quote, processedArg});
        }
        // Drops the space appended after the last argument; with no arguments the builder is empty
        // and nothing is removed.
        if (b.getLength() > 0)
            b.setLength(b.getLength() - 1);

        return b.toString();
    }

    public static String getCurrentDirectory() {
        return com.aspose.drawing.internal.filesystem.Directory.getCurrentDirectory();
    }
    
    public static void setLineSeparator(String value) {
        throw new NotImplementedException();
    }

    public static int getExitCode() {
        return exitCode;
    }

    public static void setExitCode(int value) {
        exitCode = value;
    }

    public static boolean is64BitProcess() {
        throw new NotImplementedException();
    }

    /**
     * Resolves the local host through InetAddress and rethrows an UnknownHostException as the
     * library's own Exception with the same message and cause.
     */
    public static String getHostName() {
        try {
            return InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException e) {
            throw new com.aspose.drawing.internal.Exceptions.Exception(e.getMessage(), e);
        }
    }

    /**
     * Captured once at class load from PlatformInfo; unlike the lineSeparator field it cannot be
     * reassigned.
     */
    public static final String NEW_LINE = PlatformInfo.lineSeparator;

    public static String getEnvironmentPath(int folder) {
        return getFolderPath(folder);
    }

    public static String getEnvironmentVariable(String variable) {
        return getVariable(variable);
    }

    public static IDictionary getEnvironmentVariables() {
        return getVariablesView();
    }

    /**
     * Builds a new OperatingSystem on each call and returns only its platform code.
     */
    public static int getPlatform() {
        return getOSVersion().getPlatform();
    }

    /**
     * Reads the public, assignable lineSeparator field, so a value assigned there is returned here
     * and is also used by getStackTrace.
     */
    public static String getNewLine() {
        return lineSeparator;
    }

    public static String getLineSeparator() {
        return lineSeparator;
    }
    
    /**
     * Each call builds a fresh OperatingSystem through getOperatingSystem.
     */
    public static OperatingSystem getOSVersion() {
        return getOperatingSystem();
    }

    /**
     * Windows flags are tested in a fixed order, and the first true one decides a fixed platform
     * code and major.minor pair, so if two flags are set the earlier branch wins. A Windows system
     * that matches none of them takes its version from parseVersion. Outside Windows, MacOSX is
     * checked before Unix, and Unix before MacOS and the other-platform flag. If no flag matches,
     * an InvalidOperationException is thrown naming the OS name, version and service pack.
     */
    public static OperatingSystem getOperatingSystem() {
        String os = PlatformInfo.osName;
        String version = PlatformInfo.osVersion;
        String spack = PlatformInfo.servicePack;

        if (PlatformInfo.isWindows) {

            if (PlatformInfo.isWindows95) {
                return newOperatingSystem(1, 4, 0, spack);
            }
            else if (PlatformInfo.isWindows98) {
                return newOperatingSystem(1, 4, 10, spack);
            }
            else if (PlatformInfo.isWindowsMe) {
                return newOperatingSystem(1, 4, 90, spack);
            }
            else if (PlatformInfo.isWindowsCE) {
                return newOperatingSystem(3, 3, 0, spack);
            }
            else if (PlatformInfo.isWindowsNT) {
                // NT reports 4.0 only for an exact version string of 4.0; any other NT version
                // string is mapped to 3.51.
                if (version.equals("4.0"))
                    return newOperatingSystem(2, 4, 0, spack);
                else
                    return newOperatingSystem(2, 3, 51, spack);
            }
            else if (PlatformInfo.isWindowsXP) {
                return newOperatingSystem(2, 5, 1, spack);
            }
            else if (PlatformInfo.isWindowsVista) {
                return newOperatingSystem(2, 6, 0, spack);
            }
            else if (PlatformInfo.isWindows7) {
                return newOperatingSystem(2, 6, 1, spack);
            }
            else if (PlatformInfo.isWindows8) {
                return newOperatingSystem(2, 6, 2, spack);
            }
            else if (PlatformInfo.isWindows81) {
                return newOperatingSystem(2, 6, 3, spack);
            }
            else if (PlatformInfo.isWindows2000) {
                return newOperatingSystem(2, 5, 0, spack);
            }
            else if (PlatformInfo.isWindowsServer2003) {
                return newOperatingSystem(2, 5, 2, spack);
            }
            else if (PlatformInfo.isWindowsServer2008) {
                return newOperatingSystem(2, 6, 0, spack);
            }
            else if (PlatformInfo.isWindowsServer2008R2) {
                return newOperatingSystem(2, 6, 1, spack);
            }
            else if (PlatformInfo.isWindowsServer2012) {
                return newOperatingSystem(2, 6, 2, spack);
            }
            else {
                // Unlisted Windows versions keep the platform code of the other Windows branches
                // but take their version from the string.
                return newOperatingSystem(2, parseVersion(version), spack);
            }
        }

        if (PlatformInfo.isMacOSX) {
            return newOperatingSystem(6, parseVersion(version), spack);
        }
        if (PlatformInfo.isUnix) {
            return newOperatingSystem(4, parseVersion(version), spack);
        }
        if (PlatformInfo.isMacOS) {
            return newOperatingSystem(7, parseVersion(version), spack);
        }
        if (PlatformInfo.isOtherPlatform) {
            return newOperatingSystem(8, parseVersion(version), spack);
        }

        throw new InvalidOperationException(StringFormatter.format("Unrecognized OS: {0}, {1}, {2}", new Object[]{os, version, spack}));
    }

    /**
     * Pulls up to four numeric components out of a version string. A dot is appended so the last
     * component is closed, a dot or hyphen ends a component, and a space stops the scan without
     * storing the component in progress. Example: 6.1.7601 gives 6, 1 and 7601, so
     * Version(6,1,7601), while 10.0.19041 build gives only 10 and 0, so Version(10,0), because the
     * space stops the scan before 19041 is stored.
     */
    private static Version parseVersion(String s) {
        int i = 0;

        s = s.trim() + '.';

        List<String> components = new List<>();

        String component = StringFormatter.EMPTY;
        for (char c : s.toCharArray()) {
            if (c == ' ') {
                break;
            } else if ((c == '.' || c == '-') && !StringFormatter.isNullOrEmpty(component)) {
                components.add(component);
                component = StringFormatter.EMPTY;
            } else {
                // Before the first component is stored, any non-digit is dropped, so the v in v2.1
                // is ignored; after that, letters are kept inside components.
                if (components.size() == 0 && !Character.isDigit(c))
                    continue;

                component += c;
            }
        }

        int[] numbers = new int[] { 0, 0, 0, 0 };

        int count = components.size();

        // Only the first four components are converted; any further ones are ignored.
        if (count > 4)
            count = 4;

        for (i = 0; i < count; i++) {
            numbers[i] = Environment.parseInt(components.get(i));
        }

        // Zero or one component still builds a two-part Version with the missing parts left at 0,
        // so an empty string gives 0.0.
        switch (count) {
        case 0:
        case 1:
            return new Version(numbers[0], numbers[1]);
        case 2:
            return new Version(numbers[0], numbers[1]);
        case 3:
            return new Version(numbers[0], numbers[1], numbers[2]);
        default:
            return new Version(numbers[0], numbers[1], numbers[2], numbers[3]);
        }
    }

    /**
     * Starts from 0 and returns whatever NumberFormatter.tryParse leaves in the one-element array
     * it uses as an out parameter.
     */
    private static int parseInt(String value) {
        int[] temp = new int[] { 0 };
        NumberFormatter.tryParse(value, temp);
        return temp[0];

    }

    /**
     * Shorthand that wraps a major and minor number in a two-part Version.
     */
    private static OperatingSystem newOperatingSystem(int p, int maj, int min, String servicePack) {
        return newOperatingSystem(p, new Version(maj, min), servicePack);
    }

    private static OperatingSystem newOperatingSystem(int p, Version version, String servicePack) {
        return new OperatingSystem(p, version, servicePack);
    }


    /**
     * Captures the current call stack by constructing an exception without throwing it. Each frame
     * is written followed by getLineSeparator(), so the result ends with a separator.
     */
    public static String getStackTrace() {
        StringBuilder stackTrace = new StringBuilder();
        StackTraceElement[] lines = new com.aspose.drawing.internal.Exceptions.Exception().getStackTrace();

        for (StackTraceElement e : lines) {
            stackTrace.append(e.toString());
            stackTrace.append(getLineSeparator());
        }

        return stackTrace.toString();
    }

    /**
     * Resolved through getFolderPath, so on Windows it is built from the SystemRoot variable and
     * elsewhere it is an empty string.
     */
    public static String getSystemDirectory() {
        return getFolderPath(SpecialFolder.System);
    }

    public static int getProcessId() {
        return 0;
    }

    /**
     * Same value as getHostName, including its exception when the local host cannot be resolved.
     */
    public static String getMachineName() {
        return getHostName();
    }

    public static boolean isMono() {
        return false;
    }

    public static String getDirectorySeparator() {
    	return PlatformInfo.directorySeparator;
    }

    public static Version getVersion() {
        throw new NotImplementedException();
    }

    public static long getTickCount() {
        return 0;
    }

    public static void exit(int exitcode) {
        System.exit(exitcode);
    }

    /**
     * Replaces every "%name%" occurrence for each known variable. The search resumes after the
     * inserted value after each substitution. Names come from the lower-cased table.
     */
    public static String expandVariables(String name) {
        String result = name;

        // Keys are visited in the table's own order. Because result is updated in place, a value
        // inserted for one variable can itself be expanded by a variable visited later.
        for (Object varK : loadVariables().getKeys()) {

            String varName = "%" + varK + "%";

            int pos = StringFormatter.indexOf(result, varName, (short) 3);

            while (pos != -1) {

                result = StringFormatter.remove(result, pos, varName.length());

                String varValue = (String) loadVariables().getItem(varK);
                result = StringFormatter.insert(result, pos, varValue);

                // Example: with x mapped to ab, the match at 2 in 12%x%34 is replaced, giving
                // 12ab34, and the search resumes at 4. A value that itself contains %x% is
                // therefore not expanded again in an endless loop.
                pos = StringFormatter.indexOf(result, varName, pos + varValue.length(), (short) 3);
            }
        }

        return result;
    }

    /**
     * Synchronized so that only one thread builds the table. Every later call returns the same
     * instance without reloading, so changes to the real process environment after the first call
     * are not seen.
     */
    private static synchronized Hashtable2 loadVariables() {
        Process p = null;
        Runtime r = null;
        if (variables == null) {

            variables = new Hashtable2();

            // Names are lower-cased so that getVariable and setVariable ignore case; if two names
            // differ only in case, the entry visited later overwrites the earlier one.
            for (Map.Entry<String, String> en : System.getenv().entrySet()) {
                variables.put(en.getKey().toLowerCase(), en.getValue());
            }
            // A non-empty System.getenv result is taken as complete and no shell command runs;
            // only an empty result falls back to the command below.
            if (!variables.isEmpty())
                return variables;

            r = Runtime.getRuntime();
            // Picks the listing command from os.name: names containing windows 9 use command.com,
            // other names containing nt or windows use cmd.exe, and everything else runs env.
            String OS = System.getProperty("os.name").toLowerCase();
            try {
                if (OS.contains("windows 9")) {
                    p = r.exec("command.com /c set");
                } else if (OS.contains("nt") || OS.contains("windows")) {
                    p = r.exec("cmd.exe /c set");
                } else {
                    p = r.exec("env");
                }
                BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = br.readLine()) != null) {
                    // Splits each line at its first equals sign, so a value may itself contain
                    // one; lines without an equals sign are skipped.
                    int idx = line.indexOf('=');
                    if (idx < 0)
                        continue;
                    String key = line.substring(0, idx);
                    String value = line.substring(idx + 1);
                    variables.setItem(key.toLowerCase(), value);
                }
            } catch (IOException e) {
                // A launch or read failure is rethrown as the library's IOException. The variables
                // field is already assigned at this point, so a later call returns the partly
                // filled table instead of loading again.
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException(e.getMessage(), e);
            } finally {
                // Closes all three process streams and destroys the process whether or not parsing
                // succeeded, ignoring errors while closing.
                if (p != null) {
                    try {
                        p.getInputStream().close();
                        p.getErrorStream().close();
                        p.getOutputStream().close();
                    } catch (IOException ignored) {
                        // nothing to do
                    }
                    p.destroy();
                }
            }
        }
        return variables;
    }

    /**
     * Returns the cached table itself, so writes through the IDictionary change what getVariable
     * returns.
     */
    public static IDictionary getVariablesView() {
        return loadVariables();
    }

    /**
     * Returns the path to the folder specified by folder.
     *
     * @param folder one of the {@link SpecialFolder} values
     * @return the folder path, or an empty string if there is none
     */
    public static String getFolderPath(int folder) {
        // Chooses the branch from the public isWindows field, which starts as
        // PlatformInfo.isWindows but can be reassigned.
        String folderPath = null;

        if (isWindows)
            folderPath = getWindowsFolderPath(folder);
        else
            folderPath = getUnixFolderPath(folder);

        return folderPath;
    }

    /**
     * Resolves one XDG user directory in three steps. A non-empty environment variable wins; next
     * comes the first matching NAME=value line in configDir/user-dirs.dirs; last comes home joined
     * with defaultFolder. The last answer is also used when the file is missing, raises
     * FileNotFoundException, or has no matching line.
     */
    private static String getXdgDirectory(String configDir, String home, String envVariable, String defaultFolder) {
        String dir = getVariable(envVariable);

        if (dir != null && !StringFormatter.areEqual(dir, StringFormatter.EMPTY))
            return dir;

        String config = PathHelper.combine(configDir, "user-dirs.dirs");
        if (!FileHelper.fileExists(config))
            return PathHelper.combine(home, defaultFolder);

        try {
            StreamReader sr = new StreamReader(config);
            try {
                String line;

                while ((line = sr.readLine()) != null) {
                    line = StringFormatter.trim(line);
                    int eq = StringFormatter.indexOfChar(line, '=');
                    // Requires the name before the equals sign to be longer than eight characters.
                    // Every name passed in meets this, such as XDG_MUSIC_DIR with 13, while
                    // shorter lines are skipped.
                    if (eq > 8) {
                        String name = StringFormatter.substring(line, 0, eq);
                        if (StringFormatter.areEqual(name, envVariable)) {
                            String value = StringFormatter.substringFrom(line, eq + 1);

                            // Strips surrounding double quotes, so "$HOME/Music" becomes
                            // $HOME/Music.
                            value = StringFormatter.trimChars(value, new char[]{ '\"' });

                            boolean relative = true;

                            // Example: $HOME/Music loses its six-character prefix and becomes
                            // home/Music, and /mnt/music starts with a slash and is returned as
                            // is. Any other value, such as Music, is also joined to home.
                            if (StringFormatter.startsWith(value, "$HOME/")) {
                                relative = true;
                                value = StringFormatter.substringFrom(value, 6);
                            }
                            else if (StringFormatter.startsWith(value, "/")) {
                                relative = false;
                            }

                            if (relative) value = PathHelper.combine(home, value);
                            return value;
                        }
                    }
                }
            }
            finally {
                // Disposes the reader on every exit path, including the early return of a matched
                // value.
                if (sr != null) sr.dispose();
            }
        }
        catch (FileNotFoundException ex) {
            // known exception
        }

        return PathHelper.combine(home, defaultFolder);
    }

    private static String getUnixFolderPath(int folder) {
        // XDG locations are determined by env variables; if those are
        // not set, fall back to user-dirs.dirs and then to
        // directories under $HOME.

        String home = PlatformInfo.userHome;
        String local = PathHelper.combine(PathHelper.combine(home, ".local"), "share");
        String config = PathHelper.combine(home, ".config");

        // Both Mac flags count, so classic Mac OS and macOS share the Library and home-folder
        // branches below.
        boolean macOS = PlatformInfo.isMacOS || PlatformInfo.isMacOSX;

        // Any value not returned inside the switch, such as MyVideos or the listed folders with no
        // Unix equivalent, ends at the empty string after it.
        switch (folder) {
            case SpecialFolder.ApplicationData:
                return config;
            case SpecialFolder.Desktop:
            case SpecialFolder.DesktopDirectory:
                return getXdgDirectory(config, home, "XDG_DESKTOP_DIR", "Desktop");
            case SpecialFolder.Favorites:
                if (macOS) {
                    // use Library/Favorites on macOS
                    return PathHelper.combine(PathHelper.combine(home, "Library"), "Favorites");
                }
                return StringFormatter.EMPTY;
            case SpecialFolder.InternetCache:
                if (macOS) {
                    // use Library/Caches on macOS
                    return PathHelper.combine(PathHelper.combine(home, "Library"), "Caches");
                }
                return StringFormatter.EMPTY;
            case SpecialFolder.MyMusic:
                if (macOS) {
                    return PathHelper.combine(home, "Music");
                }
                return getXdgDirectory(config, home, "XDG_MUSIC_DIR", "Music");
            case SpecialFolder.MyPictures:
                if (macOS) {
                    return PathHelper.combine(home, "Pictures");
                }
                return getXdgDirectory(config, home, "XDG_PICTURES_DIR", "Pictures");
            case SpecialFolder.Personal:
                return home;
            case SpecialFolder.CommonApplicationData:
                return "/usr/share";
            case SpecialFolder.Templates:
                return getXdgDirectory(config, home, "XDG_TEMPLATES_DIR", "Templates");
            case SpecialFolder.ProgramFiles:
                if (macOS)
                    return "/Applications";
                return StringFormatter.EMPTY;

            case SpecialFolder.Recent:
            case SpecialFolder.SendTo:
            case SpecialFolder.StartMenu:
            case SpecialFolder.Cookies:
            case SpecialFolder.History:
            case SpecialFolder.MyComputer:
            case SpecialFolder.CommonProgramFiles:
            case SpecialFolder.Programs:
            case SpecialFolder.Startup:
            case SpecialFolder.System:
                // no XDG equivalents for these
                break;
            case SpecialFolder.LocalApplicationData:
                return local;
        }
        return StringFormatter.EMPTY;
    }

    /**
     * Runs a console command on Windows and returns the last field of its output, or an empty
     * string on any exception. It first runs chcp.com and takes the text after the last colon as a
     * charset name. The command's output is decoded with that charset only if Charset.isSupported
     * accepts it, and with the platform default otherwise.
     */
    private static String runCommand(String command) {
        try {
            // Query the active console code page
            Process processChcp = Runtime.getRuntime().exec("chcp.com");
            // Waits for chcp.com to exit before its output is read.
            processChcp.waitFor();

            byte[] tempBuffer = null;

            // Read the output from the command
            InputStream stream = processChcp.getInputStream();

            tempBuffer = readAll(stream);
            stream.close();

            // Guess the charset from the returned command with chcp:
            // Active code page: 437
            String tempString = new String(tempBuffer);
            int index = tempString.lastIndexOf(':');

            String substring;
            if (index >= 0) {
                substring = tempString.substring(index + 1, tempString.length());
            } else {
                // With no colon, the last five characters are taken; output shorter than that
                // throws, which the outer catch turns into an empty string.
                substring = tempString.substring(tempString.length() - 5, tempString.length());
            }

            // Removes spaces, tabs and line breaks anywhere in the text, not only at the ends.
            substring = substring.trim().replaceAll("[\r\n\t ]", "");

            // Re-execute command and this time use charset to get the result
            Process proc = Runtime.getRuntime().exec(command);
            proc.waitFor();

            // Read the output of the command
            stream = proc.getInputStream();

            tempBuffer = readAll(stream);
            stream.close();

            String output = null;

            // Check if we can use this charset
            if (!substring.isEmpty()) {
                String charsetFromCmd = substring.toString();
                try {
                    if (Charset.isSupported(charsetFromCmd))
                        output = new String(tempBuffer, charsetFromCmd);
                }
                catch (UnsupportedEncodingException exIgnored) {
                    // ignored
                }
            }

            if (output == null)
                output = new String(tempBuffer);

            // Splits on runs of two or more whitespace characters and keeps the last piece, then
            // the last tab-separated part of it. For a reg query line such as Desktop    REG_SZ
            // D:\Data\Desktop followed by line breaks, that gives D:\Data\Desktop, since split
            // drops trailing empty strings.
            String[] outputLines = output.split("\\s\\s+");
            if (outputLines.length == 0)
                return "";
            String results = outputLines[outputLines.length - 1];
            String[] keyValue = results.split("\\t");

            if (keyValue.length == 0)
                return "";
            return keyValue[keyValue.length - 1];
        }
        catch (Exception exception) {

            return "";
        }
    }

    /**
     * Reads all bytes from the stream.
     *
     * @param stream
     *            the stream to read from
     * @return the bytes read
     */
    private static byte[] readAll(InputStream stream) {
        int i = 0;

        ByteBuilder buf = new ByteBuilder();
        byte[] temp = new byte[1024];
        try {
            // Loops until read reports end of stream with -1, skipping zero-length reads. An
            // IOException ends the loop and returns the bytes gathered so far.
            do {
                i = stream.read(temp);
                if (i > 0)
                    buf.append(temp, 0, i);
            }
            while (i != -1);
        }
        catch (IOException exIgnored) {
            // nothing to do
        }
        return buf.toByteArray();
    }

    /**
     * Most folders come from the per-user Shell Folders registry key through runCommand, and value
     * names containing spaces are wrapped in quotes so reg sees one argument. Personal,
     * ApplicationData, LocalApplicationData and CommonApplicationData fall back to environment
     * variables when the registry answer is empty. System, ProgramFiles and CommonProgramFiles
     * read variables from the cached table, and MyComputer and unknown values give an empty
     * string.
     */
    private static String getWindowsFolderPath(int folder) {
        switch (folder) {
            case SpecialFolder.DesktopDirectory:
            case SpecialFolder.Desktop:
                return runCommand(REG_QUERY_USER_FOLDER + "Desktop");
            case SpecialFolder.Programs:
                return runCommand(REG_QUERY_USER_FOLDER + "Programs");
            case SpecialFolder.Personal:
                String userDir = runCommand(REG_QUERY_USER_FOLDER + "Personal");
                if (userDir == null || userDir.isEmpty())
                    return System.getenv("USERPROFILE") + File.separator + "Documents";
                return userDir;
            case SpecialFolder.Favorites:
                return runCommand(REG_QUERY_USER_FOLDER + "Favorites");
            case SpecialFolder.Startup:
                return runCommand(REG_QUERY_USER_FOLDER + "Startup");
            case SpecialFolder.Recent:
                return runCommand(REG_QUERY_USER_FOLDER + "Recent");
            case SpecialFolder.SendTo:
                return runCommand(REG_QUERY_USER_FOLDER + "SendTo");
            case SpecialFolder.StartMenu:
                return runCommand(REG_QUERY_USER_FOLDER + "\"Start Menu\"");
            case SpecialFolder.MyMusic:
                return runCommand(REG_QUERY_USER_FOLDER + "\"My Music\"");
            case SpecialFolder.MyComputer:
                return "";
            case SpecialFolder.MyPictures:
                return runCommand(REG_QUERY_USER_FOLDER + "\"My Pictures\"");
            case SpecialFolder.Cookies:
                return runCommand(REG_QUERY_USER_FOLDER + "Cookies");
            case SpecialFolder.History:
                return runCommand(REG_QUERY_USER_FOLDER + "History");
            case SpecialFolder.Templates:
                return runCommand(REG_QUERY_USER_FOLDER + "Templates");
            case SpecialFolder.ApplicationData:
                String empData = runCommand(REG_QUERY_USER_FOLDER + "AppData");
                if (empData == null || empData.isEmpty())
                    return System.getenv("APPDATA");
                return empData;
            case SpecialFolder.LocalApplicationData:
                String localData = runCommand(REG_QUERY_USER_FOLDER + "\"Local AppData\"");
                if (localData == null || localData.isEmpty())
                    return System.getenv("LOCALAPPDATA");
                return localData;
            case SpecialFolder.InternetCache:
                return runCommand(REG_QUERY_USER_FOLDER + "Cache");
            case SpecialFolder.System:
                return getVariable("SystemRoot") + "\\System32";
            case SpecialFolder.ProgramFiles:
                return getVariable("ProgramFiles");
            case SpecialFolder.CommonProgramFiles:
                return getVariable("CommonProgramFiles");
            case SpecialFolder.CommonApplicationData:
                // Swaps HKCU for HKLM in the query string to read the machine-wide key of the same
                // name.
                String commApp = runCommand(REG_QUERY_USER_FOLDER.replace("HKCU", "HKLM") + "\"Common AppData\"");
                if (commApp == null || commApp.isEmpty())
                    return System.getenv("ALLUSERSPROFILE");
                return commApp;
            default:
                return "";
        }
    }

    /**
     * Integer folder identifiers accepted by getFolderPath. The static block registers each name
     * with its value so the Enum base can convert between them, and MyDocuments is an alias
     * sharing Personal's value.
     */
    public static final class SpecialFolder extends com.aspose.drawing.system.Enum {
        private SpecialFolder() {
        }

        public static final int ApplicationData = 26;
        public static final int CommonApplicationData = 35;
        public static final int LocalApplicationData = 28;
        public static final int Cookies = 33;
        public static final int Desktop = 0;
        public static final int Favorites = 6;
        public static final int History = 34;
        public static final int InternetCache = 32;
        public static final int Programs = 2;
        public static final int MyComputer = 17;
        public static final int MyMusic = 13;
        public static final int MyPictures = 39;
        public static final int MyVideos = 14;
        public static final int Recent = 8;
        public static final int SendTo = 9;
        public static final int StartMenu = 11;
        public static final int Startup = 7;
        public static final int System = 37;
        public static final int Templates = 21;
        public static final int DesktopDirectory = 16;
        public static final int Personal = 5;
        public static final int MyDocuments = Personal;
        public static final int ProgramFiles = 38;
        public static final int CommonProgramFiles = 43;

        static {
            register(new SimpleEnum(SpecialFolder.class, Integer.class) {
                {
                    addConstant("ApplicationData", ApplicationData);
                    addConstant("CommonApplicationData", CommonApplicationData);
                    addConstant("LocalApplicationData", LocalApplicationData);
                    addConstant("Cookies", Cookies);
                    addConstant("Desktop", Desktop);
                    addConstant("Favorites", Favorites);
                    addConstant("History", History);
                    addConstant("InternetCache", InternetCache);
                    addConstant("Programs", Programs);
                    addConstant("MyComputer", MyComputer);
                    addConstant("MyMusic", MyMusic);
                    addConstant("MyPictures", MyPictures);
                    addConstant("MyVideos", MyVideos);
                    addConstant("Recent", Recent);
                    addConstant("SendTo", SendTo);
                    addConstant("StartMenu", StartMenu);
                    addConstant("Startup", Startup);
                    addConstant("System", System);
                    addConstant("Templates", Templates);
                    addConstant("DesktopDirectory", DesktopDirectory);
                    addConstant("Personal", Personal);
                    addConstant("MyDocuments", MyDocuments);
                    addConstant("ProgramFiles", ProgramFiles);
                    addConstant("CommonProgramFiles", CommonProgramFiles);
                }
            });
        }
    }

    /**
     * Query prefix that ends in /v, so the value name appended by getWindowsFolderPath becomes the
     * registry value to read.
     */
    private static final String REG_QUERY_USER_FOLDER = "reg query \"HKCU\\Software\\Microsoft\\Windows\\CurrentVersion\\Explorer\\Shell Folders\" /v ";
    /**
     * Public and assignable; getNewLine, getLineSeparator and getStackTrace read it on each call.
     */
    public static String lineSeparator = PlatformInfo.lineSeparator;
    /**
     * Public and assignable; getFolderPath reads it on each call to choose between the Windows and
     * Unix lookups.
     */
    public static boolean isWindows = PlatformInfo.isWindows;


    /**
     * Returns an array of string containing the names of the logical drives on the current computer.
     *
     * @return the names of the file system roots
     */
    public static String[] getLogicalDrives() {
        // Each root's toString becomes one entry, in the order File.listRoots returns them.
        File[] files = File.listRoots();
        String[] driveStrings = new String[files.length];
        for (int index = 0; index < files.length; index++)
            driveStrings[index] = files[index].toString();
        return driveStrings;
    }

    /**
     * Lower-cases the name to match the table's keys, so PATH and path find the same entry; a null
     * name throws NullPointerException from toLowerCase.
     */
    public static String getVariable(String variable) {
        return (String) loadVariables().getItem(variable.toLowerCase());
    }

    /**
     * Process and Machine both read the same cached process table; User returns null, and any
     * other value throws ArgumentException.
     */
    public static String getVariableForTarget(
            String variable, int target) {
        switch (target) {
            case EnvironmentVariableTarget.Process:
            case EnvironmentVariableTarget.Machine:
                return getVariable(variable);

            case EnvironmentVariableTarget.User:
                return null;

            default:
                throw new ArgumentException("target");
        }
    }

    /**
     * Process and Machine return the cached table itself, User returns machineVariables, and any
     * other value throws ArgumentException.
     */
    public static IDictionary getVariablesForTarget(int target) {
        switch (target) {
            case EnvironmentVariableTarget.Process:
            case EnvironmentVariableTarget.Machine:
                return getVariablesView();

            case EnvironmentVariableTarget.User:
                return machineVariables;

            default:
                throw new ArgumentException("target");
        }
    }

    /**
     * Checks run in this order: null name, null value, empty name, a name containing an equals
     * sign, then a leading NUL character. The pair is stored only in the cached table under the
     * lower-cased name, replacing any existing entry; the JVM's own environment is left as it was.
     */
    public static void setVariable(String variable, String value) {
        if (variable == null)
            throw new ArgumentNullException("variable");
        if (value == null)
            throw new ArgumentNullException("value");
        if (StringFormatter.areEqual(variable, StringFormatter.EMPTY))
            throw new ArgumentException("String cannot be of zero length.", "variable");
        if (StringFormatter.indexOfChar(variable, '=') != -1)
            throw new ArgumentException("Environment variable name cannot contain an equal character.", "variable");
        // The empty-name check above guarantees that charAt(0) exists here.
        if (variable.charAt(0) == '\0')
            throw new ArgumentException("The first char in the string is the null character.", "variable");

        String key = variable.toLowerCase();
        if (loadVariables().containsKey(key)) {
            loadVariables().setItem(key, value);
        } else {
            loadVariables().addItem(key, value);
        }
    }

    public static void setVariable(
            String variable, String value, int target) {
        if (variable == null)
            throw new ArgumentNullException("variable");
        if (value == null)
            throw new ArgumentNullException("value");
        if (StringFormatter.areEqual(variable, StringFormatter.EMPTY))
            throw new ArgumentException("String cannot be of zero length.", "variable");
        if (StringFormatter.indexOfChar(variable, '=') != -1)
            throw new ArgumentException("Environment variable name cannot contain an equal character.", "variable");
        if (variable.charAt(0) == '\0')
            throw new ArgumentException("The first char in the string is the null character.", "variable");

        // Process and Machine go through the two-argument setVariable, and User leaves the cached
        // table alone. Any other value throws before anything is stored.
        switch (target) {
            case EnvironmentVariableTarget.Process:
            case EnvironmentVariableTarget.Machine:
                setVariable(variable, value);
                break;

            case EnvironmentVariableTarget.User:
                break;

            default:
                throw new ArgumentException("target");
        }

        // Every accepted target, User included, also records the pair in machineVariables under
        // the name as given, replacing an entry with the same key.
        if (machineVariables.hasKey(variable)) {
            machineVariables.setItem(variable, value);
        } else {
            machineVariables.addItem(variable, value);
        }
    }

    /**
     * The argument is ignored; the only effect is the call to System.runFinalization.
     */
    public static void collectFinalizers(String str) {
        System.runFinalization();
    }
}

package com.aspose.drawing.internal.platform;

import java.util.Locale;

/**
 * What the Java runtime reports about the operating system it runs on, read once at start.
 */
public final class PlatformInfo
{
    /**
     * The name of the operating system, such as "Windows 10" or "Linux".
     */
    public static final String osName = System.getProperty("os.name", "");

    /**
     * The version of the operating system, such as "10.0" or "5.15.0".
     */
    public static final String osVersion = System.getProperty("os.version", "");

    /**
     * The service pack of Windows, such as "Service Pack 1"; "" where there is none.
     */
    public static final String servicePack = servicePackOf(System.getProperty("sun.os.patch.level", ""));

    public static final boolean isWindows = osName.startsWith("Windows");
    public static final boolean isWindows95 = osName.equals("Windows 95");
    public static final boolean isWindows98 = osName.equals("Windows 98");
    public static final boolean isWindowsMe = osName.equals("Windows Me");
    public static final boolean isWindowsCE = osName.equals("Windows CE");
    public static final boolean isWindowsNT = osName.equals("Windows NT");
    public static final boolean isWindowsXP = osName.equals("Windows XP");
    public static final boolean isWindowsVista = osName.equals("Windows Vista");
    public static final boolean isWindows7 = osName.equals("Windows 7");
    public static final boolean isWindows8 = osName.equals("Windows 8");
    public static final boolean isWindows81 = osName.equals("Windows 8.1");
    public static final boolean isWindows2000 = osName.equals("Windows 2000");
    public static final boolean isWindowsServer2003 = osName.equals("Windows Server 2003") || osName.equals("Windows 2003");
    public static final boolean isWindowsServer2008 = osName.equals("Windows Server 2008") || osName.equals("Windows 2008");
    public static final boolean isWindowsServer2008R2 = osName.equals("Windows Server 2008 R2") || osName.equals("Windows 2008 R2");
    public static final boolean isWindowsServer2012 = osName.equals("Windows Server 2012") || osName.equals("Windows 2012");
    public static final boolean isWindowsServer = isWindows && osName.contains("Server");

    /**
     * Mac OS X and later macOS.
     */
    public static final boolean isMacOSX = osName.startsWith("Mac OS X") || osName.startsWith("macOS");

    /**
     * Any Mac OS, the classic one included.
     */
    public static final boolean isMacOS = osName.startsWith("Mac");

    /**
     * The same as {@link #isMacOS}.
     */
    public static final boolean isMacOs = isMacOS;

    public static final boolean isDarwin = osName.startsWith("Darwin");

    /**
     * Linux and the other systems of the Unix family, macOS aside.
     */
    public static final boolean isUnix = isUnix(osName.toLowerCase(Locale.ROOT));

    public static final boolean isOtherPlatform = !isWindows && !isMacOS && !isDarwin && !isUnix;

    /**
     * The separator of directories in a path, "\\" or "/".
     */
    public static final String directorySeparator = System.getProperty("file.separator", "/");

    /**
     * The end of a line of text, "\r\n" or "\n".
     */
    public static final String lineSeparator = System.lineSeparator();

    /**
     * The home folder of the user.
     */
    public static final String userHome = System.getProperty("user.home", "");

    /**
     * The same as {@link #userHome}.
     */
    public static final String homeDirectory = userHome;

    private PlatformInfo()
    {
    }

    private static boolean isUnix(String name)
    {
        return name.contains("linux") || name.contains("nix") || name.contains("nux") || name.contains("bsd")
                || name.contains("sunos") || name.contains("solaris") || name.contains("aix") || name.contains("hp-ux");
    }

    private static String servicePackOf(String patchLevel)
    {
        return patchLevel.equalsIgnoreCase("unknown") ? "" : patchLevel;
    }
}

package com.aspose.drawing.internal.uri;

/**
 * The operating system the library runs on: its platform, version and service pack.
 */
public final class OperatingSystem
{
    private final int platform;
    private final Version version;
    private final String servicePack;

    /**
     * @param platform the platform id: 0 Win32S, 1 Win32Windows, 2 Win32NT, 3 WinCE, 4 Unix, 6 MacOSX
     * @param version the version
     * @param servicePack the service pack, or an empty string
     */
    public OperatingSystem(int platform, Version version, String servicePack)
    {
        if (version == null)
        {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("version");
        }
        this.platform = platform;
        this.version = version;
        this.servicePack = servicePack;
    }

    /**
     * @return the platform id: 2 for Windows NT and its successors
     */
    public int getPlatform()
    {
        return platform;
    }
}

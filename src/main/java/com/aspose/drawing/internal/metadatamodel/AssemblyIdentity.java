/*
 * The name, version and key that MetadataScanner compares to detect duplicate assemblies.
 */
package com.aspose.drawing.internal.metadatamodel;

import com.aspose.drawing.internal.uri.Version;

public class AssemblyIdentity {

    public String name;
    public String version;
    public Version publicKey;

}

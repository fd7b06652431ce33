/*
 * Holds an assembly identity as settable name, public key token, culture and version, and formats
 * them as one comma-separated display string.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Version;

public class AssemblyName {
    private String name;
    private String publicKeyToken;
    private Culture options;
    private Version version;

    public AssemblyName () {
        // A new instance starts with the invariant culture, while name, token and version stay
        // null until set.
        options = Culture.getInvariantCulture();
    }

    public AssemblyName (String assemblyName) {
        throw new NotImplementedException();
    }

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }

    public String getPublicKeyToken() { return publicKeyToken; }
    public void setPublicKeyToken(String publicKeyToken) { this.publicKeyToken = publicKeyToken; }

    public Culture getOptions() { return options; }
    public void setOptions(Culture options) { this.options = options; }

    public Version getVersion() { return version; }
    public void setVersion(Version version) { this.version = version; }

    @Override
    public String toString() {
        // Culture always prints as the literal neutral; the four arguments fill {0} to {3} in
        // order, so the text reads name, Version=version, Culture=neutral, PublicKeyToken=token.
        String culture = "neutral";
        return StringFormatter.format("{0}, Version={1}, Culture={2}, PublicKeyToken={3}", new Object[] {name, version, culture, publicKeyToken});
    }

}

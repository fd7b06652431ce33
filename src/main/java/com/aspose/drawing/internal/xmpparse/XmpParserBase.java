/*
 * Shared base for the XMP parsers. It stores the packet as text and leaves the actual parsing to
 * parseXmpMeta in subclasses. Byte input is decoded with the default ByteEncoder. String input is
 * first checked by loading it into a throwaway XmlDocument. getXmpMeta wraps parseXmpMeta and uses
 * throwOnError to decide whether a failure propagates or yields null.
 */
package com.aspose.drawing.internal.xmpparse;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.Xml.XmlException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.errors.XmpFormatException;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlResolver;
import com.aspose.drawing.internal.xmp.XmpMetadata;

/**
 * Base xmp parser
 */
public abstract class XmpParserBase extends XmpParsingComponent implements XmpMetaProvider {
    protected final String xmlContent;
    protected final ByteEncoder encoding;

    /**
     * Set by the byte-array constructor; the string constructors leave it null.
     */
    protected byte[] packetBytes;
    /**
     * Both flags start true: a missing byte order mark is tolerated and parse errors propagate
     * unless a caller changes them.
     */
    protected boolean bomOptional = true;
    protected boolean throwOnError = true;


    /**
     * A null array throws ArgumentNullException and an empty array throws
     * ArgumentOutOfRangeException. The bytes are not checked as XML here; bad content only
     * surfaces when getXmpMeta runs.
     */
    protected XmpParserBase(final byte[] bytes) {
        this.encoding = ByteEncoder.getDefault();

        if (bytes == null)
            throw new ArgumentNullException("bytes");

        if (bytes.length == 0)
            throw new ArgumentOutOfRangeException("bytes");

        this.packetBytes = bytes;
        this.xmlContent = this.encoding.getString(bytes, 0, bytes.length);
    }

    protected XmpParserBase(final String xmlContent) {
        this(xmlContent, true);
    }

    /**
     * throwOnError is stored before validation so the same setting governs both this check and
     * later getXmpMeta calls.
     */
    protected XmpParserBase(final String xmlContent, final boolean throwOnError) {
        this.encoding = ByteEncoder.getDefault();
        this.throwOnError = throwOnError;
        if (StringFormatter.isNullOrEmpty(xmlContent))
            throw new ArgumentNullException("xml", "Xml content not provided");

        // The resolver is cleared so loading never fetches external resources. The document is
        // discarded; only the success of the load matters.
        try {
            final XmlDocument xmlDocument = new XmlDocument();
            xmlDocument.setXmlResolver((XmlResolver) null);
            xmlDocument.loadXml(xmlContent);
        }
        catch (XmlException e) {
            // With throwOnError false, invalid XML is still kept, and the failure reappears later
            // as a null result from getXmpMeta.
            if (throwOnError)
                throw new XmpFormatException(StringFormatter.format("Invalid requested xml: {0}", new Object[]{xmlContent}));
        }
        this.xmlContent = xmlContent;
    }


    //region Public properties

    /**
     * Content of xml
     *
     * @return The xml content
     */
    public String getXmlContent() {
        return this.xmlContent;
    }


    /**
     * Is Optional BOM
     *
     * @return Is the Optional BOM
     */
    public boolean getBomOptional() {
        return this.bomOptional;
    }




    public void setBomOptional(boolean bomOptional)
    {this.bomOptional=bomOptional;}





    //endregion


    //region XmpMetaProvider

    /**
     * Parses xmp structure
     *
     * @return The XMP object
     */
    @Override
    public XmpMetadata getXmpMeta() {
        // Only runtime exceptions are caught; with throwOnError false any of them, including
        // XmpFormatException from a subclass, becomes a null result.
        try {
            return this.parseXmpMeta();
        } catch (RuntimeException ex) {
            if (this.throwOnError)
                throw ex;

            return null;
        }
    }


    /**
     * Parses xmp structure
     *
     * @return The XMP object
     */
    protected abstract XmpMetadata parseXmpMeta();

    //endregion
}

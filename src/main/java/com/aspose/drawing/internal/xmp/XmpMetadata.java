/*
 * Assembles an XMP packet from an optional header, an optional x:xmpmeta wrapper, an RDF root, a
 * list of namespaced packages and an optional trailer. Packages are added, found and removed by
 * namespace URI through an XmpPackageList. buildXml and serialize first serialize the RDF root and
 * wrap it in the meta template. They then substitute the packages, written as rdf:Description
 * elements, and place the header and trailer around the result. toBytes encodes that text.
 */
package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.geometry2.XmlNamespacedNode;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.util.Iterator;

/** 
 <summary>
 Xmp container
 </summary>
*/
public class XmpMetadata implements XmpSerializable
{
	private XmpHeader header;
	private XmpMeta meta;
	private XmpTrailer trailer;
	/**
	 * Its serialized text becomes the format pattern for the package list, so it is written even
	 * when meta is null.
	 */
	private RdfRootNode rdfRoot;
	private XmpPackageList packages;

	/** 
	 <summary>
	 Initializes a new instance of the <see cref="XmpMetadata"/> class.
	 </summary>
	 <param name="header">The header.</param>
	 <param name="trailer">The trailer.</param>
	 <param name="xmpMeta">The XMP meta.</param>
	*/
	public XmpMetadata(XmpHeader header, XmpTrailer trailer, XmpMeta xmpMeta)
	{
		this.header = header;
		this.trailer = trailer;
		this.meta = xmpMeta;
		this.rdfRoot = new RdfRootNode();
		this.packages = new XmpPackageList();
	}

	/**
	 * Starts with a fresh header and trailer but no meta, so the output has no x:xmpmeta wrapper
	 * until setMeta is called.
	 */
	public XmpMetadata()
	{
		this(new XmpHeader(), new XmpTrailer(), null);
	}


	public XmpHeader getHeader() {
		return this.header;
	}

	public void setHeader(XmpHeader value) {
		this.header = value;
	}

	
	public XmpMeta getMeta() {
		return this.meta;
	}

	public void setMeta(XmpMeta value) {
		this.meta = value;
	}

	
	public XmpTrailer getTrailer() {
		return this.trailer;
	}

	public void setTrailer(XmpTrailer value) {
		this.trailer = value;
	}

	
	public XmlNamespacedNode[] getPackages() {
		return this.packages.toPackageArray();
	}

	
	public int getPackageCount() {
		return this.packages.count();
	}
	
	public RdfRootNode getRdfRoot() {
		return this.rdfRoot;
	}

	public void setRdfRoot(RdfRootNode value) {
		this.rdfRoot = value;

	}

	public void addPackage(XmlNamespacedNode item) {
		if (item == null) {
			throw new ArgumentNullException("package");
		}

		// Duplicate namespaces are rejected here, so mergePackage only appends. An item whose
		// namespace URI is null or empty makes hasPackage throw ArgumentNullException.
		if (this.hasPackage(item.getNamespaceUri())) {
			throw new ArgumentException("Package is already exist. Use GetPackage method before", "package");
		}

		this.packages.mergePackage(item);
	}

	public XmlNamespacedNode getPackage(String xpackageNamespace) {
		if (StringFormatter.isNullOrEmpty(xpackageNamespace)) {
			throw new ArgumentNullException("namespaceUri");
		}

		// Returns null when no package has that namespace.
		return this.packages.findPackage(xpackageNamespace);
	}

	/**
	 * Serializes this instance to bytes.
	 * 
	 * @return The encoded XML.
	 */
	public final byte[] toBytes()
			 {
		XmpMetadata meta = this;
		byte[] dataBuffer;

		// Encodes the buildXml text with the shared ByteEncoder instance.
		dataBuffer = ByteEncoder.getInstance().getBytes(meta.buildXml());


		return dataBuffer;
	}
	
	public boolean hasPackage(String xpackageNamespace) {
		if (StringFormatter.isNullOrEmpty(xpackageNamespace)) {
			throw new ArgumentNullException("namespaceUri");
		}

		return this.getPackage(xpackageNamespace) != null;
	}

	public void removePackage(XmlNamespacedNode item) {
		if (item == null) {
			throw new ArgumentNullException("package");
		}

		this.packages.removePackage(item);
	}

	public void clearPackages() {
		this.packages.clear();

	}

	/** 
	 <summary>
	 Serializes to XML document.
	 </summary>
	 <returns>XML representation.</returns>
	 <remarks>Returns only parts that are set/not null, except RDF block</remarks>
	*/
	public String buildXml()
	{
		TextBuilder text_ = new TextBuilder();
		if (this.header != null)
		{
			text_.append(this.header.serialize());
			// The newline puts the meta or RDF block on its own line after the header.
			text_.append('\n');
		}

		String rdf_xml = this.rdfRoot.serialize();

		if (this.meta != null)
		{
			// The meta template keeps a literal {0} as its body and escapes braces in attribute
			// values. The only placeholder it holds is therefore the one filled here with the RDF
			// text.
			rdf_xml = StringFormatter.format(this.meta.serialize(), new Object[] {rdf_xml});
		}

		TextBuilder pkg_text = new TextBuilder();
		Iterator<XmlNamespacedNode> tempEnumerator_XmlNamespacedNode = this.packages.iterator();
		try {
			while (tempEnumerator_XmlNamespacedNode.hasNext())
			{
				XmlNamespacedNode xmlNamespacedNode = tempEnumerator_XmlNamespacedNode.next();
				// Each package becomes an rdf:Description carrying its own namespace declarations,
				// followed by a newline.
				pkg_text.appendFormat("<{0} {1}{2}>", new Object[] {"rdf:Description", xmlNamespacedNode.getNamespaceDeclaration(), xmlNamespacedNode.getNamespaceDeclarationsText()});
				pkg_text.append(xmlNamespacedNode.serialize());
				pkg_text.appendFormat("</{0}>", new Object[] {"rdf:Description"});
				pkg_text.append('\n');
			}
		}finally{if(TypeHelper.canCastTo(tempEnumerator_XmlNamespacedNode, Disposable.class))((Disposable)tempEnumerator_XmlNamespacedNode).dispose();}

		// The combined text serves as the pattern, so the package text is placed at any {0} still
		// left in it after the meta step.
		text_.appendFormat(rdf_xml, new Object[] {pkg_text});

		// Example: with header, meta and trailer all set, the text is the header, a newline, the
		// x:xmpmeta block holding the RDF and packages, a newline, then the trailer.
		if (this.trailer != null)
		{
			text_.append('\n');
			text_.append(this.trailer.serialize());
		}

		return text_.toString();
	}

	/**
	 * Starts from the default object, then replaces every part with a copy of this one's, or with
	 * null where this one's is null. Meta is copied through XmpElementBase.duplicate, which needs
	 * XmpMeta's public no-argument constructor.
	 */
	public final XmpMetadata duplicate()
	{
		XmpMetadata result = new XmpMetadata();
		result.header = this.header != null ? this.header.duplicate() : null;
		result.trailer = this.trailer != null ? this.trailer.copy() : null;
		result.meta = this.meta != null ? (XmpMeta) this.meta.duplicate() : null;
		result.rdfRoot = this.rdfRoot != null ? (RdfRootNode) this.rdfRoot.duplicate() : null;
		result.packages = this.packages != null ? this.packages.duplicate() : null;

		return result;
	}

	@Override
	public final String serialize()
	{
		// Follows the same steps as buildXml, but reads header, meta and trailer through their
		// getters.
		TextBuilder text_ = new TextBuilder();
		if (this.getHeader() != null)
		{
			text_.append(this.getHeader().serialize());
			text_.append('\n');
		}

		String rdf_xml = this.rdfRoot.serialize();

		if (this.getMeta() != null)
		{
			rdf_xml = StringFormatter.format(this.getMeta().serialize(), new Object[] {rdf_xml});
		}

		TextBuilder pkg_text = new TextBuilder();
		Iterator<XmlNamespacedNode> tempEnumerator_XmlNamespacedNode = this.packages.iterator();
		try {
			while (tempEnumerator_XmlNamespacedNode.hasNext())
			{
				XmlNamespacedNode xmlNamespacedNode = tempEnumerator_XmlNamespacedNode.next();
				pkg_text.appendFormat("<{0} {1}{2}>", new Object[] {"rdf:Description", xmlNamespacedNode.getNamespaceDeclaration(), xmlNamespacedNode.getNamespaceDeclarationsText()});
				pkg_text.append(xmlNamespacedNode.serialize());
				pkg_text.appendFormat("</{0}>", new Object[] {"rdf:Description"});
				pkg_text.append('\n');
			}
		}finally{if(TypeHelper.canCastTo(tempEnumerator_XmlNamespacedNode, Disposable.class))((Disposable)tempEnumerator_XmlNamespacedNode).dispose();}

		text_.appendFormat(rdf_xml, new Object[] {pkg_text});

		if (this.getTrailer() != null)
		{
			text_.append('\n');
			text_.append(this.getTrailer().serialize());
		}

		return text_.toString();
	}


	@Override
	public String toString()
	{
		return serialize();

	}
}

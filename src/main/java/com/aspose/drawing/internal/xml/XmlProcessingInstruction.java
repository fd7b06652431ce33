package com.aspose.drawing.internal.xml;

import org.w3c.dom.ProcessingInstruction;

/**
 * A processing instruction, such as {@code <?xpacket begin="" id="..."?>}: its name is the target,
 * its data the text after it.
 */
public class XmlProcessingInstruction extends XmlNode
{
    XmlProcessingInstruction(ProcessingInstruction instruction)
    {
        super(instruction);
    }

    public String getData()
    {
        return ((ProcessingInstruction) node).getData();
    }
}

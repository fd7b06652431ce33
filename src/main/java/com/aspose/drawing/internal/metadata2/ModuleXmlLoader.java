/*
 * Supplies the "module.xml" suffix to the MetadataScanner base and turns each resource URL it is
 * given into assembly models. The stream is parsed into a DOM with the external entity features
 * turned off, and the root element is passed to ModuleXmlParser.
 */
package com.aspose.drawing.internal.metadata2;

import com.aspose.drawing.internal.metadatamodel.AssemblyModel;

import java.net.URL;
import java.util.Set;

public final class ModuleXmlLoader extends MetadataScanner
{
   @Override
   protected final String getResourceSuffix()
   {
      return "module.xml";
   }
   
   @Override
   protected final Set<AssemblyModel> scanResource(URL url) throws Exception
   {
      final javax.xml.parsers.DocumentBuilderFactory factory =
         javax.xml.parsers.DocumentBuilderFactory.newInstance();

      // External entities are not resolved
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);

      final javax.xml.parsers.DocumentBuilder builder = factory.newDocumentBuilder();

      final org.w3c.dom.Document document = builder.parse(url.openStream());
      
      final org.w3c.dom.Element root = document.getDocumentElement();
      
      // Parse and structure errors are not caught here; they leave through the throws clause.
      return ModuleXmlParser.readAssemblies(root);
   }   
}

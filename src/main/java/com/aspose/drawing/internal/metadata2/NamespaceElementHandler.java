/*
 * Handles the children of a Namespaces element for ModuleXmlParser.readNamespaces. Each child must
 * be a Namespace, and every type read from its Class, Structure, Interface, Enumeration or
 * Delegate children is stamped with that namespace's Name and appended to the set passed in at
 * construction, which the parser then returns.
 */
package com.aspose.drawing.internal.metadata2;

import com.aspose.drawing.internal.metadatamodel.MethodDefinition;

import java.util.LinkedHashSet;

import org.w3c.dom.Element;

class NamespaceElementHandler implements ModuleXmlParser.ElementHandler
{
   NamespaceElementHandler(LinkedHashSet set)
   {
      this.set = set;
   }
   
   @Override
   public void handle(Element child)
   {
      switch (ModuleXmlParser.indexOfName(child.getNodeName(), "Namespace"))
      {
         case 0: // "Namespace"
            readNamespace(child);
            break;

         default:
            ModuleXmlParser.throwUnexpectedNode(child);
            break;
      }
   }
   
   /**
    * Types are not grouped per namespace: all namespaces under one Namespaces element feed the
    * same set, and only namespaceName records where each type came from.
    */
   private void readNamespace(Element root)
   {
      ModuleXmlParser.checkNodeName(root, "Namespace");

      final String namespaceName = ModuleXmlParser.getRequiredAttribute(root, "Name");

      ModuleXmlParser.forEachChildElement
      (
         root.getChildNodes(),

         new ModuleXmlParser.ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               MethodDefinition type = null;

               switch (ModuleXmlParser.indexOfName(child.getNodeName(), "Class", "Structure", "Interface", "Enumeration", "Delegate"))
               {
                  case 0: // "Class"
                     type = ModuleXmlParser.readClass(child);
                     break;

                  case 1: // "Structure"
                     type = ModuleXmlParser.readStructure(child);
                     break;

                  case 2: // "Interface"
                     type = ModuleXmlParser.readInterface(child);
                     break;

                  case 3: // "Enumeration"
                     type = ModuleXmlParser.readEnumeration(child);
                     break;

                  case 4: // "Delegate"
                     type = ModuleXmlParser.readDelegate(child);
                     break;

                  default:
                     ModuleXmlParser.throwUnexpectedNode(child);
                     break;
               }
               
               // type is null only after the default branch, which throws, so every added type has
               // its namespace name set.
               if (type != null)
               {
                  type.namespaceName = namespaceName;
                  set.add(type);
               }
            }
         }
      );
   }

   /**
    * Raw LinkedHashSet shared with the caller, which reads it after forEachChildElement finishes.
    */
   final LinkedHashSet set;
}

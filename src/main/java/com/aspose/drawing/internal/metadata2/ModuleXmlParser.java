/*
 * Turns a module.xml DOM into metadata model objects by recursive descent. Each read method checks
 * its element's tag, fills a new model object from attributes, then walks the direct child
 * elements through an ElementHandler callback, choosing the branch by tag name through
 * indexOfName. The nesting goes Assemblies, Assembly, Modules, Module, Namespaces (via
 * NamespaceElementHandler), the five type kinds, Members, then the member kinds with their
 * Attributes, TypeParameters and Parameters. Parents set back-references (assembly, namespace,
 * owner) on what they read. An unknown tag or missing required attribute aborts the load with
 * MetadataLoadException.
 */
package com.aspose.drawing.internal.metadata2;

import com.aspose.drawing.internal.metadatacache.MetadataLoadException;
import com.aspose.drawing.internal.metadatamodel.AssemblyIdentity;
import com.aspose.drawing.internal.metadatamodel.AssemblyModel;
import com.aspose.drawing.internal.metadatamodel.AttributeInfo;
import com.aspose.drawing.internal.metadatamodel.ClassDefinition;
import com.aspose.drawing.internal.metadatamodel.ConstantDefinition;
import com.aspose.drawing.internal.metadatamodel.DelegateDefinition;
import com.aspose.drawing.internal.metadatamodel.GenericTypeDefinition;
import com.aspose.drawing.internal.metadatamodel.MemberDefinition;
import com.aspose.drawing.internal.metadatamodel.MethodDefinition;
import com.aspose.drawing.internal.metadatamodel.NamespaceDefinition;
import com.aspose.drawing.internal.metadatamodel.ParameterDefinition;
import com.aspose.drawing.internal.metadatamodel.StructDefinition;
import com.aspose.drawing.internal.metadatamodel.TypeDefinition;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Version;

import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class ModuleXmlParser
{
   /**
    * Entry point used by ModuleXmlLoader. The root must be named Assemblies, and every child
    * element is handed to readAssembly, so a non-Assembly child throws there. A root with no child
    * elements yields an empty set.
    */
   static Set<AssemblyModel> readAssemblies(Element root)
   {
      checkNodeName(root, "Assemblies");

      // LinkedHashSet keeps assemblies in document order; whether two entries collapse into one
      // depends on AssemblyModel's equals.
      final LinkedHashSet<AssemblyModel> assemblies = new LinkedHashSet<AssemblyModel>();

      forEachChildElement
      (
         root.getChildNodes(),
         
         new ElementHandler()
         {
            @Override
            public void handle(Element child)
            {
               final AssemblyModel assembly = readAssembly(child);

               assemblies.add(assembly);
            }
         }
      );

      return assemblies;
   }

   /**
    * Children may come in any order and each is optional. If a child tag repeats, the later one
    * overwrites the field the earlier one set, and fields whose child is absent keep the values of
    * the new AssemblyModel.
    */
   private static AssemblyModel readAssembly(Element root)
   {
      checkNodeName(root, "Assembly");

      final AssemblyModel assembly = new AssemblyModel();

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "AssemblyName", "Attributes", "Modules"))
               {
                  case 0: // "AssemblyName"
                     assembly.identity = readAssemblyName(child);
                     break;

                  case 1: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     assembly.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 2: // "Modules"
                     final Set<NamespaceDefinition> modules = readModules(child);

                     // Each module gets its back-reference to this assembly; the array built next
                     // holds these same objects.
                     for (NamespaceDefinition module : modules)
                     {
                        module.assembly = assembly;
                     }

                     assembly.namespaces
                        = modules.toArray(new NamespaceDefinition[modules.size()]);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return assembly;
   }

   private static AssemblyIdentity readAssemblyName(Element root)
   {
      checkNodeName(root, "AssemblyName");

      final AssemblyIdentity identity = new AssemblyIdentity();

      // Both attributes are required, so a missing one throws before any child element is visited.
      identity.name = getRequiredAttribute(root, "Name");
      identity.publicKey = getRequiredAttribute(root, "PublicKeyToken");

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "Version"))
               {
                  case 0: // "Version"
                     identity.version = readVersion(child);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
            
            // Attributes are read in Major, Minor, Revision, Build order but passed as (major,
            // minor, build, revision); e.g. Major=1 Minor=2 Revision=3 Build=4 gives new
            // Version(1, 2, 4, 3). All four are required decimal ints.
            private Version readVersion(Element versionElement)
            {
               checkNodeName(versionElement, "Version");

               final int major = getIntAttribute(versionElement, "Major");
               final int minor = getIntAttribute(versionElement, "Minor");
               final int revision = getIntAttribute(versionElement, "Revision");
               final int build = getIntAttribute(versionElement, "Build");

               return new Version(major, minor, build, revision);
            }
         }
      );

      return identity;
   }

   /**
    * Package-visible; only Module children are allowed, each read into a NamespaceDefinition and
    * kept in document order.
    */
   static Set<NamespaceDefinition> readModules(Element modulesElement)
   {
      checkNodeName(modulesElement, "Modules");

      final LinkedHashSet<NamespaceDefinition> modules = new LinkedHashSet<NamespaceDefinition>();

      forEachChildElement
      (
         modulesElement.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "Module"))
               {
                  case 0: // "Module"
                     final NamespaceDefinition module = readModule(child);

                     modules.add(module);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return modules;
   }

   private static NamespaceDefinition readModule(Element moduleElement)
   {
      checkNodeName(moduleElement, "Module");

      final NamespaceDefinition module = new NamespaceDefinition();

      module.name = getRequiredAttribute(moduleElement, "Name");
      module.fullName = getRequiredAttribute(moduleElement, "ScopeName");

      forEachChildElement
      (
         moduleElement.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "Namespaces"))
               {
                  case 0: // "Namespaces"
                     final Set<MethodDefinition> types = readNamespaces(child);

                     // Every type read from any Namespace under this module gets its
                     // back-reference to the module; NamespaceElementHandler has already set its
                     // namespaceName.
                     for (MethodDefinition type : types)
                     {
                        type.namespace = module;
                     }

                     module.types = types.toArray(new MethodDefinition[types.size()]);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return module;
   }

   /**
    * The Namespace children are flattened: types from all of them land in one set, told apart only
    * by the namespaceName the handler sets on each.
    */
   private static Set<MethodDefinition> readNamespaces(Element namespacesElement)
   {
      checkNodeName(namespacesElement, "Namespaces");

      final LinkedHashSet<MethodDefinition> set = new LinkedHashSet<MethodDefinition>();

      forEachChildElement
      (
         namespacesElement.getChildNodes(),
         
         new NamespaceElementHandler(set)
      );

      return set;
   }

   /**
    * Shared body of the five type-kind readers. It does not check the tag, so each caller does
    * that first. Name and Attributes are required, with Attributes parsed as a decimal int into
    * flags. JavaName is optional, and javaName is left unchanged when it is absent.
    */
   private static MethodDefinition readType(Element element)
   {
      final MethodDefinition type = new MethodDefinition();

      type.name = getRequiredAttribute(element, "Name");
      type.flags = getIntAttribute(element, "Attributes");
      if (element.hasAttribute("JavaName"))
         type.javaName = element.getAttribute("JavaName");

      forEachChildElement
      (
         element.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "TypeParameters", "Interfaces", "Attributes", "Members"))
               {
                  case 0: // "TypeParameters"
                     final Set<String> typeParameters = readTypeParameters(child);

                     // Type-level generic parameter names go to genericParameters, while
                     // readMethod stores its own in typeArguments.
                     type.genericParameters = typeParameters.toArray(new String[typeParameters.size()]);
                     break;

                  case 1: // "Interfaces"
                     // Interfaces are not read
                     break;

                  case 2: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     type.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 3: // "Members"
                     // The type itself is passed as owner so each member points back to it; the
                     // resulting array is stored in overloads.
                     final Set<MemberDefinition> members = readMembers(child, type);

                     type.overloads = members.toArray(new MemberDefinition[members.size()]);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return type;
   }

   /**
    * Each of the five kind readers checks its own tag, builds through readType and then sets one
    * kind flag. NamespaceElementHandler picks among them by tag.
    */
   static MethodDefinition readDelegate(Element root)
   {
      checkNodeName(root, "Delegate");

      final MethodDefinition type = readType(root);

      type.isDelegate = true;

      return type;
   }

   static MethodDefinition readEnumeration(Element root)
   {
      checkNodeName(root, "Enumeration");

      final MethodDefinition type = readType(root);

      type.isEnumeration = true;

      return type;
   }

   static MethodDefinition readInterface(Element root)
   {
      checkNodeName(root, "Interface");

      final MethodDefinition type = readType(root);

      type.isInterface = true;

      return type;
   }

   static MethodDefinition readStructure(Element root)
   {
      checkNodeName(root, "Structure");

      final MethodDefinition type = readType(root);

      type.isStructure = true;

      return type;
   }

   static MethodDefinition readClass(Element root)
   {
      checkNodeName(root, "Class");

      final MethodDefinition type = readType(root);

      type.isClass = true;

      return type;
   }
   
   /**
    * Returns null when JavaName is absent, so members always get javaName assigned, either the
    * text or null.
    */
   private static String getJavaName(Element node)
   {
      if (node.hasAttribute("JavaName"))
         return node.getAttribute("JavaName");
      else
         return null;
   }

   /**
    * Sends each child by tag to one of the five member readers, all given the same owner type;
    * members stay in document order.
    */
   private static Set<MemberDefinition> readMembers(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Members");
      final LinkedHashSet<MemberDefinition> members = new LinkedHashSet<MemberDefinition>();

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               MemberDefinition member = null;

               switch (indexOfName(child.getNodeName(), "Ctor", "Field", "Method", "Property", "Event"))
               {
                  case 0: // "Ctor"
                     member = readConstructor(child, owner);
                     break;

                  case 1: // "Field"
                     member = readField(child, owner);
                     break;

                  case 2: // "Method"
                     member = readMethod(child, owner);
                     break;

                  case 3: // "Property"
                     member = readProperty(child, owner);
                     break;

                  case 4: // "Event"
                     member = readEvent(child, owner);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }

               // member is null only after the default branch, and throwUnexpectedNode always
               // throws, so a null is never added.
               members.add(member);
            }
         }
      );

      return members;
   }

   /**
    * Name and Attributes are required. Attributes and Parameters children are optional and, if
    * repeated, the last one wins. The parameters are given the ctor object itself as their owner.
    */
   private static ClassDefinition readConstructor(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Ctor");

      final ClassDefinition ctor = new ClassDefinition();

      ctor.name = getRequiredAttribute(root, "Name");
      ctor.flags = getIntAttribute(root, "Attributes");
      ctor.javaName = getJavaName(root);
      ctor.owner = owner;

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "Attributes", "Parameters"))
               {
                  case 0: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     ctor.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 1: // "Parameters"
                     final Set<ParameterDefinition> parameters = readParameters(child, ctor);

                     ctor.parameters = parameters.toArray(new ParameterDefinition[parameters.size()]);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return ctor;
   }

   private static ConstantDefinition readField(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Field");

      final ConstantDefinition field = new ConstantDefinition();

      // The FieldType attribute is stored in value. Child elements of a Field are never visited,
      // so any nested content is ignored.
      field.value = getRequiredAttribute(root, "FieldType");
      field.name = getRequiredAttribute(root, "Name");
      field.flags = getIntAttribute(root, "Attributes");
      field.javaName = getJavaName(root);
      field.owner = owner;

      return field;
   }

   /**
    * Name, Attributes and ReturnType are required. Property and event accessors are read through
    * this method too, each passing its own owner argument.
    */
   private static GenericTypeDefinition readMethod(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Method");

      final GenericTypeDefinition method = new GenericTypeDefinition();

      method.name = getRequiredAttribute(root, "Name");
      method.flags = getIntAttribute(root, "Attributes");
      method.javaName = getJavaName(root);
      method.returnType = getRequiredAttribute(root, "ReturnType");
      method.owner = owner;

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               switch (indexOfName(child.getNodeName(), "Attributes", "TypeParameters", "Parameters"))
               {
                  case 0: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     method.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 1: // "TypeParameters"
                     final Set<String> typeArguments = readTypeParameters(child);

                     method.typeArguments = typeArguments.toArray(new String[typeArguments.size()]);
                     break;

                  case 2: // "Parameters"
                     final Set<ParameterDefinition> parameters = readParameters(child, method);

                     method.parameters = parameters.toArray(new ParameterDefinition[parameters.size()]);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
            }
         }
      );

      return method;
   }

   /**
    * Unlike on methods, Attributes is optional here, and without it flags keeps the value of the
    * new StructDefinition. Accessor Method children are read with the declaring type as owner, not
    * the property, and collected in document order.
    */
   private static StructDefinition readProperty(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Property");

      final StructDefinition property = new StructDefinition();

      property.name = getRequiredAttribute(root, "Name");
      
      if (root.hasAttribute("Attributes"))
         property.flags = getIntAttribute(root, "Attributes");
      
      property.javaName = getJavaName(root);
      property.owner = owner;

      final LinkedHashSet<GenericTypeDefinition> methods = new LinkedHashSet<GenericTypeDefinition>();
      
      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               GenericTypeDefinition method = null;

               switch (indexOfName(child.getNodeName(), "Attributes", "Method"))
               {
                  case 0: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     property.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 1: // "Method"
                     method = readMethod(child, owner);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
               
               // method stays null for an Attributes child, so only Method children reach the set.
               if (method != null)
                  methods.add(method);
            }
         }
      );
      
      // With no Method children this stores an empty array rather than null.
      property.members = methods.toArray(new GenericTypeDefinition[methods.size()]);
      
      return property;
   }

   /**
    * Same shape as readProperty, but accessor methods are read with a null owner and the result is
    * stored in methods.
    */
   private static DelegateDefinition readEvent(final Element root, final MethodDefinition owner)
   {
      checkNodeName(root, "Event");

      final DelegateDefinition event = new DelegateDefinition();

      event.name = getRequiredAttribute(root, "Name");
      
      if (root.hasAttribute("Attributes"))
         event.flags = getIntAttribute(root, "Attributes");
      
      event.javaName = getJavaName(root);
      event.owner = owner;
      
      final LinkedHashSet<GenericTypeDefinition> methods = new LinkedHashSet<GenericTypeDefinition>();

      forEachChildElement
      (
         root.getChildNodes(),
         
         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               GenericTypeDefinition method = null;

               switch (indexOfName(child.getNodeName(), "Attributes", "Method"))
               {
                  case 0: // "Attributes"
                     final Set<AttributeInfo> attributes = readAttributes(child);

                     event.attributes = attributes.toArray(new AttributeInfo[attributes.size()]);
                     break;

                  case 1: // "Method"
                     method = readMethod(child, null);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
               
               if (method != null)
                  methods.add(method);
            }
         }
      );
      
      event.methods = methods.toArray(new GenericTypeDefinition[methods.size()]);
      
      return event;
   }

   /**
    * Package-visible; collects Attribute children in document order. Only each attribute's Name is
    * read; its child elements and other XML attributes are ignored.
    */
   static Set<AttributeInfo> readAttributes(Element root)
   {
      checkNodeName(root, "Attributes");
      final LinkedHashSet<AttributeInfo> attributes = new LinkedHashSet<AttributeInfo>();

      forEachChildElement
      (
         root.getChildNodes(),

         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               AttributeInfo attribute = null;

               switch (indexOfName(child.getNodeName(),  "Attribute"))
               {
                  case 0: // "Attribute"
                     attribute = readAttribute(child);
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }
               
               // As in readMembers, attribute is never null when added, because the default branch
               // throws.
               attributes.add(attribute);
            }
         }
      );

      return attributes;
   }

   private static AttributeInfo readAttribute(Element root)
   {
      checkNodeName(root, "Attribute");

      final AttributeInfo attribute = new AttributeInfo();

      attribute.name = getRequiredAttribute(root, "Name");

      return attribute;
   }

   /**
    * Returns plain name strings. Because String equality is by value, a repeated name such as two
    * T entries is kept once, so the array a caller builds can be shorter than the child count.
    */
   private static Set<String> readTypeParameters(final Element root)
   {
      checkNodeName(root, "TypeParameters");
      final LinkedHashSet<String> names = new LinkedHashSet<String>();

      forEachChildElement
      (
         root.getChildNodes(),
         
         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               String name = null;

               switch (indexOfName(child.getNodeName(), "TypeParameter"))
               {
                  case 0: // "TypeParameter"
                     name = getRequiredAttribute(child, "Name");
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }

               names.add(name);
            }
         }
      );

      return names;
   }

   private static Set<ParameterDefinition> readParameters(final Element root, final TypeDefinition owner)
   {
      checkNodeName(root, "Parameters");
      final LinkedHashSet<ParameterDefinition> parameters = new LinkedHashSet<ParameterDefinition>();
      // The one-element array is a counter the anonymous handler can change, since captured locals
      // must be effectively final. Positions follow document order: three Parameter children get
      // 0, 1 and 2.
      final int[] position = new int[]{ 0 };

      forEachChildElement
      (
         root.getChildNodes(),
         
         new ElementHandler()
         {
            @Override
            public void handle(final Element child)
            {
               ParameterDefinition parameter = null;

               switch (indexOfName(child.getNodeName(), "Parameter"))
               {
                  case 0: // "Parameter"
                     parameter = readParameter(child);
                     parameter.position = position[0];
                     position[0] = position[0] + 1;
                     // owner is the ctor or method object passed in, typed as TypeDefinition.
                     parameter.owner = owner;
                     break;

                  default:
                     throwUnexpectedNode(child);
                     break;
               }

               parameters.add(parameter);
            }
         }
      );
      
      return parameters;
   }

   private static ParameterDefinition readParameter(final Element root)
   {
      checkNodeName(root, "Parameter");

      final ParameterDefinition parameter = new ParameterDefinition();

      parameter.name = getRequiredAttribute(root, "Name");
      parameter.typeName = getRequiredAttribute(root, "Type");
      
      // Attributes is optional; without it modifiers keeps the value of the new
      // ParameterDefinition.
      if (root.hasAttribute("Attributes"))
         parameter.modifiers = getIntAttribute(root, "Attributes");

      return parameter;
   }

   /**
    * Visits only the direct children of ELEMENT_NODE type, so whitespace text, comments and
    * processing instructions between tags are skipped. Deeper levels are left to the handler, and
    * an exception from the handler stops the walk.
    */
   static void forEachChildElement(NodeList nodeList, ElementHandler handler)
   {
      for (int i = 0; i < nodeList.getLength(); i++)
      {
         final Node node = nodeList.item(i);

         if (node.getNodeType() == Node.ELEMENT_NODE)
         {
            handler.handle((Element)node);
         }
      }
   }

   /**
    * Linear, case-sensitive match that returns the position of value among names, or -1 when there
    * is no match; e.g. indexOfName("Field", "Ctor", "Field", "Method") returns 1. Each switch
    * relies on its case labels following the order of the names listed at that call. value must
    * not be null.
    */
   static int indexOfName(String value, String... names)
   {
      if (names == null)
         return -1;

      for (int i = 0, n = names.length; i < n; i++)
      {
         if (value.equals(names[i]))
            return i;
      }

      return -1;
   }

   /**
    * Exact, case-sensitive comparison with getNodeName; a mismatch throws.
    */
   static void checkNodeName(Element node, String expectedName)
   {
      if (!expectedName.equals(node.getNodeName()))
         throwUnexpectedNode(node);
   }
   
   /**
    * Always throws MetadataLoadException naming the node. Callers put it in default branches, so
    * code after it in that branch never runs.
    */
   static void throwUnexpectedNode(Element node)
   {
      throw new MetadataLoadException(
         StringFormatter.format("Unexpected node: {0}", new Object[]{ node.getNodeName() }));
   }
   
   /**
    * Builds a message naming both the expected tag and the actual one.
    */
   private static void throwExpectedSingleNode(Element node, String expectedNode)
   {
      throw new MetadataLoadException(
         StringFormatter.format("Unexpected node - expected: {0}, but was: {1}",
            new Object[]{ expectedNode, node.getNodeName() }));
   }
   
   private static void throwExpectedNode(Element node, String... expectedNodes)
   {
      throw new MetadataLoadException(
         StringFormatter.format("Unexpected node - expected: {0}, but was: {1}",
            new Object[]{ expectedNodes, node.getNodeName() }));
   }

   /**
    * Callback that forEachChildElement invokes once per child element. The implementations here
    * are anonymous classes that capture the model object being filled, plus
    * NamespaceElementHandler.
    */
   interface ElementHandler
   {
      void handle(Element element);
   }
   
   /**
    * hasAttribute is checked first so that a missing attribute is told apart from a present but
    * empty one; an empty value is returned as is.
    */
   static String getRequiredAttribute(Element node, String name)
   {
      if (!node.hasAttribute(name))
         throw new MetadataLoadException(
            StringFormatter.format("Expected attribute \"{0}\" not found for node \"{1}\"", 
               new Object[]{ name, node.getNodeName() }));
      
      return node.getAttribute(name);
   }
   
   /**
    * Integer.parseInt accepts only an optionally signed decimal int. Text like "0x10", a blank
    * value or one beyond int range throws NumberFormatException, which is not wrapped in
    * MetadataLoadException.
    */
   private static int getIntAttribute(Element node, String name)
   {
      final String value = getRequiredAttribute(node, name);
      
      return Integer.parseInt(value);
   }
}

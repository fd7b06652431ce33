/*
 * Class entry that adds nothing to TypeDefinition's fields, attributes and member data.
 */
package com.aspose.drawing.internal.metadatamodel;

public class ClassDefinition
    extends TypeDefinition {

}

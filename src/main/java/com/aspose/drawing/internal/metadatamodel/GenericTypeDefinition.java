/*
 * Type definition extended with its full generic name and its type argument names.
 */
package com.aspose.drawing.internal.metadatamodel;

public class GenericTypeDefinition extends TypeDefinition {

    public String fullGenericName;

    public String[] typeArguments;

}

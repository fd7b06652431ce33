package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.RuntimeType;

/**
 Provides the custom attributes of a reflected element.
*/
public interface AttributeProvider
{
	/**
	 Determines whether one or more attributes of the given type are defined.
	
	 @param attributeType Type of the regarded attribute.
	
	 @param inherit true to also check inherited attributes; otherwise, false.
	
	 @return true if one or more attributes of the given type are defined;
	 otherwise, false.
	*/
    boolean isAttributeDefined(RuntimeType attributeType, boolean inherit);

    /**
	 Returns the custom attributes of the given type.
	
	 @param attributeType Type (or base type) of the regarded attribute.
	
	 @param inherit true to also return inherited attributes; otherwise, false.
	
	 @return Array of the matching attributes.
	*/
    Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit);

    /**
	 Returns all custom attributes.
	
	 @param inherit true to also return inherited attributes; otherwise, false.
	
	 @return Array of the attributes.
	*/
    Object[] getCustomAttributes(boolean inherit);
}

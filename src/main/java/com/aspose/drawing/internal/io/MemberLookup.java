/*
 * Contract for finding the methods, fields, properties and members of a type by name and binding
 * flags, and for invoking a member by name. The overloads that take a MemberFactory binder,
 * parameter types and BoolFlags modifiers let a caller pick among overloads. getType returns the
 * type being searched.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

public interface MemberLookup {

	MethodMember getMethod(final String name, final int bindingAttr, final MemberFactory aBinder, final RuntimeType[] types,
            final BoolFlags[] modifiers);

	MethodMember getMethod(final String name, final int bindingAttr) ;

	MethodMember[] getMethods(final int bindingAttr);

	FieldMember getField(final String name, final int bindingAttr);

	FieldMember[] getFields(final int bindingAttr) ;

	PropertyMember getProperty(final String name, final int bindingAttr);
	PropertyMember[] getProperties(final int bindingAttr) ;

	PropertyMember getProperty(final String name, final int bindingAttr, final MemberFactory aBinder, final RuntimeType returnType, final RuntimeType[] types, final BoolFlags[] modifiers) ;

	MemberBase[] getMembers(final String name, final int bindingAttr);
	MemberBase[] getMembers(final int i);

	/**
	 * Takes the binder, target, arguments, modifiers, culture and named parameter names together
	 * for a single dynamic call.
	 */
	Object invokeMember(final String name, final int bindingAttr, final MemberFactory aBinder, final Object target,
            final Object[] args, final BoolFlags[] modifiers, final Culture aCulture, final String[] namedParameters) ;

	RuntimeType getType();
}

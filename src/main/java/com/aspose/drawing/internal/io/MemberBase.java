/*
 * Abstract root of reflected members, joining kind, name, declaring and reflected type, owning
 * assembly, and the AttributeProvider queries with Java annotations. Its only stored state is the
 * protected type field returned by getType3, and subclasses supply everything else.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.SerializableAttribute;

import java.lang.annotation.Annotation;

@SerializableAttribute
public abstract class MemberBase extends Object implements AttributeProvider
{
	protected MemberBase()
    {
    }

    public abstract int getMemberKind();

    public abstract RuntimeType getDeclaringType();

    public abstract String getName();

    /**
     * Stays null unless a subclass assigns it, and getType3 returns it unchanged.
     */
    protected RuntimeType type;

    /**
     * @return the type of the member: a field's or property's type, or for a type the type itself.
     */
    public RuntimeType getType3()
    {
        return type;
    }

    public abstract RuntimeType getReflectedType();

    public abstract AssemblyInfo getAssembly();

    @Override
    public abstract boolean isAttributeDefined(RuntimeType attributeType, boolean inherit);

    @Override
    public abstract Object[] getCustomAttributes(boolean inherit);

    @Override
    public abstract Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit);

    public abstract Annotation[] getAnnotations();
}

package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.ListenerAnnotation;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.reflect.Field;

/**
 Discovers the attributes of a field and provides access to field metadata.
*/
public abstract class FieldMember extends MemberBase
{
	/**
	 * Subclasses supply the attribute bits, the field type, the Java field and value access.
	 */
	protected FieldMember()
    {
    }

    /**
	 When overridden in a derived class, gets a value indicating the attributes
	 associated with this field.
	
	 @return One or more values of FieldAttributes defining the characteristics
	 of this field.
	*/
    public abstract int getAttributes();

    /**
	 Gets the kind of this member.
	
	 @return MemberKinds.Field.
	*/
    @Override
    public int getMemberKind()
    {
        // Always MemberKinds.Field (0x04). Callers use it to tell fields from other MemberBase
        // kinds.
        return MemberKinds.Field;
    }

    /**
	 Gets the Type of this field object.
	
	 @return The Type of this field.
	*/
    public abstract RuntimeType getFieldType();

    /**
	 Gets a value indicating whether the value is written at compile time and
	 cannot be changed.
	
	 @return true if this field's value is a literal; otherwise, false.
	*/
    public boolean isLiteral()
    {
        // Literal, Static and InitOnly are single bits, so a non-zero AND is enough for each of
        // them.
        return (getAttributes() & FieldAttributes.Literal) != 0;
    }

    /**
	 Gets a value indicating whether the field is static.
	
	 @return true if the field is static; otherwise, false.
	*/
    public boolean isStatic()
    {
        return (getAttributes() & FieldAttributes.Static) != 0;
    }

    /**
	 Gets a value indicating whether the field can only be set in the body of the
	 constructor.
	
	 @return true if the field is in initialize-only mode; otherwise false.
	*/
    public boolean isInitOnly()
    {
        return (getAttributes() & FieldAttributes.InitOnly) != 0;
    }

    /**
	 Gets a value indicating whether the possible access for the field is
	 public.
	
	 @return true if this field is public; otherwise, false.
	*/
    public boolean isPublic()
    {
        // Access is a three-bit value, not a bit set, so it is masked and then compared for
        // equality. A plain non-zero AND with Public (6) would also accept FamORAssem: 5 & 6 = 4.
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.Public;
    }

    /**
	 Gets a value indicating whether the field is private.
	
	 @return true if this field is private; otherwise, false.
	*/
    public boolean isPrivate()
    {
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.Private;
    }

    /**
	 Gets a value indicating whether the visibility of this field is described by
	 family.
	
	 @return true if there is visibility of this field of type family; otherwise,
	 false.
	*/
    public boolean isFamily()
    {
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.Family;
    }

    /**
	 Gets a value indicating whether visibility of this field is described by
	 assembly.
	
	 @return true if there is visibility of this field of type assembly;
	 otherwise, false.
	*/
    public boolean isAssembly()
    {
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.Assembly;
    }

    /**
	 Gets a value indicating whether the potential visibility of this field is
	 described by 'family and assembly'.
	
	 @return true if a field has family and assembly visibility; otherwise,
	 false.
	*/
    public boolean isFamANDAssem()
    {
        // FamANDAssem (2) and FamORAssem (5) are distinct values in the mask. Neither is the same
        // as testing Family and Assembly together.
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.FamANDAssem;
    }

    /**
	 Gets a value indicating whether the potential visibility of this field is
	 described by 'family or assembly'.
	
	 @return true if a field has family or assembly visibility; otherwise, false.
	*/
    public boolean isFamORAssem()
    {
        return (getAttributes() & FieldAttributes.FieldAccessMask) == FieldAttributes.FamORAssem;
    }

    /**
	 Gets a value indicating whether the PinvokeImpl flag is set for this field.
	
	 @return true if the PinvokeImpl flag is set; otherwise, false.
	*/
    public boolean isPinvokeImpl()
    {
        // Comparing the masked value with the flag itself is equivalent to != 0, because
        // PinvokeImpl is a single bit.
        return (getAttributes() & FieldAttributes.PinvokeImpl) == FieldAttributes.PinvokeImpl;
    }

    /**
	 Gets a value indicating whether the field has a special name.
	
	 @return true if the field has a special name; otherwise, false.
	*/
    public boolean isSpecialName()
    {
        return (getAttributes() & FieldAttributes.SpecialName) == FieldAttributes.SpecialName;
    }

    /**
	 Checks whether the field carries a ListenerAnnotation attribute.
	*/
    public boolean hasAttribute()
    {
        // True when at least one ListenerAnnotation is found. Only the field itself is searched,
        // because inherit is false.
        return getCustomAttributes(TypeHelper.typeOf(ListenerAnnotation.class), false).length != 0;
    }

    /**
	 Gets the Java field represented by this instance.
	
	 @return The underlying field.
	*/
    public abstract Field getField();

    /**
	 This non-CLS method is not implemented.
	*/
	public Object getRawValue()
    {
        // Always throws NotSupportedException. Read values through getValue(Object).
        throw new NotSupportedException("This non-CLS method is not implemented.");
    }

    /**
	 Returns the value of a field supported by a given object.
	
	 @param obj The object whose field value will be returned.
	
	 @return An Object containing the value of the field reflected by this
	 instance.
	*/
    public abstract Object getValue(Object obj);

    /**
	 When overridden in a derived class, sets the value of the field supported by
	 the given object.
	
	 @param obj The object whose field value will be set.
	
	 @param value The value to assign to the field.
	
	 @param invokeAttr Binding flags of the invocation.
	
	 @param binder The binder to use.
	
	 @param culture The culture to use, or null.
	*/
    public abstract void setValueInternal(Object obj, Object value, int invokeAttr, MemberFactory binder, Culture culture);

    /**
	 Sets the value of the field supported by the given object, using the
	 default binder.
	*/
    public void setValue(Object obj, Object value)
    {
        // Passes no binding flags (0), the runtime's default binder and a null culture to the
        // subclass.
        setValueInternal(obj, value, 0, RuntimeType.getDefaultBinder(), null);
    }
}

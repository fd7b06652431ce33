package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 Discovers the attributes of a method and provides access to method metadata.
*/
public abstract class MethodMember extends ExecutableMember
{
    /**
	 When overridden in a derived class, returns the method definition this
	 method is based on.
	*/
    public abstract MethodMember getGenericDefinition();

    @Override
    public int getMemberKind()
    {
        // Always MemberKinds.Method (0x08).
        return MemberKinds.Method;
    }

    /**
	 Gets the type returned by the method. This implementation returns null.
	
	 @return Type instance that represents the data type returned by the method.
	*/
    public RuntimeType getReturnType2()
    {
        // Always null in this class. A subclass must override it to report a return type.
        return null;
    }

    /**
	 When overridden in a derived class, gets the attribute provider of the
	 method's return value.
	
	 @return The attribute provider of the return value.
	*/
    public abstract AttributeProvider getReturnAttributeProvider();


    protected MethodMember()
    {
    }

    /**
	 Returns a MethodInfo object for the method upon which the current method is
	 overridden.
	
	 @exception NotSupportedException Always thrown by this implementation.
	
	 @return A MethodInfo object for the first definition of the method that is
	 overridden.
	*/
    public MethodMember getBaseDefinition()
    {
        // Always throws NotSupportedException.
        throw new NotSupportedException();
    }

    /**
	 Returns a generic method created from the current generic method definition
	 using the specified type arguments.
	
	 @param typeArguments The type arguments.
	
	 @exception NotSupportedException Always thrown by this implementation.
	
	 @return The constructed generic method.
	*/

    public MethodMember makeGenericMethod(RuntimeType... typeArguments)
    {
        // The message carries the runtime type of this object, so the concrete subclass shows in
        // the exception.
        throw new NotSupportedException(ObjectUtils.getType(this).toString());
    }

    /**
	 Returns an array of Type objects that represent the type arguments of a
	 generic method or the type parameters of a generic method definition.
	
	 @exception NotSupportedException Always thrown by this implementation.
	
	 @return An array of Type objects that represent the type arguments of a
	 generic method or the type parameters of a generic method definition.
	*/

    @Override
    public RuntimeType[] getGenericArguments()
    {
        throw new NotSupportedException();
    }

    /**
	 Gets a value indicating whether the MethodMember object contains any
	 unspecified generic type parameters.
	
	 @return true if the MethodMember object contains any unspecified generic
	 type parameters.
	*/

    @Override
    public boolean containsGenericParameters()
    {
        // Generic support is off at this level: these three queries always return false.
        return false;
    }

    /**
	 Gets a value indicating whether the MethodMember object represents a generic
	 method definition.
	
	 @return true if the MethodMember object represents a generic method
	 definition.
	*/

    @Override
    public boolean isGenericMethodDefinition()
    {
        return false;
    }

    /**
	 Gets a value indicating whether the MethodMember object represents a generic
	 method.
	
	 @return true if the MethodMember object represents a generic method.
	*/

    @Override
    public boolean isGenericMethod()
    {
        return false;
    }

    /**
	 Gets a ParameterInfo object for the return value.
	
	 @exception NotSupportedException Always thrown by this implementation.
	
	 @return An object that contains information about the return value.
	*/
    public RuntimeParameter getReturnParameter()
    {
        // Always throws NotSupportedException. Return type information is available only through
        // getReturnRuntimeType.
        throw new NotSupportedException();
    }

    /**
	 Gets the Java method represented by this member.
	
	 @return The underlying method.
	*/
    public abstract Method getReflectedMethod();
    
    /**
     * method must not be null, because getModifiers is called on it directly.
     */
    public static MethodMember fromMethod(Method method) {
		
		final int modifiers = method.getModifiers();
		// Only the public and static modifiers are carried into the attribute bits. Private,
		// protected, package access, final and abstract are not passed on.
		final int attributes = RuntimeAttribute.computeAttributes(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
		return new JavaMethod(method, attributes);
	}
}

/*
 * Wraps a reflected Java Method as a MethodMember, giving it a resolved name, attribute flags and
 * parameter descriptions that are built on first use. The constructor resolves the name from
 * naming annotations and then computes the flags. Computing the flags also classifies the method
 * as getter, setter, adder or remover, and records the prefix length that JavaProperty uses to
 * derive property names. Both invoke overloads check the argument count and replace null arguments
 * for primitive parameters with defaults in the caller's array. They then call the method through
 * reflection or through a supplied MethodInvoker, wrapping any failure in
 * TargetInvocationException.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetInvocationException;
import com.aspose.drawing.internal.Exceptions.Reflection.TargetParameterCountException;
import com.aspose.drawing.internal.io.ExecutableMember.MethodInvoker;
import com.aspose.drawing.internal.uri.MemberAlias;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.arrays4.MethodOption;
import com.aspose.drawing.internal.arrays4.NamedMethod;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.globalization.Culture;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;

final class JavaMethod extends MethodMember {
	/**
	 * The underlying reflected method; every query and invocation in this class reads from it.
	 */
	final Method method;
	
	/**
	 * Computed once in the constructor and returned by getName, so later annotation lookups never
	 * run again.
	 */
	private String resolvedName;
	/**
	 * Position assigned by the creator, returned unchanged by getIndex.
	 */
	final int slot;

	/**
	 * Attribute bit mask fixed at construction by computeFlags and returned by getAttributes.
	 */
	final int modifierFlags;
	
	/**
	 * Null until ensureParameters builds it; getParameterList hands out this array itself, while
	 * getParameters hands out a copy.
	 */
	RuntimeParameter[] parameterArray;

	RuntimeParameter returnParameter;

	/**
	 * Cache for getGenericDefinition; null means the base-type search has not run yet.
	 */
	MethodMember rootMethod = null;

	/**
	 * These flags are set only as a side effect of isAccessor, which runs inside computeFlags
	 * during construction.
	 */
	boolean isGetter;
	boolean isSetter;
	boolean isAdder;
	boolean isRemover = false;

	/**
	 * Length of the accessor prefix (2 for "is", 3 for "get"/"has"/"set", 4 for "get_"/"set_");
	 * JavaProperty strips this many characters to form the property name.
	 */
	int prefixLength = 3;

	/**
	 * resolvedName must be assigned before computeFlags, because computeFlags calls isAccessor,
	 * which classifies the method by getName().
	 */
	JavaMethod(Method method, int slot) {
		this.method = method;
		this.resolvedName = resolveName();
		this.slot = slot;
		modifierFlags = computeFlags();
	}
	

	/**
	 * Resolves the name of the method, applying the naming annotations present on it.
	 * 
	 * @return name of method
	 */
	private String resolveName() {
		// The annotations are applied in order, so a later one works on the name an earlier one
		// produced, and a non-empty MemberAlias replaces the result outright.
		String name = method.getName();

		MethodOption option = method.getAnnotation(MethodOption.class);

		if (option != null)
		{
			String optionName = option.name();

			if (!optionName.isEmpty())
			{
				name = StringFormatter.replaceSegment(name, optionName, "_" + optionName);
			}
		}

        NamedMethod namedMethod = method.getAnnotation(NamedMethod.class);

		if (namedMethod != null)
		{
			String namedMethodName = namedMethod.name();

			if (!namedMethodName.isEmpty())
			{
				// Keeps the leading four characters of the current name and appends the
				// annotation's name after them.
				name = StringFormatter.substring(name, 0, 4) +  namedMethodName;
			}
		}

	  // Alias
        MemberAlias alias = method.getAnnotation(MemberAlias.class);
        if (null != alias)
        {
            String aliasName = alias.name();
             if (!aliasName.isEmpty())
            	 name = aliasName;
        }
        
		return name;
	}

	public int getIndex()
	{
		return slot;
	}

	@Override
    public Method getReflectedMethod() {
		return method;
	}

	@Override
	public MethodMember getGenericDefinition()
	{
		// Runs once; both a found ancestor method and this method itself are cached, so later
		// calls skip the walk.
		if (rootMethod == null)
		{
			MethodMember tmp;

			RuntimeType baseType = getDeclaringType().getBaseType();

			tmp = this;

            // The walk stops at the first null or nested base type; because tmp is overwritten on
            // each match, the match furthest up the hierarchy wins.
            for (; baseType != null && !baseType.isNestedType(); baseType = baseType.getBaseType())
			{
				Class<?>[] parameterTypes = method.getParameterTypes();
				RuntimeType[] runtTypes = new RuntimeType[parameterTypes.length];
				
				for (int i = 0; i < runtTypes.length; i++)
				{
					runtTypes[i] = TypeHelper.toRuntimeType(parameterTypes[i]);
				}
				
				// Looks up a member with the same resolved name and the same parameter types on
				// the base type.
				MethodMember method = baseType.getFieldWithTypes(getName(), runtTypes);

				if (method != null)
				{
                    tmp = method;
				}
			}

			rootMethod = tmp;
		}
		return rootMethod;
	}

	@Override
	public AttributeProvider getReturnAttributeProvider() {
		return null;
	}

	@Override
	Type[] getParameterTypes() {
		return method.getGenericParameterTypes();
	}

	@Override
	Type getReturnType() {
		return method.getGenericReturnType();
	}

	@Override
    RuntimeParameter[] getParameterList()
	{
        ensureParameters();
		return parameterArray;
	}

	@Override
    public RuntimeParameter[] getParameters()
	{
        // Returns a fresh copy so callers cannot alter the cached array; an empty array is shared
        // as is.
        ensureParameters();

        if (this.parameterArray.length == 0)
        {
            return this.parameterArray;
        }

        RuntimeParameter[] arr = new RuntimeParameter[this.parameterArray.length];
        SystemArray.copy(this.parameterArray, 0, arr, 0, this.parameterArray.length);
        return arr;
	}

    RuntimeParameter[] ensureParameters()
	{
		if (this.parameterArray == null)
			this.parameterArray = RuntimeParameter.getParameters(this, this);
		return this.parameterArray;
	}

	@Override
	public Object invoke(Object obj, int invokeAttr, MemberFactory binder, Object[] parameters, Culture culture) {
		
		// The number of arguments must match the declared parameter count exactly, and a null
		// array counts as zero arguments.
		int numExpectedParams = method.getParameterTypes().length;
		
		int numPassedParam = parameters != null ? parameters.length : 0;

		if (numExpectedParams != numPassedParam)
			throw new TargetParameterCountException("parameters do not match signature");
		// With no parameters, null is passed as the argument array to the reflective call.
		if (numPassedParam <= 0)
			return invokeMethod(obj, null);
		// fillDefaults writes into the caller's array, so the caller sees substituted defaults
		// afterwards.
		Object[] newparameters = fillDefaults(parameters, binder, invokeAttr, culture, method);		
	        Object result = invokeMethod(obj, newparameters);
	        System.arraycopy(newparameters, 0, parameters, 0, numPassedParam);
	        return result;	        
	}

	@Override
    public Object invoke(MethodInvoker methodInvoker, Object obj, int invokeAttr, MemberFactory binder,
			Object[] parameters, Culture culture) {
     
		// Same flow as the direct invoke, but the call goes through the supplied MethodInvoker.
		int numExpectedParams = method.getParameterTypes().length;
		
		int numPassedParam = parameters != null ? parameters.length : 0;

		if (numExpectedParams != numPassedParam)
			throw new TargetParameterCountException("parameters do not match signature");
		if (numPassedParam <= 0)
			return invokeVia(methodInvoker, obj, null);
		 Object[] newparameters = fillDefaults(parameters, binder, invokeAttr, culture, method);
	        Object result = invokeVia(methodInvoker, obj, newparameters);
	        System.arraycopy(newparameters, 0, parameters, 0, numPassedParam);
	        return result;

	}

	
	
	/**
	 * Replaces each null argument whose parameter type is primitive with that type's default
	 * value, for example null for an int parameter becomes the int default. The array is modified
	 * in place and returned.
	 */
	private Object[] fillDefaults(Object[] parameters, MemberFactory binder, int invokeAttr, Culture culture, Method method) {
		for (int i = 0; i < parameters.length; i++) {
			Class<?> [] paramTypes = method.getParameterTypes();
			if (parameters[i] == null && TypeHelper.toRuntimeType(paramTypes[i]).isPrimitive())
				parameters[i] = TypeHelper.defaultValue(paramTypes[i]);
		}
		return parameters;
	}

	private Object invokeMethod(Object obj, Object[] newParametars) {
		try {
			// Any exception from the reflective call, including access and argument errors, is
			// rethrown as TargetInvocationException carrying the original as its cause.
			return method.invoke(obj,newParametars );
		} catch (Exception ex) {
			throw new TargetInvocationException(ex.getMessage(), ex);
		}
	}

	private Object invokeVia(MethodInvoker methodInvoker, Object obj, Object[] newParametars) {
		try {
			return methodInvoker.invoke(method,obj, newParametars);
		} catch (Exception ex) {
			throw new TargetInvocationException(ex.getMessage(), ex);
		}
	}
	
	@Override
	public int getAttributes() {
		return this.modifierFlags;
		
	}
	
	// Maps the Java modifiers of the method to method attribute flags.
    private int computeFlags()
	{
    	// Each Java modifier ORs in a fixed bit value. For example, a public static final method
    	// that is not an accessor gets 6 | 0x10 | 0x20 = 0x36.
    	int jMod = method.getModifiers();
		int flags = 0;

		if (Modifier.isPublic(jMod)) {
			flags |= 6;
		}

		if (Modifier.isPrivate(jMod)) {
			flags |= 1;
		}

		if (Modifier.isProtected(jMod)) {
			flags |= 4;
		}

       
		if (Modifier.isStatic(jMod)) {
            flags |= 0x10;
		}

		// isAccessor also sets isGetter, isSetter, isAdder, isRemover and prefixLength as a side
		// effect.
		if (isAccessor()) {
 		   flags |= 0x800;
		}

		if (Modifier.isFinal(jMod)) {
 		   flags |= 0x20;
		}

		if (Modifier.isAbstract(jMod)) {
		   flags |= 0x400;
		}
			
		return flags;
	}

	private boolean isAccessor() {
        String str = getName();

        // Names under five characters and "hashCode" are never accessors.
        if( str.length() < 5 || str.equals( "hashCode" ) )
            return false;

        // "get_" is tested before "get" so that such names take a prefix length of 4. A "get_" or
        // "set_" name counts as an accessor whatever its parameter count.
        if( str.startsWith( "get_" ) )
        {
            prefixLength = 4;
            isGetter = true;
        }
        else if( str.startsWith( "get" ) )
        {
            prefixLength = 3;
            // A plain "get" name is a getter only with no parameters. For example, getCount()
            // gives prefix 3, so the property name is "Count".
            isGetter = method.getParameterTypes().length == 0;
        }
        else if( str.startsWith( "has" ) )
        {
            // A "has" name qualifies only if the fourth character is uppercase, so "hasValue"
            // passes and "hash" does not.
            if( !Character.isUpperCase( str.charAt( 3 ) ) )
                return false;

            prefixLength = 3;
            isGetter = method.getParameterTypes().length == 0;
        }
        else if( str.startsWith( "is" ) )
        {
            prefixLength = 2;
            isGetter = method.getParameterTypes().length == 0;
        }
        else
        {
            isGetter = false;

            if( str.startsWith( "set_" ) )
            {
                prefixLength = 4;
                isSetter = true;
            }
            else if( str.startsWith( "set" ) )
            {
                prefixLength = 3;
                // A plain "set" name is a setter only with exactly one parameter.
                isSetter = method.getParameterTypes().length == 1;
            }
            else
            {
                isSetter = false;
            }
        }
        // The add/remove checks run for every name that reaches this point and leave prefixLength
        // at its current value.
        isAdder = StringFormatter.startsWith(str, "add");
        isRemover = StringFormatter.startsWith(str, "remove");
        return isGetter || isSetter || isAdder || isRemover;
    }

	@Override
	public AssemblyInfo getAssembly() {
		return null;
	}

	@Override
	public RuntimeType getDeclaringType() {	
		return TypeHelper.toRuntimeType(method.getDeclaringClass());
	}

	@Override
	public String getName() {
		return resolvedName;		
	}

	@Override
	public RuntimeType getType3() {
		return null;
	}

	@Override
	public boolean isAttributeDefined(RuntimeType $attributeType, boolean $inherit)
    {
		// A null type is rejected first. A type that TypeHelper cannot turn into a
		// RuntimeAttribute is rejected with ArgumentException.
		if ($attributeType == null)
		{
			throw new ArgumentNullException("attributeType");
		}
    	RuntimeType typeImpl = ($attributeType);
        RuntimeAttribute attributeType = null;
        attributeType = TypeHelper.toRuntimeAttribute(typeImpl.getType(),RuntimeAttribute.class);
		if (attributeType == null)
		{
			throw new ArgumentException("Argument must be a Type", "attributeType");
		}
		return CustomAttributes.hasCustomAttributes(this, attributeType, $inherit);
    }

    @Override
	public Object[] getCustomAttributes(boolean $inherit)
    {
		// Passes the runtime type of Object as the attribute filter together with the inherit
		// flag.
		return CustomAttributes.getCustomAttributes(this, TypeHelper.toRuntimeType(Object.class), $inherit);
    }

    @Override	
    public Object[] getCustomAttributes(RuntimeType $attributeType, boolean $inherit)
    {
		if ($attributeType == null)
		{
			throw new ArgumentNullException("attributeType");
		}
    	RuntimeType typeImpl = ($attributeType);
        RuntimeAttribute attributeType = null;
        attributeType = TypeHelper.toRuntimeAttribute(typeImpl.getType(),RuntimeAttribute.class);
		if (null == attributeType)
		{
			throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
		}
		return CustomAttributes.getCustomAttributes(this, attributeType, $inherit);
    }

	@Override
	public RuntimeType getReturnType2() {
		// Reads the type through the return parameter, which is built on first use.
		return getReturnParameter().getParameterType();
	}

	@Override
	public MethodMember getBaseDefinition() {		
		return null;
	}

	@Override
	public RuntimeType[] getGenericArguments() {		
		return null;
	}
	
	@Override
    public boolean containsGenericParameters()
	{
		return false;
	}
	
	@Override
    public boolean isGenericMethodDefinition()
	{
		return false;
	}
	
	 @Override
	    public boolean isGenericMethod()
		 {
	    	return super.isGenericMethod();	    	
	    }

	@Override
	public RuntimeParameter getReturnParameter()
	{
        ensureReturnParameter();
		return this.returnParameter;
	}

    RuntimeParameter ensureReturnParameter()
	{
		// Built on first request from this method and then reused.
		if (this.returnParameter == null)
			this.returnParameter = RuntimeParameter.getReturnParameter(this, this);
		return this.returnParameter;
	}

	@Override
	public int getCallingConvention()
	{
		return super.getCallingConvention();
	}

	@Override
	public Annotation[] getAnnotations() {
		return this.method.getAnnotations();
	}

}

package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.MethodAccessException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.io.BoolFlags;
import com.aspose.drawing.internal.io.ConstructorInvoker;

public class InstanceFactory
{
    /**
     * Primitive types get their zero value. Other types need a parameterless constructor; accessor
     * also allows non-public ones. If none is found, MethodAccessException is thrown.
     */
    public static Object newInstance(RuntimeType classType, boolean accessor)
    {
        Class javaType = classType.getJavaClass();
        // sanity check! is that primitive?
        if (javaType.isPrimitive())
        {
            // yes. we can't create an instance of this, so just use defaultPrimitive to generate a zero-value which is returned as new instance.
            return defaultPrimitive(javaType);
        }

        // find default constructor.

        int bindingAttrs = 4;
        bindingAttrs |= (accessor)
            ? (32 | 16) // public and non-public instance constructors
            : (16); // public instance constructors only
            
        ConstructorInvoker constructor = classType.getConstructorChecked(bindingAttrs, null, RuntimeType.emptyTypeArray, new BoolFlags[0]);

        // check if we found a ctor.
        if (constructor == null)
        {
            throw new MethodAccessException("Cannot access to constructor or parameterless constructor missing\n");
        }
        
        // create instance and return it.  
        return constructor.invoke(new Object[0]);
    }

    /**
     * A non-primitive type throws. void.class counts as primitive in Java and falls through to
     * null.
     */
    private static Object defaultPrimitive(Class javaType)
    {
        if (!javaType.isPrimitive())
        {
            throw new ArgumentException(javaType.getName() + " is not a primitive class!");
        }
        if (javaType == Boolean.class)
        {
            return Boolean.FALSE;
        }
        else if (javaType == boolean.class)
	    {
            return false;
	    }	
        else if (javaType == double.class)
        {
            return 0.0;
        }
        else if (javaType == float.class)
        {
            return 0.0f;
        }
        else if (javaType == int.class)
        {
            return 0;
        }
        else if (javaType == short.class)
        {
            return (short)0;
        }
        else if (javaType == byte.class)
        {
            return (byte)0;
        }
        else if (javaType == long.class)
        {
            return 0L;
        }
        else if (javaType == char.class)
        {
            return '\0';
        }
        return null;
    }

    // creates and invoke by Object[] args types
    public static Object invokeWithArgs(RuntimeType classType, Object ...args)
    {
        // Constructor lookup uses each argument's runtime class; a null argument is matched as
        // Object.
        RuntimeType[] argTypes = new RuntimeType[args.length];
        for (int i=0;i<argTypes.length;i++)
        {
            if (args[i] != null)
            {
                argTypes[i] = TypeHelper.typeOf(args[i].getClass());
            }
            else
            {
                argTypes[i] = TypeHelper.typeOf(Object.class);
            }
        }

        // create instance and return it.  
        return classType.getConstructor(argTypes).invoke(args);
    }

    // creates and invoke by Class[] args types
    public static Object invokeWithTypes(RuntimeType classType, Object[] args, RuntimeType[] argTypes)
    {

        // create instance and return it.  
        return classType.getConstructor(argTypes).invoke(args);
    }

    /**
     * setAccessible(true) lets a private parameterless constructor be invoked.
     */
    public static Object newPrivateInstance(RuntimeType classType)
    {
        // public and non-public instance constructors
        int bindingAttrs = 52;

        ConstructorInvoker constructor = classType.getConstructorChecked(bindingAttrs, null, new RuntimeType[0], null);

        constructor.getConstructor().setAccessible(true);

        return constructor.invoke(new Object[0]);
    }

    /**
     * Argument types come from ObjectUtils.getType, and the matched constructor is made accessible
     * even if private.
     */
    public static Object invokePrivate(RuntimeType creObj, Object ...args)
    {
        RuntimeType[] argTypes = new RuntimeType[args.length];
        for (int index = 0; index < argTypes.length; ++index)
        {
            argTypes[index] = ObjectUtils.getType(args[index]);
        }

        // public and non-public instance constructors
        int bindingAttrs = 52;

        ConstructorInvoker constructor = creObj.getConstructorChecked(bindingAttrs, null, argTypes, null);

        constructor.getConstructor().setAccessible(true);

        return constructor.invoke(args);
    }
}

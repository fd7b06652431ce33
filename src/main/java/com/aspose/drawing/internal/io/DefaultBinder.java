package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.MissingMethodException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

/**
 * The binder that RuntimeType uses when none is given: it picks, among the members of one name,
 * the one whose parameters take the given arguments or types, and converts no values.
 */
public class DefaultBinder extends MemberFactory
{
    private static final int SET_FIELD = 0x800;

    /**
     * @return the first field whose type takes the value when a field is set, else the first
     *     field.
     */
    @Override
    public FieldMember bindToField(int bindingFlags, FieldMember[] fields, Object value, Culture culture)
    {
        if (fields == null || fields.length == 0)
        {
            return null;
        }
        if ((bindingFlags & SET_FIELD) != 0 && value != null)
        {
            for (FieldMember field : fields)
            {
                if (accepts(field.getFieldType(), value))
                {
                    return field;
                }
            }
        }
        return fields[0];
    }

    /**
     * @return the first method whose parameters take the arguments, in order.
     */
    @Override
    public ExecutableMember bindMethod(int bindingFlags, ExecutableMember[] methods, Object[][] args,
                                       BoolFlags[] modifiers, Culture culture, String[] names, Object[] state)
    {
        Object[] arguments = args == null || args[0] == null ? new Object[0] : args[0];
        if (methods != null)
        {
            for (ExecutableMember method : methods)
            {
                RuntimeParameter[] parameters = method.getParameters();
                if (parameters.length != arguments.length)
                {
                    continue;
                }
                boolean match = true;
                for (int i = 0; i < parameters.length && match; i++)
                {
                    match = accepts(parameters[i].getParameterType(), arguments[i]);
                }
                if (match)
                {
                    return method;
                }
            }
        }
        throw new MissingMethodException("No method takes the given arguments.");
    }

    /**
     * Gives back a value that the type already holds; this binder converts nothing.
     */
    @Override
    public Object convertValue(Object value, RuntimeType type, Culture culture)
    {
        if (accepts(type, value))
        {
            return value;
        }
        throw new NotSupportedException("The default binder does not convert values.");
    }

    /**
     * bindMethod never reorders the arguments, so there is no order to restore.
     */
    @Override
    public void storeValues(Object[][] args, Object state)
    {
    }

    /**
     * @return the method whose parameter types are the given ones, or {@code null}.
     */
    @Override
    public ExecutableMember resolveMethod(int bindingFlags, ExecutableMember[] methods, RuntimeType[] types, BoolFlags[] modifiers)
    {
        if (methods == null)
        {
            return null;
        }
        for (ExecutableMember method : methods)
        {
            if (sameTypes(method.getParameters(), types))
            {
                return method;
            }
        }
        return null;
    }

    /**
     * @return the first property of the return type (any if none is given) whose index
     *     parameters are of the given types (any if none are given), or {@code null}.
     */
    @Override
    public PropertyMember resolveProperty(int bindingFlags, PropertyMember[] properties, RuntimeType returnType,
                                          RuntimeType[] indexes, BoolFlags[] modifiers)
    {
        if (properties == null)
        {
            return null;
        }
        for (PropertyMember property : properties)
        {
            if (returnType != null && !returnType.equals(property.getType3()))
            {
                continue;
            }
            if (indexes == null || sameTypes(property.getParameters(), indexes))
            {
                return property;
            }
        }
        return null;
    }

    private static boolean sameTypes(RuntimeParameter[] parameters, RuntimeType[] types)
    {
        if (types == null || parameters.length != types.length)
        {
            return false;
        }
        for (int i = 0; i < types.length; i++)
        {
            if (!parameters[i].getParameterType().equals(types[i]))
            {
                return false;
            }
        }
        return true;
    }

    private static boolean accepts(RuntimeType type, Object value)
    {
        Class<?> target = type.getJavaClass();
        if (value == null)
        {
            return !target.isPrimitive();
        }
        if (target.isPrimitive())
        {
            target = java.lang.invoke.MethodType.methodType(target).wrap().returnType();
        }
        return target.isInstance(value);
    }
}

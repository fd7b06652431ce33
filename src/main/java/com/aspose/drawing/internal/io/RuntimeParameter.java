/*
 * Describes one parameter of a method or constructor and builds those descriptions from Java
 * reflection. collectParameters reads the executable's generic parameter types, skips the implicit
 * enclosing-instance parameter of inner-class constructors, and turns each Type into a
 * RuntimeParameter through createParameter, which reduces generic types to a plain class. Flag
 * tests use the ParameterAttributes bits, and getParameterAnnotations maps a parameter back to its
 * reflected annotations by its index.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

@SuppressWarnings("all")
public class RuntimeParameter implements AttributeProvider {
    private RuntimeType parameterType;
    private MemberBase member;
    private String name;
    private int position;
    private int attributes;

    /**
     * Leaves every field at its default: null type, member and name, and zero position and
     * attributes.
     */
    protected RuntimeParameter() {
    }

    public RuntimeParameter(RuntimeType parameterType, MemberBase member, String name, int pos, int attrs) {
        this.parameterType = parameterType;
        this.member = member;
        this.name = name;
        position = pos;
        attributes = attrs;
    }

    public RuntimeType getParameterType() {
        return parameterType;
    }

    public int getAttributes() {
        return attributes;
    }

    /**
     * Each test checks one bit of the attributes. For example, attributes 3 make isIn and isOut
     * true and the other tests false. Parameters built by createParameter have attributes 0, so
     * all of these tests are false for them.
     */
    public boolean isIn() {
        return (getAttributes() & ParameterAttributes.In) != 0;
    }

    public boolean isLcid() {
        return (getAttributes() & ParameterAttributes.Lcid) != 0;
    }

    public boolean isOptional() {
        return (getAttributes() & ParameterAttributes.Optional) != 0;
    }

    public boolean isOut() {
        return (getAttributes() & ParameterAttributes.Out) != 0;
    }

    public boolean isRetval() {
        return (getAttributes() & ParameterAttributes.Retval) != 0;
    }

    public MemberBase getMember() {
        return member;
    }

    public String getName() {
        return name;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit) {
        return CustomAttributes.getCustomAttributes(this, TypeHelper.typeOf(Object.class));
    }

    @Override
    public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit) {
        if (attributeType == null) {
            throw new ArgumentNullException("attributeType");
        }
        RuntimeAttribute attributeClass = TypeHelper.as(attributeType.getType(), RuntimeAttribute.class);
        if (attributeClass == null) {
            throw new ArgumentException("Type must be a type provided by the runtime.", "attributeType");
        }
        return CustomAttributes.getCustomAttributes(this, attributeClass);
    }

    @Override
    public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit) {
        return CustomAttributes.hasCustomAttributes(this, attributeType);
    }

    /**
     * With matchReturnParameterOnly false, collectParameters returns a new array, and that array
     * is the result; the member argument is not used.
     */
    static RuntimeParameter[] getParameters(ExecutableMember method, MemberBase member) {
        RuntimeParameter[] result = new RuntimeParameter[]{null};
        return collectParameters(method, result, false);
    }

    static RuntimeParameter[] collectParameters(ExecutableMember method, RuntimeParameter[] returnParameter,
                                                boolean matchReturnParameterOnly) {
        Type[] parameterTypes = method.getParameterTypes();
        // offs is the number of leading Java parameters to skip, either 0 or 1.
        int offs = 0;
        if (method instanceof ConstructorInvoker) {
            RuntimeType declaringClass = method.getDeclaringType();
            // constructors of inner classes take the enclosing instance as an implicit first parameter
            if (declaringClass.hasEnclosingType() && !Modifier.isStatic(declaringClass.getJavaClass().getModifiers())) {
                offs = 1;
            }
        }
        Type returnType = method.getReturnType();

        int resultLength;
        RuntimeParameter[] params = null;

        // Return-parameter mode writes a single entry into returnParameter[0] and leaves params
        // null, so the method returns null and callers must read the array they passed in.
        if (matchReturnParameterOnly) {
            resultLength = 1;
        } else {
            resultLength = parameterTypes.length;

            if (offs != 0) {
                resultLength--;
            }

            params = new RuntimeParameter[resultLength];
        }
        int pos = 0;

        if (matchReturnParameterOnly) {
            returnParameter[pos] = createParameter(returnType, method, pos);
        } else {
            // i walks the Java parameters while ii counts the visible ones. For example, an
            // inner-class constructor (Outer, int, String) has three Java parameters, offs 1 and a
            // result length of 2, giving position 0 for int and 1 for String.
            for (int i = offs, ii = 0, l = parameterTypes.length; i < l; i++, ii++) {
                params[ii] = createParameter(parameterTypes[i], method, ii);
            }
        }

        return params;
    }

    static RuntimeParameter createParameter(Type parameterType, ExecutableMember method, int i) {
        // The parameter's name is set to the class's binary name, such as java.lang.String, not
        // the name declared in source.
        if (parameterType instanceof Class) {
            Class clz = (Class) parameterType;
            return new RuntimeParameter(TypeHelper.typeOf(clz), method, clz.getName(), i, 0);
        }
        try {
            // A generic array such as T[] is described as Object[].
            if (parameterType instanceof GenericArrayType) {
                return new RuntimeParameter(TypeHelper.typeOf(Object[].class), method, Object[].class.getName(), i, 0);
            }

            // A bare type variable such as T is described as Object.
            if (parameterType instanceof TypeVariable) {
                return new RuntimeParameter(TypeHelper.typeOf(Object.class), method, Object.class.getName(), i, 0);
            }
            // A parameterized type is reduced to its raw class, so List<String> becomes List. Any
            // other Type kind fails this cast and ends up in the catch below.
            ParameterizedType paramType = (ParameterizedType) parameterType;
            return createParameter(paramType.getRawType(), method, i);
        } catch (Exception e) {
            // Any failure, including the failed cast, is rethrown as NotImplementedException
            // naming the Type implementation class.
            throw new NotImplementedException(
                    "Parameter type is unsupported: " + parameterType.getClass().getName() + "! " + e.getMessage(), e);
        }
    }

    /**
     * Returns the Java annotations of this parameter, or null when the member is neither a
     * MethodMember nor a ConstructorInvoker.
     */
    public Annotation[] getParameterAnnotations() {
        Annotation[] annotations = null;
        int j = 0;
        MemberBase m = getMember();
        // the parameter's index in its member selects the matching annotations
        if (m instanceof MethodMember) {
            for (RuntimeParameter rp : ((MethodMember) m).getParameters()) {
                // equals is not overridden, so this matches only the same object; the member's
                // getParameters must return the instances this parameter came from.
                if (rp.equals(this)) {
                    break;
                }
                j++;
            }
            // j is this parameter's position among the member's parameters, used to index the
            // annotations array that reflection returns for each parameter.
            annotations = ((MethodMember) m).getReflectedMethod().getParameterAnnotations()[j];
        } else if (m instanceof ConstructorInvoker) {
            for (RuntimeParameter rp : ((ConstructorInvoker) m).getParameters()) {
                if (rp.equals(this)) {
                    break;
                }
                j++;
            }
            RuntimeType declaringClass = ((ExecutableMember) m).getDeclaringType();
            // the reflected annotations of an inner class constructor include the enclosing instance
            if (declaringClass.hasEnclosingType() && !Modifier.isStatic(declaringClass.getJavaClass().getModifiers())) {
                j++;
            }
            annotations = ((ConstructorInvoker) m).getConstructor().getParameterAnnotations()[j];
        }

        return annotations;
    }

    /**
     * Builds only the return-type parameter. The one-element array receives it because
     * collectParameters returns null in this mode.
     */
    static RuntimeParameter getReturnParameter(ExecutableMember method, MemberBase member) {
        RuntimeParameter[] result = new RuntimeParameter[]{null};
        collectParameters(method, result, true);
        return result[0];
    }
}

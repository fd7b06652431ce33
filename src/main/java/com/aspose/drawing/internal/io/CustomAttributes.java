/*
 * Gathers Java annotations that act as custom attributes of reflected members, parameters,
 * constructors, fields, properties and methods, and returns them as an array built from the
 * requested attribute type. Most getCustomAttributes overloads build a filter that matches one
 * annotation type (or none, for Object), then pass the annotations to addAnnotations, which skips
 * duplicates. Inherited lookups climb base types through the addInheritedAnnotations recursion.
 * The hasCustomAttributes overloads only test whether that array is non-empty. The loader and
 * RuntimeProperty forms return an empty Object array, and the AssemblyInfo form throws
 * NotImplementedException.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.uri.MemberOptions;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.Predicate;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.annotation.Annotation;
import java.lang.reflect.Array;

class CustomAttributes
{
    private CustomAttributes()
    {
    }

    /**
     * Returns nothing for a member that has an owner. Otherwise it returns the member's matching
     * annotations and, when getIsInherited is set, the inheritable ones gathered by walking from
     * the member up its base chain.
     */
    static Object[] getCustomAttributes(RuntimeAttribute memberInfo, RuntimeType attributeType, boolean getIsInherited)
    {
        // The empty array is built before any null check, so attributeType must be non-null;
        // toArray receives it as the array to fill or size from.
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));

        if (memberInfo.getOwner() != null)
        {
            return emptyArray;

        }

        List customAttributes = new List();
        Predicate filter = null;

        // Requesting Object means no filter, so every annotation is returned.
        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    // Matching uses exact equality of the annotation type against the requested
                    // class.
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        addAnnotations(memberInfo.getAnnotations(), customAttributes, filter);

        if (getIsInherited)
        {
            addInheritedAnnotations(memberInfo, customAttributes, filter);

        }
        return customAttributes.toArray(emptyArray);

    }

    /**
     * Loader attributes are not read here; the result is an empty Object array that ignores
     * attributeType.
     */
    static Object[] getCustomAttributes(ResourceLoader assembly, RuntimeType attributeType)
    {
        return new Object[0];

    }

    static Object[] getCustomAttributes(AssemblyInfo assembly, RuntimeType attributeType)
    {
        throw new NotImplementedException();

    }

    /**
     * Starts from the parameter's own annotations. For method and constructor parameters it
     * replaces them with the reflected executable's annotations at the parameter's position.
     */
    static Object[] getCustomAttributes(RuntimeParameter parameterInfo, RuntimeType attributeType)
    {
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));
        List customAttributes = new List();
        Predicate filter = null;

        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        java.lang.annotation.Annotation[] annotations = parameterInfo.getParameterAnnotations();

        // getParameterAnnotations returns one array per parameter, so the position selects that
        // parameter's annotations.
        if (parameterInfo.getMember() instanceof MethodMember)
        {
            annotations = ((MethodMember)parameterInfo.getMember()).getReflectedMethod().getParameterAnnotations()[parameterInfo.getPosition()];

        }
        else if (parameterInfo.getMember() instanceof ConstructorInvoker)
        {
            annotations = ((ConstructorInvoker)parameterInfo.getMember()).getConstructor().getParameterAnnotations()[parameterInfo.getPosition()];

        }
        addAnnotations(annotations, customAttributes, filter);

        return customAttributes.toArray(emptyArray);

    }

    /**
     * Only the constructor's own annotations are read; base types are not consulted.
     */
    static Object[] getCustomAttributes(RuntimeConstructor constructor, RuntimeType attributeType)
    {
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));
        List customAttributes = new List();
        Predicate filter = null;

        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        addAnnotations(constructor.getAnnotations(), customAttributes, filter);

        return customAttributes.toArray(emptyArray);

    }

    /**
     * An empty array, so hasCustomAttributes for a RuntimeProperty is false.
     */
    static Object[] getCustomAttributes(RuntimeProperty property, RuntimeType attributeType)
    {
        return new Object[0];

    }

    /**
     * Reads only the field's own annotations through the same filter.
     */
    static Object[] getCustomAttributes(RuntimeField field, RuntimeType attributeType)
    {
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));
        List customAttributes = new List();
        Predicate filter = null;

        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        addAnnotations(field.getAnnotations(), customAttributes, filter);

        return customAttributes.toArray(emptyArray);

    }

    /**
     * Reads only the property's own annotations through the same filter.
     */
    static Object[] getCustomAttributes(JavaProperty property, RuntimeType attributeType)
    {
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));
        List customAttributes = new List();

        Predicate filter = null;

        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        addAnnotations(property.getAnnotations(), customAttributes, filter);

        return customAttributes.toArray(emptyArray);

    }

    static Object[] getCustomAttributes(JavaMethod methodInfo, RuntimeType attributeType, boolean getIsInherited)
    {
        Object[] emptyArray = ((Object[])(Object[]) Array.newInstance(attributeType.getJavaClass(), 0));

        // A method that contains generic parameters but is not itself a generic definition is
        // replaced by its base definition before its annotations are read.
        if (methodInfo.containsGenericParameters() && !methodInfo.isGenericMethodDefinition())
        {
            methodInfo = TypeHelper.castTo(methodInfo.getBaseDefinition(), JavaMethod.class);
        }

        List customAttributes = new List();
        Predicate filter = null;

        if (attributeType != null && !attributeType.hasSameJavaClass(TypeHelper.toRuntimeType(Object.class)))
        {
            filter = new Predicate<Annotation>()
            {
                @Override
                public boolean invoke(Annotation annotation)
                {
                    return ObjectUtils.areEqual(annotation.annotationType(), attributeType.getJavaClass());
                }
            };

        }

        addAnnotations(methodInfo.getAnnotations(), customAttributes, filter);

        if (getIsInherited)
        {
            // The reflected method's exact parameter types become the signature used to find the
            // same method on each base type.
            Class<?>[] parameterTypes = methodInfo.getReflectedMethod().getParameterTypes();
            RuntimeType[] types = new RuntimeType[parameterTypes.length];

            for (int i = 0; i < parameterTypes.length; i++)
            {
                types[i] = TypeHelper.toRuntimeType(parameterTypes[i]);
            }

            addInheritedAnnotations(methodInfo, types, customAttributes, filter);
        }

        return customAttributes.toArray(emptyArray);
    }

    /**
     * Each has-check builds the full filtered array and tests its length, so it costs as much as
     * the matching get call.
     */
    static boolean hasCustomAttributes(RuntimeAttribute memberInfo, RuntimeType attributeType, boolean getIsInherited)
    {
        return CustomAttributes.getCustomAttributes(memberInfo, attributeType, getIsInherited).length > 0;
    }

    static boolean hasCustomAttributes(RuntimeParameter parameterInfo, RuntimeType attributeType)
    {
        return CustomAttributes.getCustomAttributes(parameterInfo, attributeType).length > 0;
    }

    static boolean hasCustomAttributes(RuntimeConstructor constructor, RuntimeType attributeType)
    {
        return CustomAttributes.getCustomAttributes(constructor, attributeType).length > 0;
    }

    static boolean hasCustomAttributes(RuntimeProperty property, RuntimeType attributeType)
    {
        return CustomAttributes.getCustomAttributes(property, attributeType).length > 0;
    }

    static boolean hasCustomAttributes(RuntimeField field, RuntimeType attributeType)
    {
        return CustomAttributes.getCustomAttributes(field, attributeType).length > 0;
    }

    static boolean hasCustomAttributes(JavaMethod methodInfo, RuntimeType attributeType, boolean getIsInherited)
    {
        return CustomAttributes.getCustomAttributes(methodInfo, attributeType, getIsInherited).length > 0;
    }

    static boolean hasCustomAttributes(JavaProperty property, RuntimeType attributeType)
    {
        return CustomAttributes.getCustomAttributes(property, attributeType).length > 0;
    }

    /**
     * Appends the annotations that pass the filter and are not already in the list; a null array
     * is ignored. Because of the duplicate check, an equal annotation reached again through an
     * inherited walk is added only once.
     */
    static void addAnnotations(java.lang.annotation.Annotation[] annotations, List<Object> aggregatedAnnotations, Predicate<Annotation> filter)
    {
        if (annotations == null)
        {
            return;
        }

        for (java.lang.annotation.Annotation annotation : annotations)
        {
            if (filter == null || filter.invoke(annotation))
            {
                if (!aggregatedAnnotations.containsItem(annotation))
                {
                    aggregatedAnnotations.addItem(annotation);
                }
            }
        }
    }

    /**
     * Same filtering and duplicate check, but when inherited is true only annotations that
     * isInherited approves are added. Unlike the three-argument form it does not accept a null
     * array, so both callers check for null first.
     */
    static void addAnnotations(java.lang.annotation.Annotation[] annotations, List<Object> aggregatedAnnotations, Predicate<Annotation> filter, boolean inherited)
    {
        for (java.lang.annotation.Annotation annotation : annotations)
        {
            if (filter == null || filter.invoke(annotation))
            {
                if (!aggregatedAnnotations.containsItem(annotation))
                {
                    if (!inherited || isInherited(annotation))
                    {
                        aggregatedAnnotations.addItem(annotation);
                    }
                }
            }
        }
    }

    /**
     * Adds the method's inheritable annotations, then asks the declaring type's base type for a
     * method with the same name and parameter types through getFieldWithTypes and recurses. The
     * walk ends when there is no base type or no matching method.
     */
    private static void addInheritedAnnotations(MethodMember methodFromType, RuntimeType[] methodParameterTypes, List<Object> customAttributes, Predicate<Annotation> filter)
    {
        java.lang.annotation.Annotation[] annotations = methodFromType.getAnnotations();

        if (annotations != null && annotations.length > 0)
        {
            CustomAttributes.addAnnotations(annotations, customAttributes, filter, true);
        }

        RuntimeType runtimeType = methodFromType.getDeclaringType().getBaseType();

        if (runtimeType != null)
        {
            MethodMember methodInherited = runtimeType.getFieldWithTypes(methodFromType.getName(), methodParameterTypes);

            if (methodInherited != null)
            {
                CustomAttributes.addInheritedAnnotations(methodInherited, methodParameterTypes, customAttributes, filter);

            }
        }
    }

    /**
     * Adds the inheritable annotations of the given type, then recurses into its base type, so the
     * depth of recursion equals the depth of the hierarchy.
     */
    private static void addInheritedAnnotations(RuntimeType type, List<Object> customAttributes, Predicate<Annotation> filter)
    {
        java.lang.annotation.Annotation[] annotations = type.getAnnotations();

        if (annotations != null && annotations.length > 0)
        {
            CustomAttributes.addAnnotations(annotations, customAttributes, filter, true);

        }

        RuntimeType runtimeType = type.getBaseType();

        if (runtimeType != null)
        {
            CustomAttributes.addInheritedAnnotations(runtimeType, customAttributes, filter);

        }
    }

    /**
     * An annotation counts as inheritable by default; if its type carries a MemberOptions
     * meta-annotation, that meta-annotation's isCaching value decides.
     */
    private static boolean isInherited(java.lang.annotation.Annotation annotation)
    {
        boolean inherited = true;

        for (java.lang.annotation.Annotation metaAnnotation : annotation.annotationType().getAnnotations())
        {
            if (metaAnnotation.annotationType().equals(MemberOptions.class))
            {
                inherited = ((MemberOptions)metaAnnotation).isCaching();

            }
        }
        return inherited;

    }
}

/*
 * Abstract reflection-style description of a type, backed by a Java Class that each subclass
 * supplies through getJavaClass. Subclasses also supply the attribute word, names, module and the
 * member searches; this class decodes bit fields of the attribute word into visibility, layout and
 * string-format predicates. Its public lookup overloads check their arguments, then pass fixed
 * binding values 20 or 28 and call convention 3 to a few protected abstract methods. Type
 * identity, equality and the ancestry checks all compare Java Class objects. Static helpers
 * resolve type names to types, map a class to a small integer code and collect the types of
 * argument arrays.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.TypeLoadException;
import com.aspose.drawing.internal.arrays4.ValueHolder;
import com.aspose.drawing.internal.io.BoolFlags;
import com.aspose.drawing.internal.io.ConstructorInvoker;
import com.aspose.drawing.internal.io.DefaultBinder;
import com.aspose.drawing.internal.io.MemberBase;
import com.aspose.drawing.internal.io.MemberFactory;
import com.aspose.drawing.internal.io.MemberFilter;
import com.aspose.drawing.internal.io.ResourceLoader;
import com.aspose.drawing.internal.io.TypePredicate;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.collections.Generic.List;

/**
 * Represent runtime type.
 */
@SerializableAttribute
public abstract class RuntimeType extends MemberBase implements com.aspose.drawing.internal.io.Reflectable {

    /**
     * Cached runtime types for CloneableBase and Enum. isPrimitiveInternal compares against them
     * by reference, and isEnum searches for the Enum type in a base chain.
     */
    private static final RuntimeType delegateBaseType = com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(CloneableBase.class);
    private static final RuntimeType enumType = com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(com.aspose.drawing.system.Enum.class);
    /**
     * Created on the first getDefaultBinder call and reused by every later call.
     */
    private static MemberFactory defaultBinder;
    /**
     * Public and not final. This class never assigns it, so it holds null unless other code sets
     * it.
     */
    public static Object emptyValue;
    public static char namespaceSeparator = '.';

    protected RuntimeType() {
    }

    public abstract Class getJavaClass();

    public abstract ResourceLoader getModule();

    public abstract String getName2();

    public abstract String getFullName();

    /**
     * Every flag predicate below masks this word. For example, attributes 0x121 have visibility
     * code 1 (public), the nested bit 0x20 set and the sealed bit 0x100 set.
     */
    public int getAttributes() {
        return getAttributeBits();
    }

    protected abstract int getAttributeBits();

    @Override
    public int getMemberKind() {
        // Reports the constant member-kind value 32 for every runtime type unless a subclass
        // overrides it.
        return 32;
    }

    @Override
    public RuntimeType getDeclaringType() {
        // Class.getDeclaringClass returns null for a top-level Java class, so null here means the
        // Java class has no enclosing class. isNestedType reads attribute bit 0x20 instead, so the
        // two answers come from different sources.
        Class declaringClass = getJavaClass().getDeclaringClass();
        return declaringClass == null ? null : com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(declaringClass);
    }

    public com.aspose.drawing.internal.io.ExecutableMember getDeclaringMethod() {
        // No declaring method is known at this level, so the result is always null unless a
        // subclass overrides this.
        return null;
    }

    @Override
    public RuntimeType getType3() {
        return this;
    }

    public String getDisplayName() {
        // Fills the two placeholders with the short name and the module's provider name: name
        // "Foo" and provider "Lib" give "Foo, Lib". getModule must return non-null.
        return StringFormatter.format("{0}, {1}", new Object[]{getName2(), getModule().getProviderName()});
    }

    public abstract RuntimeType getBaseType();

    public ConstructorInvoker getDefaultConstructor() {
        // Binding value 56, no binder, call convention 3 and the shared empty type array ask for
        // the constructor that takes no parameters. A zero-length array passes the null checks in
        // getConstructorWithCallConv.
        return getConstructorWithCallConv(56, null, 3, emptyTypeArray, null);
    }

    public boolean hasEnclosingType() {
        return getDeclaringType() != null;
    }

    public int getArrayRank() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * Works only from visibility codes. A type with code 2 is accepted when every Java enclosing
     * class up the chain has code 1 or 2; any other code in the chain returns false. Any type
     * whose code is not 2 returns true only for code 1. For example, code 2 inside code 1 gives
     * true, and code 2 inside code 0 gives false.
     */
    public boolean isValueType() {
        if (isNestedVisibility()) {
            for (RuntimeType t = getDeclaringType(); t != null; t = t.getDeclaringType()) {
                if (!t.isPublicVisibility() && !t.isNestedVisibility()) {
                    return false;
                }
            }

            return true;
        }

        return isPublicVisibility();
    }

    // visibility bits of the attributes
    public boolean isPrivateVisibility() {
        // The low three bits (mask 7) hold one of eight codes, 0 through 7, and each predicate
        // here tests for exactly one of them. For example, attributes 0x22 give 0x22 & 7 = 2, so
        // only isNestedVisibility is true.
        return (getAttributes() & 7) == 0;
    }

    public boolean isPublicVisibility() {
        return (getAttributes() & 7) == 1;
    }

    public boolean isNestedVisibility() {
        return (getAttributes() & 7) == 2;
    }

    public boolean isNestedFamilyVisibility() {
        return (getAttributes() & 7) == 3;
    }

    public boolean isNestedAssemblyVisibility() {
        return (getAttributes() & 7) == 4;
    }

    public boolean isNestedFamilyOrAssemblyVisibility() {
        return (getAttributes() & 7) == 5;
    }

    public boolean isNestedFamilyAndAssemblyVisibility() {
        return (getAttributes() & 7) == 6;
    }

    public boolean isNestedPrivateVisibility() {
        return (getAttributes() & 7) == 7;
    }

    // layout bits of the attributes
    public boolean isAutoLayout() {
        // Mask 0x18 covers two bits whose values are 0, 8, 16 or 24. Value 24 matches none of the
        // three layout predicates.
        return (getAttributes() & 0x18) == 0;
    }

    public boolean isSequentialLayout() {
        return (getAttributes() & 0x18) == 8;
    }

    public boolean isExplicitLayout() {
        return (getAttributes() & 0x18) == 16;
    }

    public boolean isTopLevelType() {
        // A type that counts as primitive is never top-level even when bit 0x20 is clear.
        // isInstanceOf then treats such a type as neither top-level nor nested and returns false.
        return (getAttributes() & 0x20) == 0 && !isPrimitive();
    }

    public boolean isNestedType() {
        // Tests bit 0x20 alone and ignores isPrimitive, so this test is not the exact opposite of
        // isTopLevelType.
        return (getAttributes() & 0x20) == 32;
    }

    public boolean isPrimitive() {
        return isPrimitiveInternal();
    }

    protected boolean isPrimitiveInternal() {
        // isAssignableFrom walks this type's own base chain, so the first test is true when
        // CloneableBase or Enum is a strict ancestor of this type. The two cached types are
        // excluded by reference, so they fall through to isTypeDefinitionLike like any other type.
        getJavaClass();

        if (this != delegateBaseType && this != enumType
                && (isAssignableFrom(delegateBaseType) || isAssignableFrom(enumType))) {
            return true;
        }

        return isTypeDefinitionLike();

    }

    public boolean isAbstract() {
        // Single-bit flags: 0x80 abstract, 0x100 sealed, 0x400 special name and 0x1000 imported.
        // Each one is tested independently of the others.
        return (getAttributes() & 0x80) != 0;
    }

    public boolean isSealed() {
        return (getAttributes() & 0x100) != 0;
    }

    public boolean isEnum() {
        // Searches this type's base chain starting at its base type, so the Enum type itself
        // returns false and only strict descendants of Enum return true.
        return isAssignableFrom(enumType);
    }

    public boolean isByRef() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public boolean isSpecialName() {
        return (getAttributes() & 0x400) != 0;
    }

    public boolean isImported() {
        return (getAttributes() & 0x1000) != 0;
    }

    public boolean isSerializable() {
        // equals compares Java classes, so any RuntimeType backed by java.lang.Object passes here
        // without an attribute lookup. All other types need at least one SerializableAttribute
        // result from getCustomAttributes called with the flag false.
        if (equals(objectType))
            return true; //Object is considered serializable

        return getCustomAttributes(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(SerializableAttribute.class), false).length != 0;
    }

    // string format bits of the attributes
    public boolean isAnsiClass() {
        // Mask 0x30000 holds two bits: 0 means ansi, 0x10000 unicode and 0x20000 auto. The value
        // 0x30000 matches none of them.
        return (getAttributes() & 0x30000) == 0;
    }

    public boolean isUnicodeClass() {
        return (getAttributes() & 0x30000) == 65536;
    }

    public boolean isAutoClass() {
        return (getAttributes() & 0x30000) == 131072;
    }

    public boolean isGenericType() {
        return isGenericTypeInternal();
    }

    protected abstract boolean isGenericTypeInternal();

    /**
     * The array, pointer, generic-parameter, unmanaged-pointer and function-pointer queries all
     * return false at this level, and subclasses override them to report otherwise.
     */
    public boolean isArrayInternal() {
        return false;
    }

    public boolean isPointerType() {
        return false;
    }

    public boolean isGenericParameter() {
        return false;
    }

    public int getGenericParameterPosition() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public boolean isArray() {
        return isArrayInternal();
    }

    public boolean isNotPrimitive() {
        return !isPrimitive();
    }

    public boolean isUnmanagedPointer() {
        return false;
    }

    public boolean isTypeDefinitionLike() {
        return isTypeDefinitionLikeInternal();
    }

    protected abstract boolean isTypeDefinitionLikeInternal();

    public boolean isFunctionPointer() {
        return false;
    }

    public boolean isGenericDefinition() {
        return hasGenericDefinitionInternal();
    }

    protected abstract boolean hasGenericDefinitionInternal();

    public boolean isConstructedGeneric() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public boolean isUnsafeType() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }


    @Override
    public abstract RuntimeType getType();

    public RuntimeType makeByRefType() {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    public RuntimeType makePointerType() {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    public RuntimeType makeSzArrayType() {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    public RuntimeType makeArrayRankType(int rank) {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException();
    }

    public int getTypeIdentity() {
        // isAssignableTo calls this only when both types report themselves as generic, so
        // subclasses that report generic types need to override it.
        throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Derived classes must provide an implementation.");
    }

    public ConstructorInvoker getConstructor(RuntimeType[] types) {
        // Uses binding value 20. getConstructorChecked then fixes call convention 3.
        return getConstructorChecked(20, null, types, null);
    }

    public ConstructorInvoker getConstructorChecked(int bindingAttr, MemberFactory binder, RuntimeType[] types, BoolFlags[] modifiers) {
        // A null array or any null element throws ArgumentNullException named "types". An empty
        // array is accepted.
        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return createConstructor(bindingAttr, binder, 3, types, modifiers);
    }

    /**
     * Same checks as getConstructorChecked, but passes the caller's call convention through
     * instead of the fixed 3.
     */
    public ConstructorInvoker getConstructorWithCallConv(int bindingAttr, MemberFactory binder, int callConvention, RuntimeType[] types, BoolFlags[] modifiers) {
        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return createConstructor(bindingAttr, binder, callConvention, types, modifiers);
    }

    /**
     * Single lookup that every constructor overload above ends in. Arrays reaching it from those
     * overloads are never null and hold no null element.
     */
    protected abstract ConstructorInvoker createConstructor(int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, int callConvention, RuntimeType[] types, com.aspose.drawing.internal.io.BoolFlags[] modifiers);

    public ConstructorInvoker[] getConstructors() {
        // Fixed binding value 20, the same default that getConstructor(RuntimeType[]) uses.
        return findConstructors(20);
    }

    public abstract ConstructorInvoker[] findConstructors(int bindingAttr);

    /**
     * Passes binding value 28, call convention 3 and null for both types and modifiers. So the
     * protected getField receives a null types array from this path, unlike from
     * getFieldWithTypes.
     */
    public com.aspose.drawing.internal.io.MethodMember getField(String name) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        return getField(name, 28, null, 3, null, null);
    }

    @Override
    public com.aspose.drawing.internal.io.MethodMember getField(String name, int bindingAttr) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        return getField(name, bindingAttr, null, 3, null, null);
    }

    /**
     * The method of the name that the binding flags select, as {@link #getField(String, int)}.
     */
    public com.aspose.drawing.internal.io.MethodMember getMethod(String name, int bindingAttr) {
        return getField(name, bindingAttr);
    }

    /**
     * Checks the name, the array and each element before the lookup, then fixes binding value 28
     * and call convention 3.
     */
    public com.aspose.drawing.internal.io.MethodMember getFieldWithTypes(String name, RuntimeType[] types) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return getField(name, 28, null, 3, types, null);
    }

    /**
     * Modifiers are not checked and may be null. Only the name and the types array are validated.
     */
    public com.aspose.drawing.internal.io.MethodMember getFieldWithTypesAndModifiers(String name, RuntimeType[] types, BoolFlags[] modifiers) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return getField(name, 28, null, 3, types, modifiers);
    }

    @Override
    public com.aspose.drawing.internal.io.MethodMember getMethod(String name, int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, RuntimeType[] types, com.aspose.drawing.internal.io.BoolFlags[] modifiers) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return getField(name, bindingAttr, binder, 3, types, modifiers);
    }

    /**
     * Does the same checks as the overloads above and passes the caller's call convention on to
     * the protected getField lookup.
     */
    public com.aspose.drawing.internal.io.MethodMember createField(String name, int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, int callConvention, RuntimeType[] types, com.aspose.drawing.internal.io.BoolFlags[] modifiers) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (types == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        for (int i = 0; i < types.length; ++i) {
            if (types[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
            }
        }

        return getField(name, bindingAttr, binder, callConvention, types, modifiers);
    }

    /**
     * Central lookup for every MethodMember overload in this class. Depending on the path, types
     * may be null (name-only lookups) or a checked array.
     */
    protected abstract com.aspose.drawing.internal.io.MethodMember getField(String name, int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, int callConvention, RuntimeType[] types, com.aspose.drawing.internal.io.BoolFlags[] modifiers);

    public com.aspose.drawing.internal.io.MethodMember[] getFields() {
        // Returns getMethods with binding value 28, so the array it yields is of MethodMember.
        return getMethods(28);
    }

    @Override
    public abstract com.aspose.drawing.internal.io.MethodMember[] getMethods(int bindingAttr);

    @Override
    public abstract com.aspose.drawing.internal.io.FieldMember getPropertyByName(String name, int bindingAttr);

    public com.aspose.drawing.internal.io.FieldMember getPropertyByName(String name) {
        // Applies binding value 28. There is no null check on the name here, so a null name goes
        // straight to the abstract overload.
        return getPropertyByName(name, 28);
    }

    public com.aspose.drawing.internal.io.PropertyMember[] getProperties() {
        // Forwards to getConstructors(28), the same call that the no-argument getMethods makes.
        return getConstructors(28);
    }

    @Override
    public abstract com.aspose.drawing.internal.io.FieldMember[] getFields(int bindingAttr);

    public RuntimeType getNestedTypeByName(String fullName) {
        // Case-sensitive search. isInstanceOf and isAssignableTo both rely on this method to match
        // nested types by name.
        return findNestedType(fullName, false);
    }

    public abstract RuntimeType findNestedType(String fullName, boolean ignoreCase);

    public abstract RuntimeType[] getInterfaces();

    public com.aspose.drawing.internal.io.PropertyBase getNestedType(String fullName) {
        // Default binding value 28 for the nested-type lookups. findMembers reaches the array form
        // through getNestedTypes, so that path always uses 28.
        return findNestedTypeWithFlags(fullName, 28);
    }

    public abstract com.aspose.drawing.internal.io.PropertyBase findNestedTypeWithFlags(String fullName, int bindingAttr);

    public com.aspose.drawing.internal.io.PropertyBase[] getNestedTypes() {
        return findNestedTypesByFlags(28);
    }

    public abstract com.aspose.drawing.internal.io.PropertyBase[] findNestedTypesByFlags(int bindingAttr);

    /**
     * Name-only lookup: return type, argument types and modifiers all reach createMethod as null.
     */
    public com.aspose.drawing.internal.io.PropertyMember getMethod(String name) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        return createMethod(name, 28, null, null, null, null);
    }

    @Override
    public com.aspose.drawing.internal.io.PropertyMember getConstructor(String name, int bindingAttr) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        return createMethod(name, bindingAttr, null, null, null, null);
    }

    /**
     * This is the only overload that rejects a null return type. It passes null argument types.
     */
    public com.aspose.drawing.internal.io.PropertyMember getMethodWithReturnType(String name, RuntimeType returnType) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (returnType == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("returnType");
        }

        return createMethod(name, 28, null, returnType, null, null);
    }

    /**
     * A null array throws with the parameter name "types", but the elements are not checked here,
     * unlike in the constructor and MethodMember paths.
     */
    public com.aspose.drawing.internal.io.PropertyMember getMethodWithParams(String name, RuntimeType[] argumentTypes) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (argumentTypes == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        return createMethod(name, 28, null, null, argumentTypes, null);
    }

    /**
     * The return type may be null here, which leaves it unconstrained in the call to createMethod.
     */
    public com.aspose.drawing.internal.io.PropertyMember getMethodWithReturnAndParams(String name, RuntimeType returnType, RuntimeType[] argumentTypes) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (argumentTypes == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }


        return createMethod(name, 28, null, returnType, argumentTypes, null);

    }

    public com.aspose.drawing.internal.io.PropertyMember getMethodWithModifiers(String name, RuntimeType returnType, RuntimeType[] argumentTypes, com.aspose.drawing.internal.io.BoolFlags[] modifiers) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (argumentTypes == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        return createMethod(name, 28, null, returnType, argumentTypes, modifiers);
    }

    @Override
    public com.aspose.drawing.internal.io.PropertyMember getMethod(String name, int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, RuntimeType returnType, RuntimeType[] argumentTypes, com.aspose.drawing.internal.io.BoolFlags[] modifiers) {
        if (name == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("name");
        }

        if (argumentTypes == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("types");
        }

        return createMethod(name, bindingAttr, binder, returnType, argumentTypes, modifiers);
    }

    /**
     * Central lookup for every PropertyMember overload above. The name is never null when it is
     * reached from them, and the argument types are null only on the name-only and return-type
     * paths.
     */
    protected abstract com.aspose.drawing.internal.io.PropertyMember createMethod(String name, int bindingAttr, com.aspose.drawing.internal.io.MemberFactory binder, RuntimeType returnType, RuntimeType[] argumentTypes, com.aspose.drawing.internal.io.BoolFlags[] modifiers);

    @Override
    public abstract com.aspose.drawing.internal.io.PropertyMember[] getConstructors(int bindingAttr);

    public com.aspose.drawing.internal.io.PropertyMember[] getMethods() {
        // Binding value 28, the same call that getProperties makes.
        return getConstructors(28);
    }

    public RuntimeType[] getAllInterfaces() {
        // Uses findInterfaces with binding value 28, which is separate from the abstract
        // getInterfaces that filterMethods uses.
        return findInterfaces(28);
    }

    public abstract RuntimeType[] findInterfaces(int bindingAttr);

    public RuntimeType getInterface(String name) {
        return findInterface(name, 28);
    }

    public abstract RuntimeType findInterface(String name, int bindingAttr);

    public com.aspose.drawing.internal.io.MemberBase[] getMembers(String name) {
        return getMembers(name, 28);
    }

    @Override
    public com.aspose.drawing.internal.io.MemberBase[] getMembers(String name, int bindingAttr) {
        // Kind mask 191 is 128+32+16+8+4+2+1, which sets every bit from 0 to 7 except 64.
        // findMembersByNameAndKind throws at this level, so this call fails unless a subclass
        // overrides it.
        return findMembersByNameAndKind(name, 191, bindingAttr);
    }

    public com.aspose.drawing.internal.io.MemberBase[] findMembersByNameAndKind(String name, int kindMask, int bindingAttr) {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Derived classes must provide an implementation.");
    }

    public com.aspose.drawing.internal.io.MemberBase[] getAllMembers() {
        // Binding value 28, the same default that the other no-argument lookups use.
        return getMembers(28);
    }

    @Override
    public abstract com.aspose.drawing.internal.io.MemberBase[] getMembers(int bindingAttr);

    public Object invokeMember(String name, int invokeAttr, com.aspose.drawing.internal.io.MemberFactory binder, Object target, Object[] args)
    {
        // Both convenience forms pass null for the fields they do not take, such as modifiers and
        // named parameters, to the abstract eight-argument overload.
        return invokeMemberWithBinder(name, invokeAttr, binder, target, args, null, null, null);
    }

    public Object invokeMemberWithBinder(String name, int invokeAttr, com.aspose.drawing.internal.io.MemberFactory binder, Object target, Object[] args, com.aspose.drawing.internal.globalization.Culture culture)
    {
        return invokeMemberWithBinder(name, invokeAttr, binder, target, args, null, culture, null);
    }

    @Override
    public abstract Object invokeMemberWithBinder(String name, int invokeAttr, com.aspose.drawing.internal.io.MemberFactory binder, Object target, Object[] args, com.aspose.drawing.internal.io.BoolFlags[] modifiers, com.aspose.drawing.internal.globalization.Culture culture, String[] namedParameters);

    public com.aspose.drawing.internal.io.MemberBase[] getAllMembersChecked() {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public RuntimeType[] getGenericParameterConstraints() {
        // Both paths throw at this level. isGenericParameter is false here, so callers get the
        // message unless a subclass overrides both methods.
        if (!isGenericParameter()) {
            throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException("Method may only be called on a Type for which Type.IsGenericParameter is true.");
        }

        throw new com.aspose.drawing.internal.Exceptions.InvalidOperationException();
    }

    public RuntimeType makeGenericType(RuntimeType[] typeArguments) {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Derived classes must provide an implementation.");
    }

    /**
     * isAssignableTo compares the results of this method when both types are generic.
     */
    public abstract RuntimeType getArrayElementType();

    public RuntimeType[] getGenericArguments() {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Derived classes must provide an implementation.");
    }

    public RuntimeType getGenericTypeDefinition() {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Derived classes must provide an implementation.");
    }

    /**
     * Determines whether the current type derives from the specified type.
     */
    public boolean isAssignableFrom(RuntimeType t) {
        // Rejects null with the parameter name "type". The walk starts at getBaseType, not at this
        // type, so the result is strict: A.isAssignableFrom(A) is false. The fallback after the
        // loop returns true when t is the Object type and this type is not, even when the chain
        // does not reach Object.
        if (t == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("type");
        }

        for (RuntimeType tmp = getBaseType(); tmp != null; tmp = tmp.getBaseType()) {
            if (tmp.hasSameJavaClass(t)) {
                return true;
            }
        }

        // Note: interfaces are not examined.
        return t.hasSameJavaClass(com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object.class)) && !t.hasSameJavaClass(this);
    }

    /**
     * Determines whether the specified object is an instance of the current type.
     */
    public boolean isInstanceOf(Object o) {
        // o must be non-null, because o.getClass() is called without a check and would throw
        // NullPointerException.
        RuntimeType objectClassType = com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(o.getClass());
        // For top-level types the walk starts at the object's own class, so an instance of exactly
        // this class matches. For example, for a Circle object the walk goes Circle, then Shape,
        // and so on, and matches a Shape type. For nested types the object's type must declare a
        // nested type with this type's getName().
        if (isTopLevelType()) {
            for (RuntimeType t = objectClassType; t != null; t = t.getBaseType()) {
                if (t.hasSameJavaClass(this)) {
                    return true;
                }
            }
        } else if (isNestedType()) {
            return objectClassType.getNestedTypeByName(getName()) != null;
        }

        return false;
    }

    /**
     * Determines whether an instance of the current type can be assigned to an
     * instance of a specified type.
     */
    public boolean isAssignableTo(RuntimeType type) {
        // Returns false for null instead of throwing. Each later test runs only if the earlier
        // ones failed.
        if (type == null) {
            return false;
        }

        if (type.hasSameJavaClass(this)) {
            return true;
        }

        // By the base-chain walk in isAssignableFrom, this holds when this type is a strict
        // ancestor of type, or when this is the Object type and type is not.
        if (type.isAssignableFrom(this)) {
            return true;
        }

        if (this.isNestedType() && type.getNestedTypeByName(getName()) != null) {
            return true;
        }

        // The && chain short-circuits, so getArrayElementType and getTypeIdentity are called only
        // for pairs that are both generic. The identity call throws unless a subclass overrides
        // it.
        if (type.isGenericType()
                && this.isGenericType()
                && type.getArrayElementType().hasSameJavaClass(getArrayElementType())
                && type.getTypeIdentity() == getTypeIdentity()) {
            return true;
        }

        return false;
    }


    @Override
    public String toString() {
        return getName2();
    }

    @Override
    public boolean equals(Object o) {
        // Two distinct RuntimeType objects are equal when they wrap the same Java Class. Anything
        // that is not a RuntimeType, including null, is unequal.
        return (o instanceof RuntimeType) && hasSameJavaClass((RuntimeType) o);
    }

    /**
     * Tells whether this type derives from the type, which must be a strict base of it.
     */
    public boolean isSubclassOf(RuntimeType c) {
        // Uses equals, so the comparison is by Java class. For a chain C -> B -> Object,
        // C.isSubclassOf(B) is true and C.isSubclassOf(C) is false.
        if (c == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("c");
        }
        for (RuntimeType t = getBaseType(); t != null; t = t.getBaseType()) {
            if (t.equals(c)) {
                return true;
            }
        }
        return false;
    }

    public boolean isEqualTo(RuntimeType t) {
        return equals(t);
    }

    public boolean hasSameJavaClass(RuntimeType t) {
        // t must be non-null, because t.getJavaClass() is called without a check.
        return getJavaClass().equals(t.getJavaClass());
    }

    public static boolean isDifferentType(RuntimeType t1, RuntimeType t2) {
        return !isSameType(t1, t2);
    }

    public static boolean isSameType(RuntimeType t1, RuntimeType t2) {
        // Two nulls, or the same reference, count as the same type. Exactly one null gives false.
        // Otherwise the Java classes decide.
        if (t1 == t2) {
            return true;
        }

        if (t1 != null && t2 != null) {
            if (t1.hasSameJavaClass(t2)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Uses the hash of the type from getType when that is a different object, and otherwise
        // falls back to the superclass hashCode.
        RuntimeType t = getType();
        if (t != this) {
            return t.hashCode();
        }

        return super.hashCode();
    }

    public static RuntimeType getTypeFromNameWithOptions(String typeName, boolean throwOnError, boolean ignoreCase) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * Tries Class.forName on the full string first. On ClassNotFoundException it keeps only the
     * text before the first comma, maps known names, and tries again. For example, "System.Int32,
     * Lib" fails the first lookup, becomes "System.Int32", maps to "java.lang.Integer", and
     * resolves. Only ClassNotFoundException is caught, so other errors from Class.forName
     * propagate.
     */
    public static RuntimeType getTypeByName(String typeName, boolean throwOnError) {
        try {
            return com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Class.forName(typeName));
        } catch (ClassNotFoundException e) {
            try {
                String[] tmp_names = StringFormatter.split(typeName, ',');
                String name = mapJavaTypeName(tmp_names[0]);

                ValueHolder<Class> refType = new ValueHolder<Class>(null);
                Class cls = null;

                // Class.forName does not accept source-style array names such as "int[]", so those
                // names are resolved through the fixed table. Unlisted "[]" names still go to
                // Class.forName, which then fails into the second catch.
                if (StringFormatter.endsWith(name, "[]")) {
                    if (!matchArrayType(name, refType)) {
                        cls = Class.forName(name);
                    } else {
                        cls = refType.value;
                    }
                } else {
                    cls = Class.forName(name);
                }

                return com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(cls);
            } catch (ClassNotFoundException tNotFound) {
                // Errors are reported as TypeLoadException with the original full name, not the
                // mapped one. Without throwOnError the caller gets null.
                if (throwOnError) {
                    throw new TypeLoadException(StringFormatter.format("Type '{0}' is not found", new Object[]{typeName}));
                }

                return null;
            }
        }

    }


    public static RuntimeType getTypeWithOptions(String typeName, boolean throwOnError, boolean ignoreCase) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * Case-sensitive exact match against 17 one-dimensional names. "int[][]" and "String[]" do not
     * match. On a match it fills the holder and returns true. Otherwise it leaves the holder
     * untouched and returns false.
     */
    private static boolean matchArrayType(String typeName, ValueHolder<Class> refType) {
        boolean ret = true;

        if (StringFormatter.areEqual(typeName, "byte[]")) refType.value = byte[].class;
        else if (StringFormatter.areEqual(typeName, "Byte[]")) refType.value = Byte[].class;

        else if (StringFormatter.areEqual(typeName, "boolean[]")) refType.value = boolean[].class;
        else if (StringFormatter.areEqual(typeName, "Boolean[]")) refType.value = Boolean[].class;

        else if (StringFormatter.areEqual(typeName, "char[]")) refType.value = char[].class;
        else if (StringFormatter.areEqual(typeName, "Character[]")) refType.value = Character[].class;

        else if (StringFormatter.areEqual(typeName, "short[]")) refType.value = short[].class;
        else if (StringFormatter.areEqual(typeName, "Short[]")) refType.value = Short[].class;

        else if (StringFormatter.areEqual(typeName, "int[]")) refType.value = int[].class;
        else if (StringFormatter.areEqual(typeName, "Integer[]")) refType.value = Integer[].class;

        else if (StringFormatter.areEqual(typeName, "long[]")) refType.value = long[].class;
        else if (StringFormatter.areEqual(typeName, "Long[]")) refType.value = Long[].class;

        else if (StringFormatter.areEqual(typeName, "float[]")) refType.value = float[].class;
        else if (StringFormatter.areEqual(typeName, "Float[]")) refType.value = Float[].class;

        else if (StringFormatter.areEqual(typeName, "double[]")) refType.value = double[].class;
        else if (StringFormatter.areEqual(typeName, "Double[]")) refType.value = Double[].class;

        else if (StringFormatter.areEqual(typeName, "Object[]")) refType.value = Object[].class;
        else ret = false;

        return ret;
    }

    /**
     * Eleven exact names map to java.lang wrapper classes, and "System.Byte" and "System.SByte"
     * both map to java.lang.Byte. Any other name starting with "System." keeps its whole text
     * behind a fixed package prefix, so "System.Int32[]" takes that branch rather than the table.
     * Names without that prefix pass through unchanged.
     */
    private static String mapJavaTypeName(String name) {
        if (name.equals("System.String")) {
            return "java.lang.String";
        } else if (name.equals("System.Boolean")) {
            return "java.lang.Boolean";
        } else if (name.equals("System.Byte") || name.equals("System.SByte")) {
            return "java.lang.Byte";
        } else if (name.equals("System.Char")) {
            return "java.lang.Character";
        } else if (name.equals("System.Double")) {
            return "java.lang.Double";
        } else if (name.equals("System.Single")) {
            return "java.lang.Float";
        } else if (name.equals("System.Int32")) {
            return "java.lang.Integer";
        } else if (name.equals("System.Int64")) {
            return "java.lang.Long";
        } else if (name.equals("System.Int16")) {
            return "java.lang.Short";
        } else if (name.equals("System.Object")) {
            return "java.lang.Object";
        } else if (name.startsWith("System.")) {
            return "com.aspose.tmp.ms." + name;
        }

        return name;
    }

    public static RuntimeType getTypeOrNull(String typeName) {
        // Calls getTypeByName with throwOnError false, so an unresolved name yields null instead
        // of a TypeLoadException.
        return getTypeByName(typeName, false);
    }

    public static RuntimeType getTypeFromName(String assemblyQualifiedName) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromLoader(String typeName, boolean throwOnError) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromAssembly(String typeName, String assemblyName) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromAssemblyChecked(String typeName, String assemblyName, boolean throwOnError) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * The descriptor-based lookups, like the name-with-options and assembly lookups above, throw
     * NotImplementedException at this level.
     */
    public static RuntimeType getTypeFromDescriptor(TypeHandle ptr) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromDescriptorOrNull(TypeHandle ptr, boolean ignoreCase) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromDescriptorNamed(TypeHandle handle, String typeName) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    public static RuntimeType getTypeFromDescriptorNamedChecked(TypeHandle handle, String typeName, boolean throwOnError) {
        throw new com.aspose.drawing.internal.Exceptions.NotImplementedException();
    }

    /**
     * A null type gives 0. Any other type gives the code chosen by computeTypeCode.
     */
    public static int getTypeCode(RuntimeType type) {
        if (type == null) {
            return 0;
        }

        return type.computeTypeCode();
    }

    /**
     * Boxed and primitive forms share a code, so int.class and Integer.class both give 9. Class
     * objects are compared with equals, so the order of the tests does not change the result.
     * Anything unlisted, including Object and arrays, gives 1.
     */
    int computeTypeCode() {

        Class cls = getJavaClass();

        if (cls.equals(Boolean.class) || cls.equals(boolean.class)) {
            return 3;
        }

        if (cls.equals(Character.class) || cls.equals(char.class)) {
            return 4;
        }

        if (cls.equals(Byte.class) || cls.equals(byte.class)) {
            return 6;
        }

        if (cls.equals(Short.class) || cls.equals(short.class)) {
            return 7;
        }

        if (cls.equals(Integer.class) || cls.equals(int.class)) {
            return 9;
        }

        if (cls.equals(UInt64.class)) {
            return 12;
        }

        if (cls.equals(Long.class) || cls.equals(long.class)) {
            return 11;
        }

        if (cls.equals(Decimal.class)) {
            return 15;
        }

        if (cls.equals(Double.class) || cls.equals(double.class)) {
            return 14;
        }

        if (cls.equals(Float.class) || cls.equals(float.class)) {
            return 13;
        }

        if (cls.equals(DateTimeValue.class)) {
            return 16;
        }

        if (cls.equals(String.class)) {
            return 18;
        }

        return 1;
    }

    /**
     * A null array throws ArgumentNullException named "args". A null element throws one without a
     * name, before any later element is typed. An empty array gives an empty result.
     */
    public static RuntimeType[] getTypesOf(Object[] args) {
        if (args == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("args");
        }

        RuntimeType[] types = new RuntimeType[args.length];

        for (int i = 0; i < types.length; ++i) {
            if (args[i] == null) {
                throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException();
            }

            types[i] = ObjectUtils.getType(args[i]);
        }

        return types;
    }


    /**
     * Shared zero-length array that getDefaultConstructor uses as its empty parameter list.
     */
    public static RuntimeType[] emptyTypeArray = new RuntimeType[0];
    /**
     * Declared as Object but holds the RuntimeType for java.lang.Object. isSerializable compares
     * against it through equals.
     */
    public static final Object objectType = com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Object.class);

    public static final Object classType = com.aspose.drawing.internal.arrays4.TypeHelper.typeOf(Class.class);

    public void setDeclaringType(RuntimeType value) {
        throw new com.aspose.drawing.internal.Exceptions.NotSupportedException("Derived classes must provide an implementation.");
    }

    public static MemberFactory getDefaultBinder() {
        if (defaultBinder == null) {
            defaultBinder = new DefaultBinder();
        }

        return defaultBinder;
    }

    /**
     * Despite the name, this filters getInterfaces(). Matches are packed into a scratch array and
     * then trimmed. When every interface passes, including the empty case, the array from
     * getInterfaces itself is returned uncopied. For example, 3 interfaces with 2 matches give a
     * new array of length 2.
     */
    public RuntimeType[] filterMethods(TypePredicate filter, Object filterCriteria) {
        if (filter == null) {
            throw new com.aspose.drawing.internal.Exceptions.ArgumentNullException("filter");
        }
        int count = 0;

        RuntimeType[] types = getInterfaces();
        RuntimeType[] results = new RuntimeType[types.length];

        for (int i = 0; i < types.length; ++i) {
            if (filter.invoke(types[i], filterCriteria)) {
                results[count++] = types[i];
            }
        }

        if (count == types.length) {
            return types;
        }

        RuntimeType[] ret = new RuntimeType[count];
        System.arraycopy(results, 0, ret, 0, count);
        return ret;
    }

    /**
     * Each bit of memberType adds one group, in this order: 8 getMethods, 1 findConstructors, 4
     * getFields, 16 getConstructors, 2 nested types and 128 findInterfaces. Bits 32 and 64 add
     * nothing. A null filter accepts every member. For example, memberType 9 yields the methods
     * first, then the constructors.
     */
    public com.aspose.drawing.internal.io.MemberBase[] findMembers(int memberType, int bindingAttr, MemberFilter filter, Object filterCriteria)
    {
        int n = 0;
        List list = new List();

        if ((memberType & 8) != 0)
        {
            com.aspose.drawing.internal.io.MethodMember[] fieldInfos = getMethods(bindingAttr);
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 1) != 0)
        {
            ConstructorInvoker[] fieldInfos = findConstructors(bindingAttr);
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 4) != 0)
        {
            com.aspose.drawing.internal.io.FieldMember[] fieldInfos = getFields(bindingAttr);
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 16) != 0)
        {
            com.aspose.drawing.internal.io.PropertyMember[] fieldInfos = getConstructors(bindingAttr);
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 2) != 0)
        {
            // getNestedTypes always uses binding value 28, so bindingAttr does not affect the
            // nested-type group.
            com.aspose.drawing.internal.io.PropertyBase[] fieldInfos = getNestedTypes();
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        if ((memberType & 128) != 0)
        {
            RuntimeType[] fieldInfos = findInterfaces(bindingAttr);
            for (int i = 0; i < fieldInfos.length; ++i)
            {
                if (filter == null || filter.invoke(fieldInfos[i], filterCriteria))
                {
                    list.addItem(fieldInfos[i]);
                }
            }
        }

        return (MemberBase[]) list.toArray(new MemberBase[0]);
    }
}

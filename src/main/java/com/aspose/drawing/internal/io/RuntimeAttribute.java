/*
 * Exposes a Java class as a RuntimeType whose constructors, methods, fields, properties, events,
 * interfaces and nested types come from one MemberFinder, built on first use. The private select
 * helpers filter the finder's results by visibility, static or instance, and whether the member is
 * declared in this class, as the binding flags ask. Lookups that carry parameter, index or return
 * types hand the candidates to a binder, either the one given or the default.
 * invokeMemberWithBinder combines selection and binding to call a method, or to get or set a field
 * or property, by name.
 */
package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.MissingMemberException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.system.collections.Generic.List;

import java.lang.annotation.Annotation;
import java.lang.reflect.Modifier;

/**
 * The type of a Java class: its members are found by {@link MemberFinder} and chosen with binding
 * flags, 1 ignore case, 2 declared only, 4 instance, 8 static, 16 public, 32 non-public. A lookup
 * by name returns the first member of that name that the flags select.
 */
public class RuntimeAttribute extends RuntimeType
{
    private static final int IGNORE_CASE = 1;
    private static final int DECLARED_ONLY = 2;
    private static final int INSTANCE = 4;
    private static final int STATIC = 8;
    private static final int PUBLIC = 16;
    private static final int NON_PUBLIC = 32;
    /**
     * These upper bits are not used by selects; they tell invokeMemberWithBinder which kind of
     * access to perform.
     */
    private static final int INVOKE_METHOD = 0x100;
    private static final int GET_FIELD = 0x400;
    private static final int SET_FIELD = 0x800;
    private static final int GET_PROPERTY = 0x1000;
    private static final int SET_PROPERTY = 0x2000;

    private final Class<?> javaClass;
    /**
     * Null until finder() first builds it; every later lookup reuses the same finder.
     */
    private MemberFinder finder;

    public RuntimeAttribute(Class<?> javaClass)
    {
        if (javaClass == null)
        {
            throw new ArgumentNullException("javaClass");
        }
        this.javaClass = javaClass;
    }

    /**
     * @return the binding flags that select a member: public or non-public, static or instance,
     *     and declared only when the member is not inherited.
     */
    public static int toBindingFlags(boolean isPublic, boolean isInherited, boolean isStatic)
    {
        // Example: a public, non-inherited, instance member gives 16 | 4 | 2 = 22.
        return (isPublic ? PUBLIC : NON_PUBLIC) | (isStatic ? STATIC : INSTANCE) | (isInherited ? 0 : DECLARED_ONLY);
    }

    /**
     * @return the method attributes: public (6) or private (1), virtual (0x40), static (0x10).
     */
    public static int computeAttributes(boolean isPublic, boolean isVirtual, boolean isStatic)
    {
        // Example: a public virtual instance method gives 6 | 0x40 = 0x46.
        return (isPublic ? MethodAttributes.Public : MethodAttributes.Private)
                | (isVirtual ? MethodAttributes.Virtual : 0)
                | (isStatic ? MethodAttributes.Static : 0);
    }

    /**
     * @return the member that owns this type as a generic parameter; a type made from a Java
     *     class is never one, so {@code null}.
     */
    public MemberBase getOwner()
    {
        return null;
    }

    @Override
    public Class getJavaClass()
    {
        return javaClass;
    }

    @Override
    public ResourceLoader getModule()
    {
        return ResourceLoader.getInstance();
    }

    @Override
    public String getName2()
    {
        return javaClass.getSimpleName();
    }

    @Override
    public String getName()
    {
        return getName2();
    }

    @Override
    public String getFullName()
    {
        return javaClass.getName();
    }

    /**
     * @return the type attributes: public (1), interface (0x20), abstract (0x80), sealed (0x100).
     */
    @Override
    protected int getAttributeBits()
    {
        int modifiers = javaClass.getModifiers();
        // Java marks every interface abstract, so a public interface gives 1 | 0x20 | 0x80 = 0xA1,
        // and a public final class gives 0x101.
        return (Modifier.isPublic(modifiers) ? 1 : 0)
                | (javaClass.isInterface() ? 0x20 : 0)
                | (Modifier.isAbstract(modifiers) ? 0x80 : 0)
                | (Modifier.isFinal(modifiers) ? 0x100 : 0);
    }

    @Override
    public RuntimeType getBaseType()
    {
        // getSuperclass is null for Object, interfaces, primitives and void, so those have no base
        // type.
        Class<?> base = javaClass.getSuperclass();
        return base == null ? null : RuntimeTypeCache.getRuntimeType(base);
    }

    @Override
    protected boolean isGenericTypeInternal()
    {
        // Any class that declares type parameters counts as generic, and also as a type definition
        // and as having a generic definition.
        return javaClass.getTypeParameters().length > 0;
    }

    @Override
    protected boolean isTypeDefinitionLikeInternal()
    {
        return isGenericTypeInternal();
    }

    @Override
    protected boolean hasGenericDefinitionInternal()
    {
        return isGenericTypeInternal();
    }

    @Override
    public boolean isArrayInternal()
    {
        return javaClass.isArray();
    }

    @Override
    public RuntimeType getType()
    {
        return this;
    }

    @Override
    public RuntimeType getArrayElementType()
    {
        // getComponentType is null for a class that is not an array, so such a class has no
        // element type.
        Class<?> element = javaClass.getComponentType();
        return element == null ? null : RuntimeTypeCache.getRuntimeType(element);
    }

    @Override
    protected ConstructorInvoker createConstructor(int bindingAttr, MemberFactory binder, int callConvention,
                                                   RuntimeType[] types, BoolFlags[] modifiers)
    {
        // With the default binder the parameter types must match exactly, and a null types array
        // finds nothing.
        ConstructorInvoker[] constructors = findConstructors(bindingAttr);
        return (ConstructorInvoker) binderOf(binder).resolveMethod(bindingAttr, constructors, types, modifiers);
    }

    @Override
    public ConstructorInvoker[] findConstructors(int bindingAttr)
    {
        List<ConstructorInvoker> result = new List<ConstructorInvoker>();
        // Constructors are passed true for declared-here, so DECLARED_ONLY never filters them out.
        for (RuntimeConstructor constructor : finder().findConstructors(nameMode(bindingAttr), null))
        {
            if (selects(bindingAttr, constructor.isPublic(), constructor.isStatic(), true))
            {
                result.addItem(constructor);
            }
        }
        return result.toArray(new ConstructorInvoker[0]);
    }

    /**
     * @return the method of the name whose parameters are of the types (any if none are given).
     */
    @Override
    protected MethodMember getField(String name, int bindingAttr, MemberFactory binder, int callConvention,
                                    RuntimeType[] types, BoolFlags[] modifiers)
    {
        MethodMember[] methods = selectMethods(name, bindingAttr);
        if (methods.length == 0)
        {
            return null;
        }
        // Without types, the first method of the name in finder order is returned, even when
        // several overloads exist.
        if (types == null)
        {
            return methods[0];
        }
        // DefaultBinder requires each parameter type to equal the given one, so a subtype finds no
        // match and null comes back.
        return (MethodMember) binderOf(binder).resolveMethod(bindingAttr, methods, types, modifiers);
    }

    @Override
    public MethodMember[] getMethods(int bindingAttr)
    {
        return selectMethods(null, bindingAttr);
    }

    /**
     * @return the field of the name, or {@code null}.
     */
    @Override
    public FieldMember getPropertyByName(String name, int bindingAttr)
    {
        FieldMember[] fields = selectFields(name, bindingAttr);
        return fields.length == 0 ? null : fields[0];
    }

    @Override
    public FieldMember[] getFields(int bindingAttr)
    {
        return selectFields(null, bindingAttr);
    }

    /**
     * @return the nested type of the name, or {@code null}.
     */
    @Override
    public RuntimeType findNestedType(String fullName, boolean ignoreCase)
    {
        // Only the ignore-case choice is applied; the first nested type the finder yields is
        // returned.
        for (RuntimeAttribute type : finder().findNestedTypes(ignoreCase ? 2 : 1, fullName))
        {
            return type;
        }
        return null;
    }

    @Override
    public RuntimeType[] getInterfaces()
    {
        // findInterfaces uses the flags only for the name mode, so the visibility and kind bits
        // passed here do not filter anything.
        return findInterfaces(PUBLIC | NON_PUBLIC | STATIC | INSTANCE);
    }

    /**
     * @return the event of the name, or {@code null}.
     */
    @Override
    public PropertyBase findNestedTypeWithFlags(String fullName, int bindingAttr)
    {
        // Events are not filtered by visibility or kind; only the ignore-case bit matters.
        for (RuntimeProperty event : finder().findEvents(nameMode(bindingAttr), fullName))
        {
            return event;
        }
        return null;
    }

    @Override
    public PropertyBase[] findNestedTypesByFlags(int bindingAttr)
    {
        return finder().findEvents(nameMode(bindingAttr), null).toArray(new PropertyBase[0]);
    }

    /**
     * @return the property of the name, of the return type and index types where given.
     */
    @Override
    protected PropertyMember createMethod(String name, int bindingAttr, MemberFactory binder, RuntimeType returnType,
                                          RuntimeType[] argumentTypes, BoolFlags[] modifiers)
    {
        PropertyMember[] properties = selectProperties(name, bindingAttr);
        if (properties.length == 0)
        {
            return null;
        }
        // With neither a return type nor index types the first property wins; otherwise
        // DefaultBinder treats whichever of the two is null as matching anything.
        if (returnType == null && argumentTypes == null)
        {
            return properties[0];
        }
        return binderOf(binder).resolveProperty(bindingAttr, properties, returnType, argumentTypes, modifiers);
    }

    @Override
    public PropertyMember[] getConstructors(int bindingAttr)
    {
        return selectProperties(null, bindingAttr);
    }

    @Override
    public RuntimeType[] findInterfaces(int bindingAttr)
    {
        return finder().findInterfaces(nameMode(bindingAttr), null).toArray(new RuntimeType[0]);
    }

    /**
     * @return the interface of the name, or {@code null}.
     */
    @Override
    public RuntimeType findInterface(String name, int bindingAttr)
    {
        for (RuntimeAttribute type : finder().findInterfaces(nameMode(bindingAttr), name))
        {
            return type;
        }
        return null;
    }

    /**
     * @return the constructors, methods, fields and properties that the flags select.
     */
    @Override
    public MemberBase[] getMembers(int bindingAttr)
    {
        // The order is constructors, methods, fields, then properties; events, interfaces and
        // nested types are left out.
        List<MemberBase> members = new List<MemberBase>();
        for (MemberBase member : findConstructors(bindingAttr))
        {
            members.addItem(member);
        }
        for (MemberBase member : getMethods(bindingAttr))
        {
            members.addItem(member);
        }
        for (MemberBase member : getFields(bindingAttr))
        {
            members.addItem(member);
        }
        for (MemberBase member : getConstructors(bindingAttr))
        {
            members.addItem(member);
        }
        return members.toArray(new MemberBase[0]);
    }

    /**
     * Calls the method of the name that takes the arguments, or gets or sets the field or
     * property of the name, as the invoke flags ask.
     */
    @Override
    public Object invokeMemberWithBinder(String name, int invokeAttr, MemberFactory binder, Object target, Object[] args,
                                         BoolFlags[] modifiers, Culture culture, String[] namedParameters)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        Object[] arguments = args == null ? new Object[0] : args;
        // Missing flag groups are filled in: with no static or instance bit both are searched, and
        // with no visibility bit only public members are. Example: 0x100 becomes 0x100 | 8 | 4 |
        // 16 = 0x11C.
        int lookup = invokeAttr | ((invokeAttr & (STATIC | INSTANCE)) == 0 ? STATIC | INSTANCE : 0)
                | ((invokeAttr & (PUBLIC | NON_PUBLIC)) == 0 ? PUBLIC : 0);
        MemberFactory chosen = binderOf(binder);
        // A method call takes precedence, so the field and property branches are skipped. A binder
        // that finds no method decides the outcome; DefaultBinder throws MissingMethodException.
        if ((invokeAttr & INVOKE_METHOD) != 0)
        {
            ExecutableMember method = chosen.bindMethod(lookup, selectMethods(name, lookup), new Object[][] {arguments},
                    modifiers, culture, namedParameters, new Object[1]);
            return method.invoke(target, invokeAttr, chosen, arguments, culture);
        }
        if ((invokeAttr & (GET_FIELD | SET_FIELD)) != 0)
        {
            FieldMember[] fields = selectFields(name, lookup);
            if (fields.length > 0)
            {
                // Setting uses arguments[0] as the value, so an empty argument array throws
                // ArrayIndexOutOfBoundsException.
                if ((invokeAttr & SET_FIELD) != 0)
                {
                    FieldMember field = chosen.bindToField(lookup, fields, arguments[0], culture);
                    field.setValueInternal(target, arguments[0], invokeAttr, chosen, culture);
                    return null;
                }
                // A field get reads the first field of the name and ignores any arguments.
                return fields[0].getValue(target);
            }
        }
        if ((invokeAttr & (GET_PROPERTY | SET_PROPERTY)) != 0)
        {
            PropertyMember[] properties = selectProperties(name, lookup);
            if (properties.length > 0)
            {
                if ((invokeAttr & SET_PROPERTY) != 0)
                {
                    // The last argument is the value and the ones before it form the index: {2,
                    // "x"} gives index {2} and value "x". With only a value, null is passed as the
                    // index, and an empty argument array throws NegativeArraySizeException.
                    Object[] index = new Object[arguments.length - 1];
                    System.arraycopy(arguments, 0, index, 0, index.length);
                    properties[0].setValue(target, arguments[arguments.length - 1], invokeAttr, chosen,
                            index.length == 0 ? null : index, culture);
                    return null;
                }
                // A property get passes all the arguments as the index, or null when there are
                // none.
                return properties[0].invoke(target, invokeAttr, chosen, arguments.length == 0 ? null : arguments, culture);
            }
        }
        // Reached when no access bit is set, or when no field or property of the name passes
        // selection.
        throw new MissingMemberException(getFullName(), name);
    }

    @Override
    public RuntimeType getReflectedType()
    {
        return this;
    }

    @Override
    public AssemblyInfo getAssembly()
    {
        return null;
    }

    @Override
    public boolean isAttributeDefined(RuntimeType attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException("attributeType");
        }
        return CustomAttributes.hasCustomAttributes(this, attributeType, inherit);
    }

    @Override
    public Object[] getCustomAttributes(boolean inherit)
    {
        // Passing the type of Object asks for attributes of any type.
        return CustomAttributes.getCustomAttributes(this, RuntimeTypeCache.getRuntimeType(Object.class), inherit);
    }

    @Override
    public Object[] getCustomAttributes(RuntimeType attributeType, boolean inherit)
    {
        if (attributeType == null)
        {
            throw new ArgumentNullException("attributeType");
        }
        return CustomAttributes.getCustomAttributes(this, attributeType, inherit);
    }

    @Override
    public Annotation[] getAnnotations()
    {
        return javaClass.getAnnotations();
    }

    private MemberFinder finder()
    {
        if (finder == null)
        {
            finder = new MemberFinder(javaClass);
        }
        return finder;
    }

    private MethodMember[] selectMethods(String name, int bindingAttr)
    {
        List<MethodMember> result = new List<MethodMember>();
        for (JavaMethod method : finder().findMethods(nameMode(bindingAttr), name))
        {
            // declaredHere compares the method's declaring class with this class, so DECLARED_ONLY
            // drops methods that come from superclasses or interfaces.
            if (selects(bindingAttr, method.isPublic(), method.isStatic(), declaredHere(method.getReflectedMethod().getDeclaringClass())))
            {
                result.addItem(method);
            }
        }
        return result.toArray(new MethodMember[0]);
    }

    private FieldMember[] selectFields(String name, int bindingAttr)
    {
        List<FieldMember> result = new List<FieldMember>();
        for (RuntimeField field : finder().findFields(nameMode(bindingAttr), name))
        {
            if (selects(bindingAttr, field.isPublic(), field.isStatic(), declaredHere(field.getField().getDeclaringClass())))
            {
                result.addItem(field);
            }
        }
        return result.toArray(new FieldMember[0]);
    }

    private PropertyMember[] selectProperties(String name, int bindingAttr)
    {
        List<PropertyMember> result = new List<PropertyMember>();
        for (JavaProperty property : finder().findProperties(nameMode(bindingAttr), name))
        {
            // getModifiers gives the accessor's method attribute flags: 6 public, 0x10 static.
            int attributes = property.getModifiers();
            // Example: attributes 0x16 give (0x16 & 7) == 6, so public, and the 0x10 bit, so
            // static. Properties are always passed as declared here.
            if (selects(bindingAttr, (attributes & 7) == 6, (attributes & 0x10) != 0, true))
            {
                result.addItem(property);
            }
        }
        return result.toArray(new PropertyMember[0]);
    }

    private boolean declaredHere(Class<?> declaringClass)
    {
        return declaringClass == javaClass;
    }

    /**
     * @return whether the flags select a member of that visibility and kind.
     */
    private static boolean selects(int bindingAttr, boolean isPublic, boolean isStatic, boolean isDeclaredHere)
    {
        // Example: flags 22 (public, instance, declared only) select a public instance member of
        // this class, but not a non-public one or an inherited one.
        boolean visible = isPublic ? (bindingAttr & PUBLIC) != 0 : (bindingAttr & NON_PUBLIC) != 0;
        boolean kind = isStatic ? (bindingAttr & STATIC) != 0 : (bindingAttr & INSTANCE) != 0;
        return visible && kind && (isDeclaredHere || (bindingAttr & DECLARED_ONLY) == 0);
    }

    /**
     * @return the name match of {@link MemberFinder}: 2 ignores case, 1 matches exactly.
     */
    private static int nameMode(int bindingAttr)
    {
        // Only bit 1 is read; all other flags leave the name match exact.
        return (bindingAttr & IGNORE_CASE) != 0 ? 2 : 1;
    }

    private static MemberFactory binderOf(MemberFactory binder)
    {
        // Null falls back to the default binder, so callers may always pass null.
        return binder != null ? binder : getDefaultBinder();
    }
}

package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.uri.RuntimeType;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;

/**
 * <p>
 * Provides information about, and access to, a constructor for a
 * class or value type.
 *
 */
public abstract class ConstructorInvoker  extends ExecutableMember 
{
    /**
     * Only subclasses can be created; use fromConstructor to wrap a java.lang.reflect.Constructor.
     */
    protected ConstructorInvoker() 
    {
    }

    public abstract Constructor getConstructor();

    /**
     * <p>
     * Gets the kind of this member.
     *
     * @return Always 1 for constructors.
     */
    @Override
    public int getMemberKind()
    {
        // The member kind value for constructors is always 1.
        return 1;
    }

    /**
     * <p>
     * Not supported for constructors.
     *
     * @throws NotImplementedException always.
     */
    @Override
    public RuntimeType getType3()
    {
        throw new NotImplementedException();
    }
    /**
     * <p>
     * Invokes the constructor reflected by this instance with the given
     * arguments.
     *
     * @param parameters An array of arguments to pass to the constructor.
     * @return The result of the invocation.
     */
    public Object invoke(Object[] parameters)
    {
        // Shorthand for the full overload with no invoke flags, binder or culture.
        return invoke(0, null, parameters, null);
    }

    public abstract Object invoke(int invokeAttr, MemberFactory binder, Object[] parameters, Culture culture);

    /**
     * <p>
     * Returns a constructor invoker instance representing a constructor for a class or value type.
     * </p>
     *
     * @param constructor A constructor for a class or value type.
     * @return An instance of <c>ConstructorInvoker</c> for the constructor represented by <paramref name="constructor"/>.
     */
    public static ConstructorInvoker fromConstructor(Constructor constructor)
    {
        // Only the public and static modifiers affect the computed attributes; the middle argument
        // is always false.
        int modifiers = constructor.getModifiers();
        int attributes = RuntimeAttribute.computeAttributes(Modifier.isPublic(modifiers), false, Modifier.isStatic(modifiers));
        return new RuntimeConstructor(constructor, attributes);
    }
    
    /**
     * Member names used for an instance constructor and a static initializer.
     */
    public static String constructorName=".ctor";
    public static String staticConstructorName=".cctor";
}

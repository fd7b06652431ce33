package com.aspose.drawing.internal.io;

/**
 * A member that three methods stand behind (the lookups of RuntimeType call it an event): one to
 * get or add, one to set or remove, one other.
 */
public abstract class PropertyBase extends MemberBase
{
    protected PropertyBase()
    {
    }

    @Override
    public int getMemberKind()
    {
        return MemberKinds.Event;
    }

    /**
     * @return the attributes of the member.
     */
    public abstract int getFlags();

    /**
     * @return the first method, or {@code null}.
     */
    public abstract MethodMember getGetMethod(boolean nonPublic);

    /**
     * @return the second method, or {@code null}.
     */
    public abstract MethodMember getSetMethod(boolean nonPublic);

    /**
     * @return the other method, or {@code null}.
     */
    public abstract MethodMember getOtherMethod(boolean nonPublic);
}

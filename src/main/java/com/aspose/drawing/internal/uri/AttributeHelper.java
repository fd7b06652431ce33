/*
 * Static front for reading custom attributes from four kinds of element: ResourceLoader,
 * MemberBase, AssemblyInfo and RuntimeParameter. Every public static method rejects a null element
 * with ArgumentNullException and then hands the query to that element's own getCustomAttributes or
 * isAttributeDefined. Overloads without an inherit argument pass true. The getAttribute family
 * narrows the returned array to one object through getSingleValue, while getAttributes and
 * getAttributeArray return the element's array unchanged.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.Reflection.AmbiguousMatchException;
import com.aspose.drawing.internal.io.AssemblyInfo;
import com.aspose.drawing.internal.io.MemberBase;
import com.aspose.drawing.internal.io.ResourceLoader;
import com.aspose.drawing.internal.io.RuntimeParameter;
import com.aspose.drawing.system.SerializableAttribute;

@SerializableAttribute
public abstract class AttributeHelper
{
    /**
     * Protected so that only subclasses can be instantiated; every lookup is static.
     */
    protected AttributeHelper()
    {
    }

    /**
     * Collapses an attribute array to one value: null or empty gives null, exactly one element
     * gives that element, and two or more throw AmbiguousMatchException; a single null element
     * also gives null, so it cannot be told apart from an absent attribute.
     */
    private static Object getSingleValue(Object[] v)
    {
        if (v == null || v.length == 0)
        {
            return null;
        }
        else if (v.length != 1)
        {
            throw new AmbiguousMatchException();
        }
        return v[0];
    }

    /**
     * Includes inherited attributes because true is passed for inherit; two matches of
     * attributeType make the call throw rather than pick one.
     */
    public static Object getAttribute(ResourceLoader element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, true));
    }

    /**
     * The null check runs before any call on element, so a null member fails with
     * ArgumentNullException rather than NullPointerException.
     */
    public static Object getAttribute(MemberBase element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, true));
    }

    /**
     * Result rules follow getSingleValue, so an empty array from getCustomAttributes yields null.
     */
    public static Object getAttribute(AssemblyInfo element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, true));
    }

    /**
     * Parameter variant, again forcing inherit to true.
     */
    public static Object getAttribute(RuntimeParameter element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, true));
    }

    /**
     * Passes the caller's inherit flag through unchanged; the single-value rule still applies.
     */
    public static Object getAttribute(ResourceLoader element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, inherit));
    }

    public static Object getAttribute(MemberBase element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, inherit));
    }

    public static Object getAttribute(AssemblyInfo element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, inherit));
    }

    public static Object getAttribute(RuntimeParameter element, RuntimeType  attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return getSingleValue(element.getCustomAttributes(attributeType, inherit));
    }

    /**
     * Returns every attribute without filtering by type, with inherit fixed to true; the array
     * comes straight from the element, with no narrowing or copying here.
     */
    public static Object[] getAttributes(ResourceLoader element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(true);
    }

    public static Object[] getAttributes(MemberBase element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(true);
    }

    public static Object[] getAttributes(AssemblyInfo element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(true);
    }

    public static Object[] getAttributes(RuntimeParameter element)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(true);
    }

    /**
     * Unfiltered form with a caller-chosen inherit flag.
     */
    public static Object[] getAttributes(ResourceLoader element, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(inherit);
    }

    public static Object[] getAttributes(MemberBase element, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(inherit);
    }

    public static Object[] getAttributes(AssemblyInfo element, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(inherit);
    }

    public static Object[] getAttributes(RuntimeParameter element, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(inherit);
    }

    /**
     * Like getAttribute but returns the whole matching array, so several attributes of
     * attributeType come back instead of raising AmbiguousMatchException.
     */
    public static Object[] getAttributeArray(ResourceLoader element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, true);
    }

    /**
     * Member form; multiple matches are all kept.
     */
    public static Object[] getAttributeArray(MemberBase element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, true);
    }

    public static Object[] getAttributeArray(AssemblyInfo element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, true);
    }

    public static Object[] getAttributeArray(RuntimeParameter element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, true);
    }

    /**
     * Array form with an explicit inherit flag; an empty or null result is returned as is, not
     * turned into null.
     */
    public static Object[] getAttributeArray(ResourceLoader element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, inherit);
    }

    public static Object[] getAttributeArray(MemberBase element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, inherit);
    }

    public static Object[] getAttributeArray(AssemblyInfo element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, inherit);
    }

    public static Object[] getAttributeArray(RuntimeParameter element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.getCustomAttributes(attributeType, inherit);
    }

    /**
     * Instance method that always answers false; the class is abstract with a protected
     * constructor, so only a subclass instance can reach it.
     */
    public boolean isTrivial()
    {
        return false;
    }

    /**
     * Answers presence through element.isAttributeDefined with inherit true, without fetching the
     * attribute objects, so this path never reaches getSingleValue or its AmbiguousMatchException.
     */
    public static boolean isAttributeDefined(ResourceLoader element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean isAttributeDefined(MemberBase element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean isAttributeDefined(AssemblyInfo element, RuntimeType attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, true);
    }

    public static boolean isAttributeDefined(RuntimeParameter element, RuntimeType  attributeType)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, true);
    }

    /**
     * Presence check with a caller-chosen inherit flag.
     */
    public static boolean isAttributeDefined(ResourceLoader element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean isAttributeDefined(MemberBase element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean isAttributeDefined(AssemblyInfo element, RuntimeType attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, inherit);
    }

    public static boolean isAttributeDefined(RuntimeParameter element, RuntimeType  attributeType, boolean inherit)
    {
        if (element == null)
        {
            throw new ArgumentNullException("element");
        }

        return element.isAttributeDefined(attributeType, inherit);
    }

    /**
     * Delegates to equals, which this class does not override, so a subclass that overrides equals
     * changes this answer too.
     */
    public boolean isEqual(Object obj)
    {
        return equals(obj);
    }
}

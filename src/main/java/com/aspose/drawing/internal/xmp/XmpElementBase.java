package com.aspose.drawing.internal.xmp;

import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.errors.GeneralException;
import com.aspose.drawing.internal.uri.CloneableTo;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.ObjectUtils;
import com.aspose.drawing.internal.uri.StringComparer;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.collections.Generic.Dictionary;
import com.aspose.drawing.system.collections.Generic.KeyValuePair;

import java.util.Iterator;

/** 
 <summary>
 Base class for Xmp elements.
 </summary>
*/
public abstract class XmpElementBase implements CloneableTo<XmpElementBase>
{
	protected final Dictionary<String, String> entries;

	protected XmpElementBase()
	{
		// Keys are compared ordinally, ignoring case, so "Title" and "title" address the same
		// entry.
		entries = new Dictionary<String, String>(StringComparer.getOrdinalIgnoreCase());
	}

	/** 
	 <summary>
	 Sets the key-value pair.
	 </summary>
	 <param name="key">Key</param>
	 <param name="value">Value</param>
	*/
	public void setProperty(String key, String value)
	{
		// Adds a new key or overwrites an existing one, so a repeated key still leaves a single
		// entry.
		if (!entries.containsKey(key))
		{
			entries.addItem(key, value);
		}
		else
		{
			entries.set_Item(key, value);
		}
	}

	/** 
	 <summary>
	 Gets the value from key-value pair.
	 </summary>
	 <param name="key">The key.</param>
	 <returns>The value if key exists, else - null</returns>
	
	*/
	public String getProperty(String key)
	{
		// An absent key and a stored null value both return null, so callers cannot tell them
		// apart.
		if (!entries.containsKey(key))
		{
			return null;
		}

		return entries.get_Item(key);
	}

	/** 
	 <summary>
	 Clears this instance.
	 </summary>
	*/
	public void clear()
	{
		entries.clear();
	}

	/**
	 * Equal when both dictionaries hold the same number of keys and every key is present in the
	 * other with a value equal under StringFormatter mode 5.
	 */
	public boolean isEqualTo(XmpElementBase obj)
	{
		if (obj == null)
		{
			return false;
		}

		// Fast path when ObjectUtils already finds the two dictionaries equal.
		if (ObjectUtils.areEqual(entries, obj.entries))
		{
			return true;
		}

		boolean result;
		if (entries.size() == obj.entries.size())
		{
			// Two empty elements are equal.
			if (entries.size() == 0)
			{
				return true;
			}

			Iterator<KeyValuePair<String, String>> tempEnumerator_KvPair = entries.iterator();
			try {

				while (tempEnumerator_KvPair.hasNext()) {
					KeyValuePair<String, String> kvPair = tempEnumerator_KvPair.next();
					// Lookup in the other dictionary also ignores key case.
					if (!obj.entries.containsKey(kvPair.getKey()))
					{
						return false;
					}

					String value = obj.entries.get_Item(kvPair.getKey());
					if (!StringFormatter.equals(kvPair.getValue(), value, (short) 5))
					{
						return false;
					}
				}
			} finally {
				if (TypeHelper.canCastTo(tempEnumerator_KvPair, Disposable.class)) ((Disposable)tempEnumerator_KvPair).dispose();
			}
			result = true;
		}
		else
		{
			result = false;
		}

		return result;
	}

	/** 
	 <summary>
	 Determines whether this instance equals to an object provided. Implements <see cref="M:System.Object.Equals(object)"/>
	 </summary>
	 <param name="obj">Some object to compare to</param>
	 <returns>
	  <c>true</c> if this instance and an object provided is equal; otherwise, <c>false</c>.</returns>
	*/
	@Override
	public boolean equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}

		if (!(obj instanceof XmpElementBase))
		{
			return false;
		}

		return isEqualTo((XmpElementBase) obj);
	}

	@Override
	public int hashCode()
	{
		// Sums the per-entry hashes of the case-normalized key and value, so entry order does not
		// matter.
		int result = 13;

		Iterator<KeyValuePair<String, String>> tempEnumerator_KvPair = entries.iterator();
		try {
			while (tempEnumerator_KvPair.hasNext()) {
				KeyValuePair<String, String> kvPair = tempEnumerator_KvPair.next();
				result += StringFormatter.normalizeCase(kvPair.getKey()).hashCode() + StringFormatter.normalizeCase(kvPair.getValue()).hashCode();
			}
		} finally {
			if (TypeHelper.canCastTo(tempEnumerator_KvPair, Disposable.class)) ((Disposable)tempEnumerator_KvPair).dispose();
		}

		// Adds a fixed class-name hash, so an empty element hashes to 13 plus that value.
		return result + "XmpElementBase".hashCode();
	}

	/** 
	 <summary>
	 Copies the items from provided XmpElement
	 </summary>
	 <param name="other">The other XmpElement.</param>
	*/
	public void copyFrom(XmpElementBase other)
	{
		// Clears first, so keys found only in this instance are dropped rather than merged.
		entries.clear();
		Iterator<KeyValuePair<String, String>> tempEnumerator_KvPair = other.entries.iterator();
		try {
			while (tempEnumerator_KvPair.hasNext()) {
				KeyValuePair<String, String> kvp = tempEnumerator_KvPair.next();
				entries.addItem(kvp.getKey(), kvp.getValue());
			}
		} finally {
			if (TypeHelper.canCastTo(tempEnumerator_KvPair, Disposable.class)) ((Disposable)tempEnumerator_KvPair).dispose();
		}
	}

	/** 
	 <summary>
	 Duplicates this element.
	 </summary>
	 <returns>The new XmpElement.</returns>
	*/
	public final XmpElementBase duplicate()
	{
		XmpElementBase copy;
		try
		{
			// The concrete class needs an accessible no-argument constructor; reflection failures
			// are wrapped in GeneralException.
			copy = getClass().newInstance();
		}
		catch (InstantiationException e)
		{
			throw new GeneralException(e.getMessage(), e);
		}
		catch (IllegalAccessException e)
		{
			throw new GeneralException(e.getMessage(), e);
		}
		// copyFrom is overridable, so a subclass such as XmpMeta also copies its own fields here.
		copy.copyFrom(this);
		return copy;
	}
}

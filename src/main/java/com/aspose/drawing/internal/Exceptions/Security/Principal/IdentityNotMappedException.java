package com.aspose.drawing.internal.Exceptions.Security.Principal;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.principal.IdentityCollection;
import com.aspose.drawing.internal.serialization.SerializationInfo;
import com.aspose.drawing.internal.serialization.StreamingContext;

/**
 * The identities that failed to map are read through getUnmappedIdentities, which starts out
 * empty.
 */
public final class IdentityNotMappedException extends SystemException
{
	/**
	* <p>Initializes a new instance of the IdentityNotMappedException class.</p>
	*/
	public IdentityNotMappedException()
	{
		super("Couldn't translate some identities.");
	}

	/**
	* <p>Initializes a new instance of the IdentityNotMappedException class, specifying an error message.</p>
	* <param name="message">
	* <p>The error message.</p>
	* </param>
	*/
	public IdentityNotMappedException(String message)
	{
		super(message);
	}

	/**
	* <p>Initializes a new instance of the IdentityNotMappedException class, specifying an error message
	* and an inner exception.</p>
	* <param name="message">
	* <p>The error message.</p>
	* </param>
	* <param name="inner">
	* <p>The inner exception.</p>
	* </param>
	*/
	public IdentityNotMappedException(String message, Exception inner)
	{
		super(message, inner);
	}

	private IdentityCollection unmappedIdentities;

	/**
	* <p>A property.</p>
	* <p>Gets the identities that could not be mapped.</p>
	*/
	public IdentityCollection getUnmappedIdentities()
	{
		// Created on first read, so the getter never returns null, and later calls return that
		// same instance, so entries added by callers are kept.
		if (unmappedIdentities == null)
		{
			unmappedIdentities = new IdentityCollection();
		}

		return unmappedIdentities;
	}

	public void getObjectData(SerializationInfo info, StreamingContext context)
	{
		throw new NotImplementedException();
	}
}

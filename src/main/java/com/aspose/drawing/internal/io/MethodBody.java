package com.aspose.drawing.internal.io;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.Reflection.ExceptionHandlingClause;
import com.aspose.drawing.system.collections.Generic.IGenericList;

/**
 Provides access to the MSIL stream, local variables, and exceptions for a
 method.
*/
public final class MethodBody
{
    /**
     * These private fields are read only by the getters below.
     */
    private ExceptionHandlingClause[] exceptionClauses;
    private LocalVariableInfo[] localVariables;
    private byte[] ilBytes;
    private boolean initLocals;
    private int maxStackSize;
    private int localSignatureToken;

    /**
	 Returns the exception-handling clauses of the method body.
	
	 @return A generic list providing access to the exception-handling
	 clauses of the method body.
	*/
    public IGenericList<ExceptionHandlingClause> getExceptionClauses()
    {
        // Always throws NotImplementedException.
        throw new NotImplementedException();
    }

    /**
	 Returns variables used in the method body, as a collection of local
	 variable information.
	
	 @return A collection of local variable information
	*/
    public IGenericList<LocalVariableInfo> getLocalVariables()
    {
        // Always throws NotImplementedException.
        throw new NotImplementedException();
    }

    /**
	 Gets a value indicating how local variables are treated in this method body.
	 true if local variables are initialized in this method body; otherwise, false.
	*/
    public boolean getInitLocals()
    {
        return initLocals;
    }

    /**
	 Gets the maximum number of items on the run-time stack that are used by this
	 method body.
	 The maximum number of items on the run-time stack.
	*/
    public int getMaxStackSize()
    {
        return maxStackSize;
    }

    /**
	 Gets the metadata token for the signature of local variables for this method
	 body.
	 The metadata signature token for this method body's local variables.
	*/
    public int getLocalSignatureToken()
    {
        return localSignatureToken;
    }

    /**
	 Returns the MSIL stream for this method body.
	
	 @return A buffer which contains the MSIL stream for this method body.
	*/
    public byte[] getIL()
    {
        // Returns the stored array itself. Changes made by the caller are seen by later calls.
        return ilBytes;
    }

    /**
     * Package-private: instances are created only within this package.
     */
    MethodBody()
    {
    }
}

package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.system.SerializableAttribute;

/**
 * SocketFailureException 
 * 
 * <p>
 * 
 * 	represents a socket level failure
 * 
 *
 */
@SerializableAttribute
public class SocketFailureException extends SystemException {
    
	/**
	 * Stays 0, equal to SocketErrorCode.Success, when the no-argument constructor is used.
	 */
	private int errorCode;
	
	/**
	 * default constructor
	 */
	public SocketFailureException ()
	{
		super("SocketException");
	}
	
	/**
	 * constructor with error code
	 */
	public SocketFailureException(int error)
	{
		// The message carries the raw number, e.g. 10061 gives "SocketException ErrorCode: 10061".
		super("SocketException ErrorCode: "+ error);
		this.errorCode = error;		
	}
	
	/**
	 * Gets the error code
	 */
	public int getErrorCode(){
		return this.errorCode;
	}
	
	
	
}

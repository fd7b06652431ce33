package com.aspose.drawing.internal.blackpoint;

/**
 Interface for defining objects which supply the displacement of the devices
 black point from optimal. Contains the entry points for their reading
 and for compensating the operating white and black points.
*/
public interface BlackPointSource
{
	/** Gets the detected black point of the profile.
	 
	*/
	float[] getBlackPoint();

	/** Computes the black point compensation and the adjusted operating
	 white point.
	 
	 @param compensation - Receives the compensation factors.
	 @param whitePoint - Receives the adjusted operating white point.
	
	*/
	void compensate(float[] compensation, final float[] whitePoint);
}

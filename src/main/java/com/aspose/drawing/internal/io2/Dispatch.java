package com.aspose.drawing.internal.io2;

import com.aspose.drawing.internal.uri.GuidFormatter;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Marker;

/// <summary>Interface for IDispatch implementation</summary>
@Marker(enabled = false)
public interface Dispatch {
    ///<summary>Retrieves the number of type information interfaces that an object provides (either 0 or 1). </summary>
    ///<param name="pctinfo">Receives the number of type information interfaces provided by the object. If the object provides type information, this number is 1; otherwise the number is 0.</param>
    void getTypeInfoCount(long[] pctinfo);

    /// <summary>Retrieves the type information for an object, which can then be used to get the type information for an interface. </summary>
    /// <param name="itinfo">The type information to return.</param>
    ///<param name="lcid">The locale identifier (LCID) for the type information. An object can
    ///    use the LCID to localize type descriptions. If the type information is
    ///    not localized, this parameter may be ignored.</param>
    /// <param name="typeId">Receives a pointer to the requested type information object.</param>
    void getTypeInfo(long itinfo, long lcid, ByteBuffer2 typeId);

    /// <summary> Maps a single member and an optional set of argument names to a corresponding set of integer DISPIDs, which may be used on subsequent calls to Invoke. </summary>
    /// <param name="riid">Reserved for future use. Must be IID_NULL.</param>
    /// <param name="dispId">Passed-in array of names to be mapped.</param>
    /// <param name="cNames">Count of the names to be mapped.</param>
    ///<param name="lcid">The locale context in which to interpret the names.</param>
    /// <param name="dispIdArray">Caller-allocated array, each element of which contains
    ///an identifier (ID) corresponding to one of the names passed in
    ///the names array. The first element represents
    ///the member name. The subsequent elements represent each of the member's parameters.</param>
    void getIDsOfNames(@ParameterMarker GuidFormatter[] dispId, ByteBuffer2 riid, long cNames, long lcid,
                       ByteBuffer2 dispIdArray);

    /// <summary>Provides access to properties and methods exposed by an object.</summary>
    void invoke(long memberId, @ParameterMarker GuidFormatter[] riid, long lcid, short wFlags,
                ByteBuffer2 pDispParams, ByteBuffer2 pVarResult, ByteBuffer2 pExcepInfo,
                ByteBuffer2 puArgErr);
}

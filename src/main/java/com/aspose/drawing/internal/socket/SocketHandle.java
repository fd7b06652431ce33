/*
 * Defines the operations a socket implementation offers: connection setup, data transfer, options,
 * polling and selector registration. Most methods report failure by writing a code into
 * outErrorCode[0] rather than throwing, so callers pass a one-element array and check it after
 * each call. Asynchronous work follows begin/end pairs. The IAsyncResult returned by a begin call
 * is handed to the matching end call to obtain the byte count or accepted context.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.http.BufferSegment;
import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.net.SocketContext;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.nio.channels.Selector;

public interface SocketHandle
{
	int getPendingCount(int[] outErrorCode);
	void setBlocking(boolean value, int[] outErrorCode);
	EndPointBase getReceiveBuffer(int[] outErrorCode);
	EndPointBase getSendBuffer(int[] outErrorCode);
	SocketHandle accept(int[] outErrorCode);
	void bind(EndPointBase localEndPoint, int[] outErrorCode);
	void close(int[] outErrorCode);
	void connect(EndPointBase remoteEndPoint, int[] outErrorCode);
	void setOptionValues(int optionLevel, int optionName, Object[] optionValue, int[] outErrorCode);
	void setOptionBytes(int optionLevel, int optionName, byte[][] optionValue, int[] outErrorCode);
	int ioControl(int ioControlCode, byte[] optionInValue, byte[] optionOutValue, int[] outErrorCode);
	void listen(int backlog, int[] outErrorCode);
	boolean poll(int microSeconds, int mode, SocketContext context, int[] outErrorCode);
	int receive2(byte[] buffer, int offset, int size, int socketFlags, int[] outErrorCode);
	int receive3(byte[] buffer, int offset, int size, int socketFlags, BufferSegment[] outStruct, int[] outErrorCode);
	int send(byte[] buffer, int offset, int size, int socketFlags, int[] outErrorCode);
	int sendTo(byte[] buffer, int offset, int size, int socketFlags, EndPointBase remoteEndPoint, int[] outErrorCode);
	void setOptionData(int optionLevel, int optionName, Object optionValue, byte[] byteValue, int intValue, int[] outErrorCode);
	void connect(int port, int[] outErrorCode);
	/**
	 * SocketFactory.selectReady passes the group number as index and treats a non-zero
	 * outErrorCode[0] as failure, abandoning the whole select. Each key registered here must carry
	 * context as its attachment.
	 */
	void registerSelector(Selector selector, int index, SocketContext context, int[] outErrorCode);
	/**
	 * selectReady calls this for connect-ready keys: true puts the context in the writable group,
	 * false in the failed-connect group.
	 */
	boolean isReadable();
	SocketHandle joinGroup(EndPointBase groupEndPoint);
	boolean isWritable();
	boolean isClosed();

	IAsyncResult beginPoll(SocketContext contextSc, int microSeconds, AsyncCallback callback, Object state);
	SocketContext endAccept(byte[][] buffer, int[] outErrorCode, IAsyncResult asyncResult);

	IAsyncResult beginReceive(byte[] buffer, int offset, int size, int socketFlags, int[] outErrorCode, AsyncCallback callback, Object state);
	IAsyncResult beginReceiveSegments(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] outErrorCode, AsyncCallback callback, Object state);
	int endReceive(IAsyncResult asyncResult, int[] outErrorCode);

	IAsyncResult beginSend(byte[] buffer, int offset, int size, int socketFlags, int[] outErrorCode, AsyncCallback callback, Object state);
	IAsyncResult beginSendSegments(IGenericList<ArraySegment<Byte>> buffers, int socketFlags, int[] outErrorCode, AsyncCallback callback, Object state);

	int endSend(IAsyncResult asyncResult, int[] outErrorCode);
}

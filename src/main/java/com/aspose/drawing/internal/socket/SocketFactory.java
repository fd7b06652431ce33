/*
 * Creates socket handles from numeric family, type and protocol values, and runs a select-style
 * readiness check over groups of SocketContext objects using a java.nio Selector. Both public
 * methods report status through the first slot of a caller-supplied int array instead of throwing;
 * the one exception is that selectReady throws when an input context has no handle. selectReady
 * registers every handle with one selector and waits once. It then rewrites the caller's array
 * with the ready contexts in three null-separated groups, and closeSelector cancels the
 * registrations and closes the selector.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.net.SocketContext;

public class SocketFactory
{
    /**
     * Returns a SocketConnection for family 2 with type 1 or -1 and protocol 6, -1 or 0. It
     * returns a UdpSocketImpl for family 2, type 2 and protocol 17, and otherwise null with 10044
     * in outErrorCode[0]. For example, (2, 2, 6) matches neither branch and yields null.
     * outErrorCode must have at least one slot.
     */
    public static SocketHandle create(int addressFamily, int socketType, int protocolType, int[] outErrorCode)
    {
        SocketHandle handle = null;
        if (addressFamily == 2 && (socketType == 1 || socketType == -1) && (protocolType == 6 || protocolType == -1 || protocolType == 0))
        {
            outErrorCode[0] = 0;
            handle = new SocketConnection();
        }
        else if (addressFamily == 2 && socketType == 2 && protocolType == 17)
        {
            outErrorCode[0] = 0;
            handle = new UdpSocketImpl();
        }
        else
        {
            outErrorCode[0] = 10044;
        }
        return handle;
    }

    /**
     * sockets is an in-out holder: sockets[0] holds the input list and is replaced by the result
     * array, or by null when nothing is ready, a registration fails or select throws.
     */
    public static void selectReady(SocketContext[][] sockets, int timeoutms, int[] outErrorCode)
    {
        outErrorCode[0] = 0;
        java.nio.channels.Selector selector = null;
        try
        {
            selector = java.nio.channels.Selector.open();
        }
        catch (java.io.IOException e)
        {
            outErrorCode[0] = 0;
        }
        // a null entry in the input separates the read, write and error lists
        int index = 0;
        int length = sockets[0].length;
        for (int i = 0; i < length; i++)
        {
            if (sockets[0][i] == null)
            {
                // index counts the separators seen so far, so with input {a, null, b, null, c}, a
                // registers with 0, b with 1 and c with 2.
                index++;
            }
            else
            {
                SocketHandle socket = sockets[0][i].getHandle();
                if (socket == null)
                {
                    throw new ArgumentNullException("GHSocket handle is null");
                }
                socket.registerSelector(selector, index, sockets[0][i], outErrorCode);
                if (outErrorCode[0] != 0)
                {
                    // on a registration error clear the result and stop
                    outErrorCode[0] = 0;
                    sockets[0] = null;
                    // Closing here also cancels the keys already registered for earlier entries,
                    // so a failed call leaves no registrations behind.
                    closeSelector(selector);
                    return;
                }
            }
        }
        // All sockets registered to selector, now select them
        sockets[0] = null;
        long timeout = com.aspose.drawing.internal.conversion.Converter.toLong(Integer.valueOf(1), 9);
        if (timeoutms < 0)
        {
            timeout = com.aspose.drawing.internal.conversion.Converter.toLong(Integer.valueOf(0), 9); // 0 is blocking
        }
        else if (timeoutms > 999)
        {
            // Timeouts of a second or more are cut to whole seconds before conversion, so 2500
            // becomes 2; values from 0 to 999 keep the default built from 1.
            timeout = com.aspose.drawing.internal.conversion.Converter.toLong(Integer.valueOf(timeoutms / 1000), 9);
        }
        int selectedCount = 0;
        try
        {
            selectedCount = selector.select(timeout);
        }
        catch (java.lang.Exception e)
        {
            outErrorCode[0] = 10022; // closed selector
        }
        if (selectedCount > 0)
        {
            // result layout: readable sockets, null, writable sockets, null, sockets whose connect failed
            try
            {
                // One slot per selected key plus the two null separators between the groups.
                sockets[0] = new SocketContext[selectedCount + 2];
                SocketContext[] outContextSockets = new SocketContext[selectedCount];
                SocketContext[] errorContextSockets = new SocketContext[selectedCount];

                int connectIndex = 0;
                int outgoingConnIndex = 0;
                int errConnIndex = 0;
                java.util.Iterator<java.nio.channels.SelectionKey> it = selector.selectedKeys().iterator();
                while (it.hasNext())
                {
                    java.nio.channels.SelectionKey key = it.next();
                    if (key.isAcceptable() || key.isReadable())
                    {
                        // Every key's attachment is cast to SocketContext, so registerSelector
                        // implementations must attach the context they were given.
                        sockets[0][connectIndex] = ((SocketContext)key.attachment());
                        connectIndex++;
                    }

                    if (key.isWritable())
                    {
                        SocketContext context = ((SocketContext)key.attachment());
                        {
                            outContextSockets[outgoingConnIndex] = context;
                            outgoingConnIndex++;
                        }
                    }

                    // A connect-ready key goes to the writable group when its handle reports
                    // isReadable, and to the failed-connect group otherwise.
                    if (key.isConnectable())
                    {
                        SocketContext context = ((SocketContext)key.attachment());
                        if (context.getHandle().isReadable()) {
                            outContextSockets[outgoingConnIndex] = context;
                            outgoingConnIndex++;
                        } else {
                            errorContextSockets[errConnIndex] = context;
                            errConnIndex++;
                        }
                    }
                }
                // write
                sockets[0][connectIndex] = null;
                connectIndex++;
                for (int i = 0; i < outgoingConnIndex; i++)
                {
                    sockets[0][connectIndex] = outContextSockets[i];
                    connectIndex++;
                }
                // error
                sockets[0][connectIndex] = null;
                connectIndex++;
                for (int i = 0; i < errConnIndex; i++)
                {
                    sockets[0][connectIndex] = errorContextSockets[i];
                    connectIndex++;
                }
            }
            catch (java.lang.Exception e)
            {
                // A failure while filling the result reports 10022 and leaves whatever was already
                // written in sockets[0].
                outErrorCode[0] = 10022;
            }
        }
        // Reached on every path past registration, including when nothing was selected or select
        // threw.
        closeSelector(selector);
    }

    /**
     * Cancels every registered key before closing the selector. A RuntimeException from a
     * context's blocking calls is ignored, so the remaining keys are still cancelled.
     */
    static void closeSelector(java.nio.channels.Selector selector)
    {
        java.util.Iterator<java.nio.channels.SelectionKey>  it = selector.keys().iterator();
        while(it.hasNext())
        {
            java.nio.channels.SelectionKey key = it.next();
            SocketContext context = ((SocketContext)key.attachment());
            key.cancel();
            try
            {
                // Contexts that report blocking mode have setBlocking(true) applied again once
                // their key is cancelled.
                if (context.isBlocking())
                {
                    context.setBlocking(true);
                }
            }
            catch (java.lang.RuntimeException ex)
            {
            }
        }
        try
        {
            selector.close();
        }
        catch (java.lang.Exception e)
        {
            // selector is closed so done anyway
        }
    }
}

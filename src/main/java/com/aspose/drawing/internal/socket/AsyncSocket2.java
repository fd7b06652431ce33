/*
 * Adapts an asynchronous socket channel, and after listen an asynchronous server socket, to the
 * SocketHandle contract. Most failures are reported as Winsock-style numeric codes written into a
 * one-element errorCode array. A handle holds a channel until listen swaps it for a listener bound
 * to the channel's former local address, and close releases whichever one is present. Begin
 * methods start an operation and return at once with a result object that the completion handler
 * fills and signals. The matching end methods wait on that object, rethrow any stored error and
 * read the outcome. The SocketEventArgs methods instead report completion through the args
 * object's raiseCompleted.
 */
package com.aspose.drawing.internal.socket;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.Net.Sockets.SocketException;
import com.aspose.drawing.internal.async.AsyncHelper;
import com.aspose.drawing.internal.async.AsyncOperation;
import com.aspose.drawing.internal.uri.ArraySegment;
import com.aspose.drawing.internal.uri.TaskBase;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.http.BufferSegment;
import com.aspose.drawing.internal.http.Dns;
import com.aspose.drawing.internal.http.EndPointBase;
import com.aspose.drawing.internal.http.HostEntry;
import com.aspose.drawing.internal.http.IpEndPoint;
import com.aspose.drawing.internal.net.SocketContext;
import com.aspose.drawing.internal.net.SocketEventArgs;
import com.aspose.drawing.internal.async.AsyncResult;
import com.aspose.drawing.system.AsyncCallback;
import com.aspose.drawing.system.IAsyncResult;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.Threading.WaitHandle;
import com.aspose.drawing.system.collections.Generic.IGenericList;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.AlreadyConnectedException;
import java.nio.channels.ClosedChannelException;
import java.nio.channels.ConnectionPendingException;
import java.nio.channels.NotYetBoundException;
import java.nio.channels.NotYetConnectedException;
import java.nio.channels.Selector;
import java.nio.channels.UnresolvedAddressException;
import java.nio.channels.UnsupportedAddressTypeException;

public class AsyncSocket2 implements SocketHandle {

  /**
   * Set to null by close and by listen, and replaced by attachChannel when an accepted connection
   * is moved into this handle. It is never non-null at the same time as listener, because listen
   * clears it and attachChannel only sets it after close has cleared the listener.
   */
  AsyncSocket channel;
  /**
   * Non-null only after listen has run. While it is set, close, getReceiveBuffer, isWritable and
   * isClosed act on it instead of on the channel.
   */
  private AsyncServerSocket listener;

  public AsyncSocket2() {
    try {
      channel = AsyncSocket.open();
    }
    catch (IOException e) {
      // An open failure is thrown unchecked rather than reported through an error code, because a
      // constructor has no errorCode array.
      throw new RuntimeException("Cannot open AsynchronousSocketChannel", e);
    }
  }

  public AsyncSocket2(AsyncSocket channel) {
    this.channel = channel;
  }

  private void attachChannel(AsyncSocket socket) {
    // Closing first releases the listener if this handle has one, otherwise its previous channel.
    // The code from that close goes into a throwaway array and is discarded.
    close(new int[1]);
    this.channel = socket;
  }

  @Override
  public int getPendingCount(int[] errorCode) {
    return 0;
  }

  @Override
  public void setBlocking(boolean blocking, int[] errorCode) {
  }

  @Override
  public EndPointBase getReceiveBuffer(int[] errorCode) {
    errorCode[0] = 0; // Success
    InetSocketAddress remoteAddr = null;
    try {
      // A listening handle has no peer, so it reports the listener's local address. Otherwise it
      // reports the channel's peer.
      if (listener != null)
        remoteAddr = listener.getLocalAddress();
      else if (channel != null)
        remoteAddr = channel.getRemoteAddress();

    }
    catch (ClosedChannelException e) {
      // This catch precedes the IOException one because ClosedChannelException is a subclass. The
      // address stays null, so the method returns null with WSAENOTCONN set, whereas other I/O
      // failures return null with code 0.
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (IOException e) {
      remoteAddr = null;
    }

    // A missing address, or a port of 0 or less, yields null.
    if (remoteAddr == null || remoteAddr.getAddress() == null || remoteAddr.getPort() <= 0)
      return null;

    // The host name is looked up again through Dns, and the first address of the entry is paired
    // with the original port. InetSocketAddress.getHostName may itself perform a reverse lookup
    // first.
    HostEntry hostEntry = Dns.getHostEntry(remoteAddr.getHostName());
    return new IpEndPoint(hostEntry.getAddressList()[0], remoteAddr.getPort());
  }

  @Override
  public EndPointBase getSendBuffer(int[] errorCode) {
    errorCode[0] = 0; // Success

    InetSocketAddress localAddr = null;
    if (channel != null) {
      try {
        localAddr = channel.getLocalAddress();
      }
      catch (ClosedChannelException e) {
        errorCode[0] = 10057; // WSAENOTCONN
      }
      catch (IOException e) {
        localAddr = null;
      }
    }

    // Unlike getReceiveBuffer, every path to null here sets WSAENOTCONN. That includes a handle
    // whose channel was already closed and nulled, or one that is listening.
    if (localAddr == null || localAddr.getAddress() == null || localAddr.getPort() <= 0) {
      errorCode[0] = 10057;
      return null;
    }

    HostEntry hostEntry = Dns.getHostEntry(localAddr.getHostName());
    return new IpEndPoint(hostEntry.getAddressList()[0], localAddr.getPort());
  }

  @Override
  public SocketHandle accept(int[] errorCode) {
    errorCode[0] = 0; // Success

    if (listener == null)
      throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");

    try {
      // Blocks the calling thread until the listener delivers a connection. The accepted socket is
      // wrapped in a new handle, and this handle keeps listening.
      AsyncSocket ch = listener.acceptFuture().get();
      if (ch == null) {
        errorCode[0] = 10035; // WSAEWOULDBLOCK
        return null;
      }
      return new AsyncSocket2(ch);
    }
    catch (Exception ex) {
      // Any exception from the wait is turned into a code by mapAcceptErrorCode, and the caller
      // gets null.
      errorCode[0] = mapAcceptErrorCode(ex);
      return null;
    }
  }

  @Override
  public void bind(EndPointBase localEP, int[] errorCode) {
    errorCode[0] = 0; // Success
    // tryCast yields null for end points that are not IpEndPoint, which leads to the
    // WSAESOCKTNOSUPPORT return below.
    IpEndPoint ipEndPoint = TypeHelper.tryCast(localEP, IpEndPoint.class);
    if (ipEndPoint == null) {
      errorCode[0] = 10044; // WSAESOCKTNOSUPPORT
      return;
    }
    if (channel == null) {
      errorCode[0] = 10022; // WSAEINVAL
      return;
    }

    try {
      // The address passes through its string form and InetAddress.getByName. That call parses a
      // literal IP without a lookup, resolves a host name otherwise, and throws
      // UnknownHostException when it cannot.
      channel.bind(new InetSocketAddress(InetAddress.getByName(ipEndPoint.getAddress().toString()), ipEndPoint.getPort()));
    }
    catch (ConnectionPendingException e) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (ShutdownFailedException e) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (UnsupportedAddressTypeException e) {
      errorCode[0] = 10049; // WSAEADDRNOTAVAIL
    }
    catch (ClosedChannelException e) {
      errorCode[0] = 10058; // WSAESHUTDOWN
    }
    catch (UnknownHostException e) {
      errorCode[0] = 11001; // WSAHOST_NOT_FOUND
    }
    catch (IOException e) {
      // The IOException catch comes last because ClosedChannelException and UnknownHostException
      // are its subclasses. Any other I/O failure in bind is reported as WSAEADDRINUSE.
      errorCode[0] = 10048; // WSAEADDRINUSE
    }
  }

  @Override
  public void close(int[] errorCode) {
    errorCode[0] = 0; // Success

    // Only one resource is closed. After listen the channel is already null, so the listener is
    // the only thing to release.
    if (listener != null) {
      try {
        listener.close();
      }
      catch (IOException ex) {
        errorCode[0] = 10022; // WSAEINVAL
      }
      // The field is cleared even when close failed, so a second close finds nothing and returns
      // code 0.
      listener = null;
    }
    else if (channel != null) {
      try {
        channel.close();
      }
      catch (IOException ex) {
        errorCode[0] = 10022; // WSAEINVAL
      }
      channel = null;
    }
  }

  @Override
  public void connect(EndPointBase remoteEP, int[] errorCode) {
  }

  @Override
  public void setOptionValues(int level, int name, Object[] values, int[] errorCode) {
  }

  @Override
  public void setOptionBytes(int level, int name, byte[][] values, int[] errorCode) {
  }

  @Override
  public int ioControl(int code, byte[] inBuffer, byte[] outBuffer, int[] errorCode) {
    return 0;
  }

  @Override
  public void listen(int backlog, int[] errorCode) {
    errorCode[0] = 0; // Success

    if (channel == null) {
      errorCode[0] = 10022;
      return;
    }

    // Bind must have run on the channel first, because the channel's local address is what the
    // listener is bound to.
    InetSocketAddress localAddr = null;
    try {
      localAddr = channel.getLocalAddress();
    }
    catch (IOException e) {
      // Failure to read the address is thrown rather than coded, and the channel is left open in
      // that case.
      throw new RuntimeException(e);
    }

    try {
      // The channel is closed and dropped before the listener opens, so its address can be taken
      // by the listener. Errors from this close are ignored.
      channel.close();
    }
    catch (IOException ignore) {
    }
    channel = null;

    try {
      // listener is assigned before bind is attempted. If bind fails, the handle holds an unbound
      // listener and no channel, and the catches below map the failure the same way bind does.
      listener = AsyncServerSocket.open();
      listener.bind(localAddr, backlog);
    }
    catch (ConnectionPendingException e) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (ShutdownFailedException e) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (UnsupportedAddressTypeException e) {
      errorCode[0] = 10049; // WSAEADDRNOTAVAIL
    }
    catch (ClosedChannelException e) {
      errorCode[0] = 10058; // WSAESHUTDOWN
    }
    catch (UnknownHostException e) {
      errorCode[0] = 11001; // WSAHOST_NOT_FOUND
    }
    catch (IOException e) {
      errorCode[0] = 10048; // WSAEADDRINUSE
    }
  }

  @Override
  public boolean poll(int level, int name, SocketContext state, int[] errorCode) {
    return false;
  }

  @Override
  public int receive2(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode) {
    return 0;
  }

  @Override
  public int receive3(byte[] buffer, int offset, int size, int socketFlags, BufferSegment[] segs, int[] errorCode) {
    return 0;
  }

  @Override
  public int send(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode) {
    return 0;
  }

  @Override
  public int sendTo(byte[] buffer, int offset, int size, int socketFlags, EndPointBase remoteEP, int[] errorCode) {
    return 0;
  }

  @Override
  public void setOptionData(int level, int name, Object optval, byte[] optbuf, int optlen, int[] errorCode) {
  }

  @Override
  public void connect(int operation, int[] errorCode) {
  }

  @Override
  public void registerSelector(Selector selector, int ops, SocketContext socketContext, int[] errorCode) {
  }

  @Override
  public boolean isReadable() {
    return false;
  }

  @Override
  public SocketHandle joinGroup(EndPointBase endPoint) {
    return null;
  }

  @Override
  public boolean isWritable() {
    // A channel counts as writable once it reports a peer address, and a listener once it reports
    // a local address. An I/O error counts as not writable.
    if (channel != null) {
      try {
        return channel.getRemoteAddress() != null;
      }
      catch (IOException e) {
        return false;
      }
    }
    else if (listener != null) {
      try {
        return listener.getLocalAddress() != null;
      }
      catch (IOException e) {
        return false;
      }
    }
    else {
      return false;
    }
  }

  /**
   * True when the listener reports no local address or fails to report one. Without a listener
   * the result is true only when no channel is held.
   */
  @Override
  public boolean isClosed() {
    if (listener != null) {
      try {
        return listener.getLocalAddress() == null;
      }
      catch (IOException e) {
        return true;
      }
    }
    else
      return channel == null;
  }

  /**
   * Starts an accept and returns at once. errorCode reflects only failures raised while starting,
   * and the outcome arrives through args. If no listener exists, the call fails inside the try and
   * the last catch sets WSAECONNREFUSED.
   */
  public void acceptWithCallback(int[] errorCode, final SocketEventArgs args) {
    errorCode[0] = 0; // Success
    try {
      listener.acceptAsync(null, new CompletionHandler<AsyncSocket, Object>() {
        @Override
        public void completed(AsyncSocket socket, Object attachment) {
          // The accepted connection goes into the handle of the args' context, which need not be
          // this one. attachChannel closes whatever that handle held before taking the new socket.
          AsyncSocket2 ch2 = (AsyncSocket2) args.getContext().getHandle();
          ch2.attachChannel(socket);

          // When a buffer is supplied and count exceeds 64, a first read targets count minus 64
          // bytes starting at offset. With count 1088 and offset 0, that is up to 1024 bytes at
          // index 0. Otherwise completion is raised with no read, and bytes transferred is left
          // untouched.
          if (args.getBuffer() != null && args.getCount() > 64) {
            int length = args.getCount() - 64;
            ByteBuffer buffer = ByteBuffer.wrap(args.getBuffer(), args.getOffset(), length);
            ch2.channel.read(buffer, null, new CompletionHandler<Integer, Object>() {
              @Override
              public void completed(Integer result, Object attachment) {
                args.setBytesTransferred(result);
                args.setErrorCode(0);
                args.raiseCompleted(args);
              }

              @Override
              public void failed(Throwable exc, Object attachment) {
                args.setBytesTransferred(0);
                args.setErrorCode(10061); // WSAECONNREFUSED
                args.raiseCompleted(args);
              }
            });
          }
          else {
            args.setErrorCode(0);
            args.raiseCompleted(args);
          }
        }

        @Override
        public void failed(Throwable exc, Object attachment) {
          // An accept failure sets the code but leaves bytes transferred as it was.
          args.setErrorCode(10061);
          args.raiseCompleted(args);
        }
      });
    }
    catch (AcceptFailedException ex) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetBoundException ex) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061;
    }
  }

  public IAsyncResult beginAccept(int[] errorCode, final AsyncCallback callback, Object state) {
    errorCode[0] = 0; // Success
    if (listener == null)
      throw new InvalidOperationException("You must call Bind and Listen before calling Accept.");

    try {
      // The result is returned before the accept completes. The handler fills it in and signals it
      // later, and endAccept reads it.
      final AcceptAsyncResult result = new AcceptAsyncResult(state);
      listener.acceptAsync(null, new CompletionHandler<AsyncSocket, Object>() {
        @Override
        public void completed(AsyncSocket asyncSocketChannel, Object state) {
          // The accepted socket gets a handle of its own, unlike acceptWithCallback and beginPoll,
          // which move it into an existing handle. setOwner runs before setCompleted, so a waiter
          // woken by completion always sees the owner.
          result.setOwner(new AsyncSocket2(asyncSocketChannel));
          result.setCompleted(true);
          callback.invoke(result);
        }

        @Override
        public void failed(Throwable exc, Object state) {
          // setError also marks the result complete, which wakes any endAccept waiter before the
          // callback runs.
          result.setError(exc);
          callback.invoke(result);
        }
      });
      return result;
    }
    catch (AcceptFailedException ex) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetBoundException ex) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    // Reached only when starting the accept threw. The caller then gets null with the mapped code
    // in errorCode.
    return null;
  }

  /**
   * Accepts a connection on the listener, moves it into socketContext's handle, and then reads up
   * to count bytes into a fresh array. The outcome is collected with endAccept. Failures while
   * starting are thrown as SocketException, carrying the same codes that the other methods write
   * into errorCode.
   */
  @Override
  public IAsyncResult beginPoll(final SocketContext socketContext, final int count,
      final AsyncCallback callback, Object state) {
    try {
      final ReceiveFromAsyncResult result = new ReceiveFromAsyncResult(socketContext, state);
      listener.acceptAsync(null, new CompletionHandler<AsyncSocket, Object>() {

        @Override
        public void completed(AsyncSocket channel, Object attachment) {
          final AsyncSocket2 socket2 = (AsyncSocket2) socketContext.getHandle();
          socket2.attachChannel(channel);
          // dst is sized to count and starts zero-filled. The result's count tells how many
          // leading bytes the read filled, so count 512 with a read reporting 100 leaves bytes 100
          // to 511 at zero.
          final byte[] dst = new byte[count];
          ByteBuffer buffer = ByteBuffer.wrap(dst, 0, count);
          socket2.channel.read(buffer, null, new CompletionHandler<Integer, Object>() {
            @Override
            public void completed(Integer result1, Object attachment1) {
              // The buffer and count are stored before setCompleted, so endAccept never reads them
              // unset after its wait returns.
              result.setBuffer(dst);
              result.setCount(result1);
              result.setCompleted(true);
              callback.invoke(result);
            }

            @Override
            public void failed(Throwable exc, Object attachment1) {
              result.setError(exc);
              callback.invoke(result);
            }
          });
        }

        @Override
        public void failed(Throwable exc, Object attachment) {
          result.setError(exc);
          callback.invoke(result);
        }
      });

      return result;
    }
    catch (AcceptFailedException ex) {
      throw new SocketException(10037); // WSAEALREADY
    }
    catch (NotYetBoundException ex) {
      throw new SocketException(10022); // WSAEINVAL
    }
    catch (ConnectFailedException e) {
      throw new SocketException(995); // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      throw new SocketException(10061); // WSAECONNREFUSED
    }
  }

  /**
   * Handles results from both beginPoll and beginAccept. A beginPoll result is finished through
   * the overload with throwaway output arrays, and only its context's handle is returned, so the
   * received bytes are not passed on.
   */
  public SocketHandle endAccept(IAsyncResult asyncResult) {
    if (asyncResult == null)
      throw new ArgumentNullException("result");

    ReceiveFromAsyncResult receiveFromAsyncResult = TypeHelper.tryCast(asyncResult, ReceiveFromAsyncResult.class);
    if (receiveFromAsyncResult != null)
      return endAccept(new byte[][] { new byte[0] }, new int[] { 0 }, receiveFromAsyncResult).getHandle();
    AcceptAsyncResult acceptAsyncResult = TypeHelper.tryCast(asyncResult, AcceptAsyncResult.class);
    if (acceptAsyncResult == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");
    // The wait happens only when the operation is unfinished, which avoids creating a wait handle
    // for completed results. SocketAsyncResult explains why the wait cannot miss the signal.
    if (!asyncResult.isCompleted())
      asyncResult.getAsyncWaitHandle().waitOne();

    // An error stored by the handler is thrown here. A checked exception comes out wrapped in
    // RuntimeException.
    acceptAsyncResult.rethrowIfError();

    return acceptAsyncResult.getOwner();
  }

  /**
   * buff[0] receives the array filled by beginPoll, and errorCode[0] receives the number of bytes
   * read rather than an error code. The returned context is the one passed to beginPoll.
   */
  @Override
  public SocketContext endAccept(byte[][] buff, int[] errorCode, IAsyncResult asyncResult) {
    if (asyncResult == null)
      throw new ArgumentNullException("result");

    ReceiveFromAsyncResult receiveFromAsyncResult = TypeHelper.tryCast(asyncResult, ReceiveFromAsyncResult.class);
    if (receiveFromAsyncResult == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");
    if (!asyncResult.isCompleted())
      asyncResult.getAsyncWaitHandle().waitOne();

    receiveFromAsyncResult.rethrowIfError();

    buff[0] = receiveFromAsyncResult.getBuffer();
    errorCode[0] = receiveFromAsyncResult.getCount();

    return receiveFromAsyncResult.getEndpoint();
  }

  /**
   * Only failures while starting are written to errorCode. Whether the connection itself succeeds
   * is reported through args, as code 0 or WSAECONNREFUSED. A remote end point that is not an
   * IpEndPoint becomes null and fails inside the try, ending in the last catch.
   */
  public void connectAsync(int[] errorCode, final SocketEventArgs args) {
    errorCode[0] = 0; // Success

    try {
      IpEndPoint remoteEndPoint = TypeHelper.tryCast(args.getRemoteEndPoint(), IpEndPoint.class);
      // InetAddress.getByName runs on the caller's thread, so resolving a host name blocks here
      // before the connect starts. Its UnknownHostException has no catch of its own and maps to
      // WSAECONNREFUSED.
      channel.connect(new InetSocketAddress(InetAddress.getByName(remoteEndPoint.getAddress().toString()), remoteEndPoint.getPort()),
          null, new CompletionHandler<Void, Object>() {
            @Override
            public void completed(Void result, Object attachment) {
              args.setErrorCode(0);
              args.raiseCompleted(args);
            }

            @Override
            public void failed(Throwable exc, Object attachment) {
              args.setErrorCode(10061);
              args.raiseCompleted(args);
            }
          });
    }
    catch (AlreadyConnectedException ex) {
      errorCode[0] = 10056; // WSAEISCONN
    }
    catch (ConnectionPendingException ex) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (UnresolvedAddressException ex1) {
      errorCode[0] = 10039; // WSAEDESTADDRREQ
    }
    catch (UnsupportedAddressTypeException exc) {
      errorCode[0] = 10041; // WSAEPROTOTYPE
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (SecurityException e) {
      errorCode[0] = 10013;
    }
    catch (Exception exc) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }
  }

  public IAsyncResult beginConnect(EndPointBase remoteEndPoint, int[] errorCode, final AsyncCallback callback,
      Object stateObject) {
    errorCode[0] = 0; // Success

    try {
      // A plain SocketAsyncResult is enough here, because endConnect only waits for it and checks
      // it for an error.
      final SocketAsyncResult result = new SocketAsyncResult(stateObject);
      IpEndPoint remoteEP = TypeHelper.tryCast(remoteEndPoint, IpEndPoint.class);

      channel.connect(new InetSocketAddress(InetAddress.getByName(remoteEP.getAddress().toString()), remoteEP.getPort()),
          null, new CompletionHandler<Void, Object>() {

            @Override
            public void completed(Void result1, Object attachment) {
              result.setCompleted(true);
              callback.invoke(result);
            }

            @Override
            public void failed(Throwable exc, Object attachment) {
              result.setError(exc);
              callback.invoke(result);
            }
          });

      return result;
    }
    catch (AlreadyConnectedException ex) {
      errorCode[0] = 10056; // WSAEISCONN
    }
    catch (ConnectionPendingException ex) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (UnresolvedAddressException ex1) {
      errorCode[0] = 10039; // WSAEDESTADDRREQ
    }
    catch (UnsupportedAddressTypeException exc) {
      errorCode[0] = 10041; // WSAEPROTOTYPE
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (SecurityException exc) {
      errorCode[0] = 10013;
    }
    catch (Exception exc) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    return null;
  }

  /**
   * Returns nothing on success. A failed connect surfaces only as the exception from
   * rethrowIfError.
   */
  public void endConnect(IAsyncResult asyncResult) {
    if (asyncResult == null)
      throw new ArgumentNullException("result");

    SocketAsyncResult socketAsyncResult = TypeHelper.tryCast(asyncResult, SocketAsyncResult.class);
    if (socketAsyncResult == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");
    if (!asyncResult.isCompleted())
      asyncResult.getAsyncWaitHandle().waitOne();

    socketAsyncResult.rethrowIfError();
  }

  /**
   * errorCode is captured by the operation, so the code written by close lands in the caller's
   * array whenever the operation runs. The zero written here can therefore be overwritten later.
   */
  public IAsyncResult beginDisconnect(final int[] errorCode, boolean reuseSocket, AsyncCallback callback, Object stateObject) {
    errorCode[0] = 0; // Success

    return AsyncHelper.start(new AsyncOperation(callback, callback, stateObject) {
      @Override
      protected void run() {
        close(errorCode);
      }
    });
  }

  /**
   * Requires the AsyncResult produced by beginDisconnect. Its task is passed to AsyncHelper.finish
   * together with the original result.
   */
  public void endDisconnect(IAsyncResult asyncResult) {
    AsyncResult t = TypeHelper.tryCast(asyncResult, AsyncResult.class);
    if (t == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");

    AsyncHelper.finish((TaskBase) t.getTask(), asyncResult);
  }

  public void receiveAsync(int[] errorCode, final SocketEventArgs args) {
    errorCode[0] = 0; // Success

    try {
      ByteBuffer buffer;
      // A direct buffer region is used as is. A buffer list is flattened into one scratch array,
      // which is the read target.
      if (args.getBuffer() != null)
        buffer = ByteBuffer.wrap(args.getBuffer(), args.getOffset(), args.getCount());
      else
        buffer = ByteBuffer.wrap(flatten(args.getBufferList()));

      channel.read(buffer, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer result, Object attachment) {
          // buffer.array() is the flattened scratch array, so the bytes read are copied back into
          // the list's segments in order. With segments of 3 and 5 bytes and a read of 6, the
          // first segment gets 3 bytes and the second gets 3.
          if (args.getBufferList() != null)
            copyToBuffers(buffer.array(), result, args.getBufferList());
          args.setBytesTransferred(result);
          args.setErrorCode(0);
          args.raiseCompleted(args);
        }

        @Override
        public void failed(Throwable exc, Object attachment) {
          args.setBytesTransferred(0);
          args.setErrorCode(10061);
          args.raiseCompleted(args);
        }
      });
    }
    catch (IllegalArgumentException ex) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (ReadFailedException rfe) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }
  }

  public void send(int[] errorCode, final SocketEventArgs args) {
    // Delegates to sendAsync, so this returns before the data is written.
    sendAsync(errorCode, args);
  }

  /**
   * Reads into buffer from offset for up to size bytes and completes a SendAsyncResult, which is
   * the type endReceive expects. ByteBuffer.wrap rejects an offset or size outside the array, and
   * that exception falls to the last catch as WSAECONNREFUSED.
   */
  @Override
  public IAsyncResult beginReceive(byte[] buffer, int offset, int size, int socketFlags, int[] errorCode,
      final AsyncCallback callback, Object stateObject) {
    try {
      final ByteBuffer buff = ByteBuffer.wrap(buffer, offset, size);
      final SendAsyncResult result = new SendAsyncResult(stateObject);
      channel.read(buff, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer count1, Object attachment1) {
          result.setCount(count1);
          result.setCompleted(true);
          callback.invoke(result);
        }

        @Override
        public void failed(Throwable exc, Object attachment1) {
          result.setError(exc);
          callback.invoke(result);
        }
      });
      return result;
    }
    catch (IllegalArgumentException ex) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (ReadFailedException rfe) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    return null;
  }

  /**
   * The segments are flattened into one array that serves as the read target. The result keeps
   * both the segments and that array, so setCount copies the bytes read back into the segments
   * before the result is marked complete.
   */
  @Override
  public IAsyncResult beginReceiveSegments(IGenericList<ArraySegment<Byte>> buff, int socketFlags, int[] errorCode,
      final AsyncCallback callback, Object stateObject) {
    try {
      final ByteBuffer buffer = ByteBuffer.wrap(flatten(buff));
      final SendAsyncResult result = new SendAsyncResult(stateObject, buff, buffer);
      channel.read(buffer, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer count1, Object attachment1) {
          result.setCount(count1);
          result.setCompleted(true);
          callback.invoke(result);
        }

        @Override
        public void failed(Throwable exc, Object attachment1) {
          result.setError(exc);
          callback.invoke(result);
        }
      });
      return result;
    }
    catch (IllegalArgumentException ex) {
      errorCode[0] = 10022; // WSAEINVAL
    }
    catch (ReadFailedException rfe) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    return null;
  }

  /**
   * Accepts only the SendAsyncResult made by beginReceive or beginReceiveSegments. For the segment
   * variant, the segments are already filled when the wait returns.
   */
  @Override
  public int endReceive(IAsyncResult asyncResult, int[] errorCode) {
    if (asyncResult == null)
      throw new ArgumentNullException("result");

    SendAsyncResult sendAsyncResult = TypeHelper.tryCast(asyncResult, SendAsyncResult.class);
    if (sendAsyncResult == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");
    if (!asyncResult.isCompleted())
      asyncResult.getAsyncWaitHandle().waitOne();

    sendAsyncResult.rethrowIfError();

    // The result's code field stays 0 in this class, so a failed read shows up only as the
    // exception from rethrowIfError above.
    errorCode[0] = sendAsyncResult.getErrorCode();
    return sendAsyncResult.getCount();
  }

  /**
   * Writes the args buffer region, or a flattened copy of its buffer list, and reports the count
   * from the write's completion through args.
   */
  public void sendAsync(int[] errorCode, final SocketEventArgs args) {
    errorCode[0] = 0; // Success

    try {
      ByteBuffer buffer;
      if (args.getBuffer() != null)
        buffer = ByteBuffer.wrap(args.getBuffer(), args.getOffset(), args.getCount());
      else {
        byte[] buff = flatten(args.getBufferList());
        buffer = ByteBuffer.wrap(buff, 0, buff.length);
      }

      channel.write(buffer, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer result, Object attachment) {
          args.setBytesTransferred(result);
          args.setErrorCode(0);
          args.raiseCompleted(args);
        }

        @Override
        public void failed(Throwable exc, Object attachment) {
          args.setBytesTransferred(0);
          args.setErrorCode(10061);
          args.raiseCompleted(args);
        }
      });
    }
    catch (WriteFailedException rfe) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }
  }

  public void receive(int[] errorCode, final SocketEventArgs args) {
    // Delegates to receiveAsync, so this returns before any data arrives.
    receiveAsync(errorCode, args);
  }

  /**
   * Writes buffer from offset for up to size bytes and completes a ReceiveAsyncResult, which is
   * the type endSend expects.
   */
  @Override
  public IAsyncResult beginSend(byte[] buff, int offset, int size, int socketFlags, int[] errorCode, final AsyncCallback callback,
      Object stateObject) {
    try {
      final ByteBuffer buffer = ByteBuffer.wrap(buff, offset, size);
      final ReceiveAsyncResult result = new ReceiveAsyncResult(stateObject);
      channel.write(buffer, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer count1, Object attachment1) {
          result.setCount(count1);
          result.setCompleted(true);
          callback.invoke(result);
        }

        @Override
        public void failed(Throwable exc, Object attachment1) {
          result.setError(exc);
          callback.invoke(result);
        }
      });
      return result;
    }
    catch (WriteFailedException ex0) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    return null;
  }

  @Override
  public IAsyncResult beginSendSegments(IGenericList<ArraySegment<Byte>> buff, int socketFlags, int[] errorCode,
      final AsyncCallback callback, Object stateObject) {
    try {
      // The segments are copied at call time, so later changes to them do not alter the bytes
      // being sent.
      byte[] data = flatten(buff);
      final ByteBuffer buffer =  ByteBuffer.wrap(data, 0, data.length);
      final ReceiveAsyncResult result = new ReceiveAsyncResult(stateObject);
      channel.write(buffer, null, new CompletionHandler<Integer, Object>() {
        @Override
        public void completed(Integer count1, Object attachment1) {
          result.setCount(count1);
          result.setCompleted(true);
          callback.invoke(result);
        }

        @Override
        public void failed(Throwable exc, Object attachment1) {
          result.setError(exc);
          callback.invoke(result);
        }
      });
      return result;
    }
    catch (WriteFailedException ex0) {
      errorCode[0] = 10037; // WSAEALREADY
    }
    catch (NotYetConnectedException nyce) {
      errorCode[0] = 10057; // WSAENOTCONN
    }
    catch (ConnectFailedException e) {
      errorCode[0] = 995; // ERROR_OPERATION_ABORTED
    }
    catch (Exception ex) {
      errorCode[0] = 10061; // WSAECONNREFUSED
    }

    return null;
  }

  /**
   * Accepts only the ReceiveAsyncResult made by beginSend or beginSendSegments, and returns the
   * count its write reported.
   */
  @Override
  public int endSend(IAsyncResult asyncResult, int[] errorCode) {
    if (asyncResult == null)
      throw new ArgumentNullException("result");

    ReceiveAsyncResult receiveAsyncResult = TypeHelper.tryCast(asyncResult, ReceiveAsyncResult.class);
    if (receiveAsyncResult == null)
      throw new ArgumentException("Invalid IAsyncResult", "result");
    if (!asyncResult.isCompleted())
      asyncResult.getAsyncWaitHandle().waitOne();

    receiveAsyncResult.rethrowIfError();
    errorCode[0] = receiveAsyncResult.getErrorCode();

    return receiveAsyncResult.getCount();
  }

  /**
   * Used by accept. Any exception other than the two named here becomes WSAECONNREFUSED.
   */
  private int mapAcceptErrorCode(Exception ex) {
    if (ex instanceof AcceptFailedException)
      return 10037; // WSAEALREADY
    else if (ex instanceof NotYetBoundException)
      return 10022; // WSAEINVAL
    else
      return 10061; // WSAECONNREFUSED
  }

  /**
   * The subclasses ClosedChannelException and UnknownHostException are tested before IOException.
   * With IOException first, they would be reported as WSAEADDRINUSE.
   */
  private int mapConnectErrorCode(Exception ex) {
    if (ex instanceof ConnectionPendingException)
      return 10037; // WSAEALREADY
    else if (ex instanceof ShutdownFailedException)
      return 10022; // WSAEINVAL
    else if (ex instanceof UnsupportedAddressTypeException)
      return 10049; // WSAEADDRNOTAVAIL
    else if (ex instanceof ClosedChannelException)
      return 10058; // WSAESHUTDOWN
    else if (ex instanceof UnknownHostException)
      return 11001; // WSAHOST_NOT_FOUND
    else if (ex instanceof IOException)
      return 10048; // WSAEADDRINUSE
    else
      return 10061; // WSAECONNREFUSED
  }

  /**
   * Carries the handle built for the accepted socket from the handler to endAccept.
   */
  private static class AcceptAsyncResult extends SocketAsyncResult {
    private AsyncSocket2 owner;

    private AcceptAsyncResult(Object state) {
      super(state);
    }

    public void setOwner(AsyncSocket2 value) {
      owner = value;
    }

    public AsyncSocket2 getOwner() {
      return owner;
    }
  }

  /**
   * Holds completion state shared between the thread running a completion handler and the caller
   * of an end method. The wait handle is created lazily under the object's lock, already signalled
   * if completed is true. setCompleted writes the volatile flag first and then takes the same lock
   * to signal any existing handle, so in either order a waiter cannot be left on an unsignalled
   * handle.
   */
  private static class SocketAsyncResult implements IAsyncResult {
    private Object state;
    private WaitHandle waitHandle;
    private volatile boolean completed = false;
    private Throwable error;
    private int errorCode = 0;

    private SocketAsyncResult(Object state) {
      this.state = state;
    }

    @Override
    public Object getAsyncState() {
      return state;
    }

    @Override
    public WaitHandle getAsyncWaitHandle() {
      synchronized (this) {
        if (waitHandle == null)
          waitHandle = new ManualResetEvent(completed);
      }
      return waitHandle;
    }

    @Override
    public boolean getCompletedSynchronously() {
      // Every completion in this class arrives through a handler, so none is reported as
      // synchronous.
      return false;
    }

    @Override
    public boolean isCompleted() {
      return completed;
    }

    public void setCompleted(boolean value) {
      completed = value;
      synchronized (this) {
        // Only a true value signals the handle. Setting false clears the flag but does not reset a
        // handle that was already signalled.
        if (waitHandle != null && value)
          ((ManualResetEvent) waitHandle).set();
      }
    }

    public void setError(Throwable value) {
      error = value;
      setCompleted(true);
    }

    /**
     * A RuntimeException is rethrown as is. Any other Throwable, including a checked exception, is
     * wrapped in a new RuntimeException with it as the cause.
     */
    public void rethrowIfError() {
      if (error != null) {
        if (error instanceof RuntimeException)
          throw (RuntimeException) error;
        throw new RuntimeException(error);
      }
    }

    public int getErrorCode() {
      return errorCode;
    }
  }

  /**
   * Used by beginSend and beginSendSegments. count holds the number of bytes the write reported.
   */
  private static class ReceiveAsyncResult extends SocketAsyncResult {
    private int count;

    private ReceiveAsyncResult(Object state) {
      super(state);
    }

    public int getCount() {
      return this.count;
    }

    public void setCount(int value) {
      this.count = value;
    }

}

  /**
   * Used by beginReceive and beginReceiveSegments. buffers and buffer are set only by the
   * three-argument constructor, and only then does setCount copy data back.
   */
  private static class SendAsyncResult extends SocketAsyncResult{
    private int count;
    private IGenericList<ArraySegment<Byte>> buffers;
    private ByteBuffer buffer;

    private SendAsyncResult(Object state) {
      super(state);
    }

  private SendAsyncResult(Object state, IGenericList<ArraySegment<Byte>> buffers, ByteBuffer buffer) {
      super(state);
      this.buffers = buffers;
      this.buffer = buffer;
    }

    public int getCount() {
      return this.count;
    }

    public void setCount(int value) {
      this.count = value;
      // The copy-back happens inside setCount, which the handler calls before setCompleted, so the
      // segments are filled before any waiter is released.
      if (buffers != null)
        AsyncSocket2.copyToBuffers(buffer.array(), value, buffers);
    }
  }

  /**
   * Returned by beginPoll. endpoint is the context whose handle received the accepted connection.
   */
  static class ReceiveFromAsyncResult extends SocketAsyncResult {
    private byte[] buffer;
    private int count;
    private SocketContext endpoint;

    private ReceiveFromAsyncResult(SocketContext endpoint, Object state) {
      super(state);
      this.endpoint = endpoint;
    }

    public byte[] getBuffer() {
      return buffer;
    }

    public void setBuffer(byte[] value) {
      buffer = value;
    }

    public int getCount() {
      return count;
    }

    public void setCount(int value) {
      count = value;
    }

    public SocketContext getEndpoint() {
      return endpoint;
    }
  }

  /**
   * Copies each segment's slice into one new array in list order. A segment with array length 10,
   * offset 2 and count 3, followed by one with offset 0 and count 2, gives a 5-byte array made of
   * elements 2 to 4 of the first and then 0 to 1 of the second.
   */
  private static byte[] flatten(IGenericList<ArraySegment<Byte>> segments) {
    int size = 0;
    for (ArraySegment<Byte> buffer : segments)
      size += buffer.getCount();

    byte[] bytes = new byte[size];
    int index = 0;
    for (ArraySegment<Byte> buffer : segments) {
      Byte[] array = buffer.getArray();
      int offset = buffer.getOffset();
      int length = offset + buffer.getCount();
      for (int i = offset; i < length; i++)
        bytes[index++] = (array[i] == null) ? 0 : array[i];
    }
    return bytes;
  }

  /**
   * Copies the first size bytes of buffer back into the segments' slices in list order, which
   * reverses flatten. With slices of 4 and 4 and size 6, the first slice is filled completely and
   * the second gets 2 bytes.
   */
  private static void copyToBuffers(byte[] buffer, int size, IGenericList<ArraySegment<Byte>> buffers) {
    int index = 0;
    for (ArraySegment<Byte> segment : buffers) {
      Byte[] array = segment.getArray();
      int offset = segment.getOffset();
      int length = offset + segment.getCount();
      for (int i = offset; i < length; i++) {
        array[i] = buffer[index++];
        // Returns as soon as size bytes are placed, so the remaining slices keep their old
        // contents.
        if (index >= size)
          return;
      }
    }
  }
}

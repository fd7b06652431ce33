/*
 * Writes an image through the abstract writeData, either into a caller's stream or back into its
 * own source OffsetStream. saveToStream wraps the target in a SharedStream from StreamCache,
 * writes while holding the stream's snapshot lock, and then runs the static write and close
 * handlers. save, and saveAs onto the source's own file, go through disposeCore. disposeCore
 * writes straight into the source when canSaveDirectly is true, and otherwise stages the bytes in
 * a MemoryStream first. When a non-seekable subclass writes to the stream it reads from,
 * beforeWrite runs first and the position is restored afterwards.
 */
package com.aspose.drawing.internal.imaging2;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.errors.TiffReadException;
import com.aspose.drawing.internal.errors.TiffWriteException;
import com.aspose.drawing.internal.filesystem.FileInfo;
import com.aspose.drawing.internal.geometry2.RandomAccessFileStream;
import com.aspose.drawing.internal.geometry2.SharedStream;
import com.aspose.drawing.internal.geometry2.StreamCache;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.streams3.StreamWriter2;
import com.aspose.drawing.internal.uri.MathUtil;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.system.Threading.ManualResetEvent;
import com.aspose.drawing.system.io.FileStream;
import com.aspose.drawing.system.io.MemoryStream;
import com.aspose.drawing.system.io.Stream;

import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base class to perform direct disk-to-disk operations and to save funtion as a
 * fallback.
 * 
 * 
 */
public abstract class BaseSaver extends DisposableBase
{
	/**
	 * Static, so every saver's notifyHandlers invokes the handlers registered here, passing its
	 * buffer and the stream just written.
	 */
	public static final com.aspose.drawing.internal.utils.DelegateEvent<com.aspose.drawing.internal.geometry2.LongArrayStreamCallback> writeHandlers = new com.aspose.drawing.internal.utils.DelegateEvent<com.aspose.drawing.internal.geometry2.LongArrayStreamCallback>();
	/**
	 * Static as well; notifyHandlers invokes these with no arguments, after all write handlers
	 * have run.
	 */
	public static final com.aspose.drawing.internal.utils.DelegateEvent<com.aspose.drawing.internal.geometry2.IntActionDelegate> closeHandlers = new com.aspose.drawing.internal.utils.DelegateEvent<com.aspose.drawing.internal.geometry2.IntActionDelegate>();
	static final Object lockObject = new Object();
	public final Object syncRoot = new Object();
	/**
	 * Both events start signalled. enterOperation resets this one and exitOperation sets it again,
	 * so a second operation can wait for the first to finish.
	 */
	final ManualResetEvent mutuallyExclusiveIdle = new ManualResetEvent(true);
	/**
	 * enterOperation waits on this event before taking syncRoot, unless an exclusive operation is
	 * active.
	 */
	final ManualResetEvent nonExclusiveIdle = new ManualResetEvent(true);
	final AtomicInteger activeOps = new AtomicInteger(0);
	/**
	 * Wait limit in enterOperation. On timeout only a debug line is written and the operation
	 * enters anyway.
	 */
	private static final int TIMEOUT_MS = 5000;
	protected final Object bufferLock = new Object();
	/**
	 * One-element array handed to each write handler in notifyHandlers.
	 */
	protected long[] buffer = new long[1];

	protected BaseSaver()
	{
	}

	private OffsetStream source;
	public OffsetStream getSource()
	{
		return source;
	}
	/**
	 * Rejects null and ignores the current instance, so re-setting the same stream never closes
	 * it. onSourceChanged sees the new value while source still holds the old one. The old
	 * source's shared stream is then closed, and the finally assigns the new value even if either
	 * step throws.
	 */
	public void setSource(OffsetStream value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("VALUE");
		}

		if (value == source)
		{
			return;
		}
		try
		{
			onSourceChanged(value);

			StreamCache.closeSharedStream(source);
		}
		finally
		{
			source = value;
		}
	}
	public abstract boolean isSeekable();
	public String getSourceName()
	{
		// Stays the empty-string constant unless the source is a TemporaryFileStream.
		String fileName = StringFormatter.EMPTY;

		if (source instanceof TemporaryFileStream)
		{
			TemporaryFileStream tempFileStream = (TemporaryFileStream)source;
				fileName = tempFileStream.getFileName();
		}

		return fileName;
	}
	private boolean skipSave;
	public void setSkipSave(boolean value)
	{
		this.skipSave = value;
	}
	/**
	 * With this default, disposeCore takes the buffered path unless a subclass returns true.
	 */
	public boolean canSaveDirectly()
	{
		return false;
	}
	public abstract void beforeWrite();
	/**
	 * Rewrites the image into its own source; disposeCore(true) truncates the source before
	 * writing.
	 */
	public void save()
	{
		checkNotDisposed();
		if (source == null)
		{
			throw new TiffReadException("Cannot perform save operation when underlying stream is not defined.");
		}
		disposeCore(true);
	}
	public void saveTo(OutputStream stream)
	{
		// A StreamOutputStream adapter is unwrapped so saveToStream writes to the underlying
		// Stream. Any other OutputStream is bridged through StreamWriter2, whose writeTo calls
		// saveToStream.
		if(stream instanceof com.aspose.drawing.internal.adapters.StreamOutputStream)
		{
			saveToStream(((com.aspose.drawing.internal.adapters.StreamOutputStream)stream).getStream());
			return;
		}
		com.aspose.drawing.internal.streams3.StreamUtils.writeValue(
		new StreamWriter2(stream)
		{
			@Override
			public void writeTo(Stream stream)
			{
				saveToStream(stream);
			}
		});
	}
	public void saveToFile(RandomAccessFile file) {
		saveToStream(new RandomAccessFileStream(file));
	}

	/**
	 * Uses an existing SharedStream, taking an extra reference, or else loads one from
	 * StreamCache. The finally always stores it back, which balances that reference even when
	 * writing throws.
	 */
	public void saveToStream(Stream stream)
	{
		checkNotDisposed();
		SharedStream sharedStream = null;
		try
		{
            SharedStream[] tempSharedStream = {sharedStream};
            boolean isSharedStream = SharedStream.tryGetSharedStream((Object)stream, tempSharedStream);
            sharedStream = tempSharedStream[0];
			if (isSharedStream)
			{
				sharedStream.addRef();
			}
			else
			{
				sharedStream = StreamCache.getInstance().load(stream);
			}

			// Holding the snapshot lock keeps other users of the same shared stream from
			// interleaving with writeData and the handlers.
			synchronized (sharedStream.getSnapshot())
			{
				// Only when the target is the very stream the source reads from and the subclass
				// is not seekable. beforeWrite runs first, and the position is put back so
				// writeData starts where the caller left it.
				if (source != null && sharedStream == source.getStream() && !isSeekable())
				{
					long position = sharedStream.getPosition();
					beforeWrite();
					sharedStream.setPosition(position);
				}
				writeData(sharedStream);
				notifyHandlers(sharedStream);
			}
		}
		finally
		{
			StreamCache.getInstance().store(sharedStream);
		}
	}

	/**
	 * Applies the same source-stream check and position-preserving beforeWrite call as
	 * saveToStream, but calls neither writeData nor the handlers.
	 */
	void saveWithSync(Stream stream)
	{
		checkNotDisposed();
		SharedStream sharedStream = SharedStream.getSharedStream(stream);
		try
		{
			synchronized (sharedStream.getSnapshot())
			{
                SharedStream[] tempSharedStream = {null};
                boolean isSharedStream = SharedStream.tryGetSharedStream(source, tempSharedStream);
                SharedStream sharedSourceStream = tempSharedStream[0];
				if (isSharedStream && source != null && sharedStream == sharedSourceStream && !isSeekable())
				{
					long position = sharedStream.getPosition();
					beforeWrite();
					sharedStream.setPosition(position);
				}
			}
		}
		finally
		{
			StreamCache.getInstance().store(sharedStream);
		}
	}
	/**
	 * Works like saveTo but calls writeData directly, so there is no SharedStream wrapping, no
	 * snapshot lock and no handler notification.
	 */
	protected void saveOutput(OutputStream stream)
	{
		if(stream instanceof com.aspose.drawing.internal.adapters.StreamOutputStream)
		{
			writeData(((com.aspose.drawing.internal.adapters.StreamOutputStream)stream).getStream());
			return;
		}
		com.aspose.drawing.internal.streams3.StreamUtils.writeValue(
		new StreamWriter2(stream)
		{
			@Override
			public void writeTo(Stream stream)
			{
				writeData(stream);
			}
		});
	}

	protected abstract void writeData(Stream stream);

	public void notifyHandlers(Stream stream)
	{
		// setSkipSave(true) suppresses both handler loops.
		if (!skipSave)
		{
			for (com.aspose.drawing.internal.geometry2.LongArrayStreamCallback handler : writeHandlers.getInvocationList())
			{
				handler.invoke(buffer, stream);
			}
			for (com.aspose.drawing.internal.geometry2.IntActionDelegate closeHandler : closeHandlers.getInvocationList())
			{
				closeHandler.invokeDefault();
			}
		}
	}
	public void saveAs(String fileName)
	{
		checkNotDisposed();
		// A target path that resolves to the temporary source file is rewritten in place with
		// truncation. Any other path is created through FileHelper.create, and its FileStream is
		// disposed even if saving fails.
		if (isSameFile(fileName))
		{
			disposeCore(true);
		}
		else
		{
			FileStream target = com.aspose.drawing.internal.filesystem.FileHelper.create(fileName);

			try
			{
				saveToStream(target);
			}
			finally
			{
				target.dispose();
			}
		}
	}
	public void saveAsOptions(String fileName, boolean flag)
	{
		checkNotDisposed();
		// flag true overwrites. flag false on the source's own file reaches disposeCore(false),
		// which seeks instead of truncating. flag false on another existing file opens it through
		// FileHelper.open instead of recreating it.
		if (isSameFile(fileName))
		{
			disposeCore(flag);
		}
		else if (!flag && com.aspose.drawing.internal.filesystem.FileHelper.exists(fileName))
		{
			FileStream target = com.aspose.drawing.internal.filesystem.FileHelper.open(fileName, 3, 2, 2);

			try
			{
				saveToStream(target);
			}
			finally
			{
				target.dispose();
			}
		}
		else
		{
			FileStream target = com.aspose.drawing.internal.filesystem.FileHelper.create(fileName);

			try
			{
				saveToStream(target);
			}
			finally
			{
				target.dispose();
			}
		}
	}
	@Override
	protected void onDisposed()
	{
		// Releases the source's shared stream when the saver is disposed.
		StreamCache.closeSharedStream(source);
		super.onDisposed();
	}

	protected void onSourceChanged(OffsetStream forStream)
	{
	}

	boolean exclusive = false;
	protected void enterShared()
	{
		enterOperation(false);
	}
	protected void leaveShared()
	{
		exitOperation(false);
	}
	protected void enterOperation(boolean exclusiveOperation)
	{
		// Unless exclusive is set, waits up to TIMEOUT_MS for nonExclusiveIdle before taking
		// syncRoot.
		if(!exclusive && !nonExclusiveIdle.waitOne(TIMEOUT_MS, false))
		{
			com.aspose.drawing.internal.contracts.Debug.writeLine3("Timeout is reached for NonMutuallyExclusiveOperationIsNotRunningEvent");
		}
		synchronized (syncRoot)
		{
			if (!operationRunning)
			{
				operationRunning = true;
				mutuallyExclusiveIdle.reset();
			}
			else
			{
				// This wait happens while syncRoot is held, so other callers of enterOperation
				// block on the lock meanwhile. After the wait or a timeout the running flag is
				// taken over anyway.
				if(!exclusive && !mutuallyExclusiveIdle.waitOne(TIMEOUT_MS, true))
				{
					com.aspose.drawing.internal.contracts.Debug.writeLine3("Timeout is reached for MutuallyExclusiveOperationIsNotRunningEvent");
				}
				operationRunning = true;
				mutuallyExclusiveIdle.reset();
			}
		}
		
		// Once exclusive is set, every later enterOperation skips both waits until
		// exitOperation(true) clears it.
		if (exclusiveOperation)
		{
			if(!exclusive)
			{
				exclusive = true;
			}
		}
	}
	protected void exitOperation(boolean exclusiveOperation)
	{
		if (exclusiveOperation)
		{
			exclusive = false;
		}
		// Runs without syncRoot. It clears the running flag and signals waiters for every exit,
		// exclusive or not.
		operationRunning = false;
		mutuallyExclusiveIdle.set();
	}


	private volatile boolean operationRunning = false;
	private void disposeCore(boolean flag)
	{
		// flag reaches both paths unchanged: true truncates the source and false seeks with origin
		// 2 before writing.
		if (canSaveDirectly())
		{
			saveDirect(flag);
		}
		else
		{
			saveBuffered(flag);
		}
	}
	private void saveBuffered(boolean flag)
	{
		synchronized (source.getSnapshot())
		{
			// Capacity is 1.25 times the source length, clamped to between 4096 and 16,777,216
			// bytes. A 10,000-byte source gives 12,500, and a 100-byte source gives 4096.
			int capacity = TypeHelper.castToInt(MathUtil.min(1024 * 16384, MathUtil.max(4096, source.getLength() * 1.25)));
			MemoryStream output = new MemoryStream(capacity);
			try
			{
				if (!isSeekable())
				{
					long position = source.getStream().getPosition();
					beforeWrite();
					source.getStream().setPosition(position);
				}
				// The whole image is rendered into memory first, so the source is touched only
				// after writeData has finished.
				saveToStream(output);
				if (flag)
				{
					source.setLength(0L);
					source.disposeResources();
				}
				else
				{
					source.seek(0L, 2);
				}
				// Copies in chunks of at most 1 MiB; a 2.5 MiB output goes out as 1 MiB, 1 MiB and
				// 0.5 MiB. An empty output allocates a zero-length array and skips the loop.
				long chunkLimit = 1024 * 1024;
				long length = output.getLength();
				long bufferSize = MathUtil.min(length, chunkLimit);
				byte[] bytes = new byte[(int)bufferSize];
				long remaining = length;
				int offset = 0;
				output.setPosition(0);
				while (remaining > 0)
				{
					int count = (int)MathUtil.min(remaining, bufferSize);
					output.setPosition(offset);
					int read = output.read(bytes, 0, count);
					// A short read from the MemoryStream aborts with TiffWriteException, leaving
					// the source already truncated or repositioned.
					if (read != count)
					{
						throw new TiffWriteException(StringFormatter.format("Failed to read {0} bytes from stream. Only {1} were read", new Object[]{count, read}));
					}
					source.write(bytes, 0, read);
					remaining -= read;
					offset += read;
				}
			}
			finally
			{
				output.dispose();
			}
		}
	}
	/**
	 * Writes straight into the source stream with no staging copy, after truncating it or seeking
	 * with origin 2.
	 */
	private void saveDirect(boolean flag)
	{
		synchronized (source.getSnapshot())
		{
			if (!isSeekable())
			{
				long position = source.getStream().getPosition();
				beforeWrite();
				source.getStream().setPosition(position);
			}
			if (flag)
			{
				source.setLength(0L);
				source.disposeResources();
			}
			else
			{
				source.seek(0L, 2);
			}
			saveToStream(source.getStream());
		}
	}
	/**
	 * True only for a TemporaryFileStream source whose file resolves to the same full path as
	 * fileName. A null source or any other stream type gives false.
	 */
	public final boolean isSameFile(String fileName)
	{
		boolean flag = false;

		if (source != null)
		{
			synchronized (source.getSnapshot())
			{
				if (source instanceof TemporaryFileStream)
				{
					TemporaryFileStream tempFileStream = (TemporaryFileStream)source;
					FileInfo fileInfo1 = new FileInfo(tempFileStream.getFileName());

					FileInfo fileInfo2 = new FileInfo(fileName);

					flag = StringFormatter.areEqual(fileInfo1.getFullPath(), fileInfo2.getFullPath());
				}
			}
		}

		return flag;
	}
	/**
	 * Compares the shared-stream instances of the given stream and the source. The finally stores
	 * the looked-up shared stream back in the cache.
	 */
	boolean isSameStream(Stream stream)
	{
		checkNotDisposed();
		SharedStream sharedStream = SharedStream.getSharedStream(stream);
		try
		{
			synchronized (sharedStream.getSnapshot())
			{
                SharedStream[] tempSharedStream = {null};
                boolean isSharedStream = SharedStream.tryGetSharedStream(source, tempSharedStream);
                SharedStream sharedSourceStream = tempSharedStream[0];
				return isSharedStream && sharedStream == sharedSourceStream;
			}
		}
		finally
		{
			StreamCache.getInstance().store(sharedStream);
		}
	}
}

/*
 * Runs an external program through Runtime.exec and exposes it through a process API built around
 * a handle, an id, an exit code and events. StartInfo supplies the file name, verb, environment
 * and working directory. startProcess resolves the executable, splits the command line and wraps
 * the child's three pipes in StreamReader/StreamWriter adapters. Status calls such as exitCode,
 * hasExited, waitForExit and kill go through nativeProcess, and ensureStarted makes them throw
 * before a start. Most operating-system queries (memory, times, modules, threads, windows) throw
 * at once. Exit notification is dispatched by onExited, either directly or through
 * synchronizingObject.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ComponentModel.Win32Exception;
import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.Exceptions.SystemException;
import com.aspose.drawing.internal.annotations.OutParamMarker;
import com.aspose.drawing.internal.io2.ParamMarker;
import com.aspose.drawing.internal.uri.DateTimeValue;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.EventArgs;
import com.aspose.drawing.internal.uri.EventHandler;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.TimeSpan;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.enums2.List2;
import com.aspose.drawing.internal.specialized.StringDictionary;
import com.aspose.drawing.system.Threading.ThreadPool;
import com.aspose.drawing.system.Threading.WaitHandle;
import com.aspose.drawing.system.Threading.WaitOrTimerCallback;
import com.aspose.drawing.system.collections.Generic.List;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.system.io.StreamReader;
import com.aspose.drawing.system.io.StreamWriter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Instances built by getProcessById or getCurrentProcess get a handle but no nativeProcess, so
 * every method that calls ensureStarted or hasExited throws on them.
 */
public class Process implements Disposable {
    // Exit code reported while the process is still running.
    private static final int ExitCodeStillActive = 259;

    /**
     * Starts at -1 rather than ZERO, so isStarted depends on nativeProcess alone until a lookup
     * stores a real handle; isStarted treats ZERO as not started.
     */
    private ByteBuffer2 processHandle;
    /**
     * Only the private constructor assigns this, so id() throws for a process launched through
     * start or startWithInfo.
     */
    private int processId;
    private boolean enableRaisingEvents;
    /**
     * Set when a thread-pool wait is registered and cleared by handleWaitCompleted; it keeps
     * registerExitWait from registering a second wait for the same exit.
     */
    private boolean waitingForExit;
    /**
     * When non-null, onExited hands the exit handler to this object's invoke instead of calling it
     * on the wait thread.
     */
    private Callback synchronizingObject;
    private EventHandler exitedHandler;
    private ByteBuffer2 mainWindowHandle;
    private ByteBuffer2 mainWindowHandleCache;
    private String processName;
    /**
     * Bit set of StreamFlags values recording whether each redirected stream has been read
     * synchronously or asynchronously.
     */
    private StreamFlags redirectFlags;

    private boolean responding;
    private boolean stopped;
    private boolean disposed;

    private StartInfo startInfo;

    /**
     * Filled lazily by modules() and then reused on later calls.
     */
    private TraceSpanList modules;
    /**
     * The three stream wrappers stay null until startProcess succeeds, which is how the standardX
     * getters detect that no redirection exists.
     */
    private StreamReader standardOutputReader;
    private StreamReader standardErrorReader;
    private StreamWriter standardInputWriter;

    /**
     * Package-private child handle from Runtime.exec; null before a start and after releaseHandle,
     * and isStarted checks it first.
     */
    java.lang.Process nativeProcess = null;

    /**
     * Each constant is a single bit, so several can be ORed into one int value.
     */
    private enum StreamFlags {
        NoneYet(0x00), SyncOutput(0x01), SyncError(0x02), AsyncOutput(0x04), AsyncError(0x08);
        private int value;
        /**
         * Has no initializer because enum constants are constructed before the enum's static field
         * initializers run; a HashMap created by an initializer would still be null inside the
         * constructor.
         */
        private static HashMap<Integer, StreamFlags> lookup;

        /**
         * Creates the map on first use, which happens inside the first constant's constructor.
         */
        private static synchronized HashMap<Integer, StreamFlags> getLookup() {
            if (lookup == null) lookup = new HashMap<Integer, StreamFlags>();
            return lookup;
        }

        StreamFlags(int value) {
            this.value = value;
            // Registers every constant under its bit, so fromValue finds only single-bit values.
            getLookup().put(value, this);
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for any value with no constant, for example 3 (SyncOutput|SyncError) or 16.
         */
        public static StreamFlags fromValue(int value) {
            return getLookup().get(value);
        }
    }

    public Process() {
        processHandle = new ByteBuffer2(-1L);
        processId = 0;
        enableRaisingEvents = false;
        waitingForExit = false;
        synchronizingObject = null;
        exitedHandler = null;
        mainWindowHandle = ByteBuffer2.ZERO;
        mainWindowHandleCache = ByteBuffer2.ZERO;
        processName = null;
        // Value 0 maps to NoneYet, the state in which no stream has been read yet.
        redirectFlags = StreamFlags.fromValue(0);
        disposed = false;
        standardErrorReader = null;
        standardInputWriter = null;
        standardOutputReader = null;
        startInfo = null;
        outputDataReceived = null;
        errorDataReceived = null;
    }

    /**
     * Wraps an existing handle and id without a child Java process, so nativeProcess stays null.
     */
    private Process(ByteBuffer2 handle, int id) {
        this();
        processHandle = handle;
        processId = id;
    }

    /**
     * Both conditions must hold; a looked-up process has a handle but fails on the null
     * nativeProcess.
     */
    private boolean isStarted() {
        return nativeProcess != null && !processHandle.equals(ByteBuffer2.ZERO);
    }

    private void ensureStarted() {
        if (isStarted()) {
            return;
        }
        throw new InvalidOperationException("Process has not been started.");
    }

    /**
     * Registers only once, and only when events are enabled, an exit handler is set and a child is
     * running. The -1 timeout waits without limit, the final true asks for a single callback, and
     * this instance is passed as the state that handleWaitCompleted casts back.
     */
    private void registerExitWait() {
        if (!waitingForExit && enableRaisingEvents && exitedHandler != null && isStarted()) {
            WaitOrTimerCallback cb = new WaitOrTimerCallback() {
                @Override
                public void invoke(Object state, boolean timedOut) {
                    handleWaitCompleted(state, timedOut);
                }
            };
            WaitHandle wh = new ProcessWaitHandle(processHandle);
            ThreadPool.registerWaitForSingleObject(wh, cb, this, -1, true);
            waitingForExit = true;
        }
    }


    public int basePriority() {
        return 0;
    }

    public boolean enableRaisingEvents() {
        return enableRaisingEvents;
    }

    /**
     * Only a change from false to true tries to register; turning events off does not cancel a
     * wait that is already registered.
     */
    public void setEnableRaisingEvents(boolean value) {
        boolean savedEnableRaisingEvents = enableRaisingEvents;
        enableRaisingEvents = value;
        if (enableRaisingEvents && !savedEnableRaisingEvents) {
            registerExitWait();
        }
    }

    /**
     * The sentinel 259 from getExitValue means the child is still running, and that case turns
     * into an exception.
     */
    public int exitCode() {
        int exitCode;
        exitCode = getExitValue(processHandle);
        if (exitCode == ExitCodeStillActive) {
            throw new InvalidOperationException("The process must exit before getting the requested information.");
        }
        return exitCode;
    }

    /**
     * exitValue throws IllegalThreadStateException while the child runs; mapping that to the
     * sentinel lets callers compare integers instead of catching.
     */
    private int getExitValue(ByteBuffer2 handle) {
        int exitCode;

        ensureStarted();
        try {
            exitCode = nativeProcess.exitValue();
        } catch (IllegalThreadStateException e) {
            exitCode = ExitCodeStillActive;
        }
        return exitCode;
    }

    private long getHandleData(ByteBuffer2 handle) {
        throw new InvalidOperationException();
    }

    /**
     * A running child fails the hasExited check; an exited child reaches getHandleData, which also
     * throws InvalidOperationException.
     */
    public DateTimeValue startTime() {
        ensureStarted();
        if (!hasExited()) {
            throw new InvalidOperationException("The process must exit before getting the requested information.");
        }
        return DateTimeValue.fromFileTime(getHandleData(processHandle));
    }

    public ByteBuffer2 handle() {
        return processHandle;
    }

    public int priorityClass() {
        return 0;
    }

    /**
     * Calls ensureStarted itself, so an unstarted or looked-up process throws here rather than
     * returning false.
     */
    public boolean hasExited() {
        int exitCode;

        ensureStarted();

        try {
            exitCode = getExitValue(processHandle);
            return exitCode != ExitCodeStillActive;
        }
        catch (IllegalThreadStateException e) {
            return false;
        }
    }

    /**
     * A zero id counts as not set.
     */
    public int id() {
        if (processId == 0) {
            throw new InvalidOperationException("Process ID has not been set.");
        }
        return processId;
    }

    public String machineName() {
        return Environment.getMachineName();
    }

    /**
     * Index 0 of the module list is taken as the main module; modules() obtains the list from
     * getModulesNative.
     */
    public TraceSpan mainModule() {
        return modules().getEntry(0);
    }

    public ByteBuffer2 mainWindowHandle() {
        return ByteBuffer2.ZERO;
    }

    public String mainWindowTitle() {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    boolean queryProcessIds(ByteBuffer2 processHandle, Ref<Integer> result, Ref<Integer> parent) {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    boolean setProcessFlag(ByteBuffer2 processHandle, int flag, int peb, boolean value) {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    /**
     * Requires a started, still running process because hasExited runs first. The two ids travel
     * through Ref boxes that play the part of out parameters, and the value written to the second
     * box becomes the returned handle; a failed query raises Win32Exception.
     */
    public ByteBuffer2 parentHandle() throws Win32Exception {
        int result;
        int parent;
        boolean queryResult;

        if (hasExited()) {
            throw new InvalidOperationException("The process has exited");
        }

        parent = 0;
        result = 0;
        // Each Ref starts at 0 and is read back after the call, because a Java int argument cannot
        // be written by the callee.
        Ref<Integer> _parent = new Ref<>(parent), _result = new Ref<>(result);
        queryResult = queryProcessIds(processHandle, _parent, _result);
        parent = (int) _parent.value;
        result = (int) _result.value;

        if (queryResult) {
            return new ByteBuffer2(result);
        }
        throw new Win32Exception();
    }

    public void setProcessorAffinity(ByteBuffer2 value) {
        if (hasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        throw new InvalidOperationException("Use native API");
    }

    public ByteBuffer2 processorAffinity() {
        if (hasExited()) {
            throw new InvalidOperationException("The process has exited");
        }
        throw new InvalidOperationException("Use native API");
    }

    public void setMinWorkingSet(ByteBuffer2 value) {
        if (hasExited()) {
            throw new InvalidOperationException("The process has exited");
        }

        throw new InvalidOperationException("Use native API");
    }

    private TraceSpan[] getModulesNative(ByteBuffer2 handle) {
        throw new InvalidOperationException("Native operation.");
    }

    /**
     * The list is built once from getModulesNative and cached in the field for later calls.
     */
    public TraceSpanList modules() {
        if (modules == null) {
            modules = new TraceSpanList(getModulesNative(processHandle));
        }
        return modules;
    }

    private static long queryProcessData(int processId, int code, Ref<Integer> result) {
        throw new InvalidOperationException("Use native API. E.g. GetProcessData() WinApi.");
    }

    @Deprecated
    public int peakWorkingSet() {
        throw new InvalidOperationException("Use native API");
    }

    @Deprecated
    public int peakVirtualMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    @Deprecated
    public int workingSet() {
        throw new InvalidOperationException("Use native API");
    }

    @Deprecated
    public int virtualMemorySize() {
        throw new InvalidOperationException("Use native API");
    }

    /**
     * Narrows the long from queryProcessData to int, so values above Integer.MAX_VALUE wrap; the
     * 64-bit variant below returns the full long.
     */
    @Deprecated
    public int pagedMemorySize() {
        int result, value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = (int)queryProcessData(processId, 8, _result);
        value = (int)_result.value;
        return result;
    }

    @Deprecated
    public int nonpagedSystemMemorySize() {
        int result, value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = (int)queryProcessData(processId, 5, _result);
        value = (int)_result.value;
        return result;
    }

    public long peakWorkingSet64() {
        throw new InvalidOperationException("Use Native API.");
    }
    public long peakVirtualMemorySize64()
    {
        throw new InvalidOperationException("Use Native API.");
    }

    public long workingSet64() {
        throw new InvalidOperationException("Use Native API.");
    }

    public long virtualMemorySize64() {
        throw new InvalidOperationException("Use Native API.");
    }

    /**
     * Same query code as pagedMemorySize but keeps the long result.
     */
    public long pagedMemorySize64() {
        long result;
        int value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = queryProcessData(processId, 8, _result);
        value = (int)_result.value;

        return result;
    }

    public long nonpagedSystemMemorySize64() {
        long result;
        int value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = queryProcessData(processId, 5, _result);
        value = (int)_result.value;

        return result;
    }

    public boolean responding() {
        throw new InvalidOperationException();
    }

    public void setResponding(boolean value) {
        throw new InvalidOperationException();
    }

    public ProcessPriority threads() {
        throw new InvalidOperationException("Use native API");
    }

    public void setThreads(ProcessPriority value) {
        throw new InvalidOperationException("Use native API");
    }

    /**
     * The message is built with id(), which itself throws when processId is 0.
     */
    private void throwIfExited() {
        if (hasExited()) {
            throw new InvalidOperationException(String.format("Cannot process request because the process (%1$s) has exited.", this.id()));
        }
    }

    int queryProcessTime(ByteBuffer2 processHandle, Ref<Integer> fileTime) {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    boolean queryProcessFlag(ByteBuffer2 processHandle, int flag, Ref<Integer> flags) {
        throw new InvalidOperationException("Platform depended operation. Use native API.");
    }

    @Deprecated
    public int privilegedProcessorTime() {
        int result, value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = (int)queryProcessData(processId, 6, _result);
        value = (int)_result.value;
        return result;
    }

    public int handleCount() {
        throw new NotImplementedException();
    }

    public TimeSpan times() {
        throw new InvalidOperationException("Platform depended operation. Use native API, e.g. WINAPI long Times(IntPtr handle, int type).");
    }

    /**
     * Cached after the first success. The name comes from the StartInfo file name: a trailing
     * .exe, .bat or .com is removed, then everything up to the last slash or backslash. For
     * example C:\tools\run.exe becomes C:\tools\run and then run. The suffix check is
     * case-sensitive, so RUN.EXE keeps its extension.
     */
    public String processName() {
        if (processName == null) {

            // Checked only while nothing is cached, so an unstarted process throws here.
            ensureStarted();

            processName = startInfo().getFileName();
            if (processName == null) {
                throw new InvalidOperationException("Process has exited, so the requested information is not available.");
            } else {
                if (processName.endsWith(".exe") || processName.endsWith(".bat") || processName.endsWith(".com")) {
                    processName = processName.substring(0, processName.length() - 4);
                }
                // Strip the directory part after either kind of path separator.
                int index = Math.max(processName.lastIndexOf('\\'), processName.lastIndexOf('/'));
                if (index != -1) {
                    processName = processName.substring(index + 1);
                }
            }
        }
        return processName;
    }

    public ByteBuffer2 sessionHandle() {
        return new ByteBuffer2(0L);
    }

    public void setSessionHandle(ByteBuffer2 value) {
    }


    public boolean isWow64() {
        return false;
    }

    /**
     * The reader exists only after a successful start. A synchronous read is refused once the
     * asynchronous error bit is set, and getting the reader records the synchronous bit.
     */
    public StreamReader standardError() {
        if (standardErrorReader == null) {
            throw new InvalidOperationException("Standard error has not been redirected");
        } else if ((redirectFlags.getValue() & StreamFlags.AsyncError.getValue()) != 0) {
            throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
        } else {
            // The bit is stored in the value field of the StreamFlags constant that redirectFlags
            // refers to.
            redirectFlags.value = redirectFlags.value | StreamFlags.SyncError.getValue();
            return standardErrorReader;
        }
    }

    /**
     * Writes to the child's standard input; the writer exists only after a successful start.
     */
    public StreamWriter standardInput() {
        if (standardInputWriter == null) {
            throw new InvalidOperationException("Standard input has not been redirected");
        }
        return standardInputWriter;
    }

    /**
     * Same rule as standardError, applied to the output bits.
     */
    public StreamReader standardOutput() {
        if (standardOutputReader == null) {
            throw new InvalidOperationException("Standard output has not been redirected");
        } else if ((redirectFlags.getValue() & StreamFlags.AsyncOutput.getValue()) != 0) {
            throw new InvalidOperationException("Cannot mix asynchronous and synchonous reads.");
        } else {
            redirectFlags.value = redirectFlags.value | StreamFlags.SyncOutput.value;
            return standardOutputReader;
        }
    }

    /**
     * Creates an empty StartInfo on first access, so start() always has an object to validate.
     */
    public StartInfo startInfo() {
        if (startInfo == null) {
            startInfo = new StartInfo();
        }

        return startInfo;
    }

    /**
     * Null is rejected so startInfo() never needs to handle an explicitly cleared value.
     */
    public void setStartInfo(StartInfo value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        startInfo = value;
    }

    private static native long g(ByteBuffer2 handle);

    public DateTimeValue startTimeNative() {
        throw new InvalidOperationException("Use native API");
    }

    public Callback synchronizingObject() {
        return synchronizingObject;
    }

    public void setSynchronizingObject(Callback value) {
        synchronizingObject = value;
    }

    /**
     * The array is sized by the thread count query and its slots are left null.
     */
    public ItemCollection threadsCollection() {
        int threadCount;

        threadCount = 0;
        Ref<Integer> _threadCount = new Ref<>(threadCount);
        ItemCollection result = new ItemCollection(new Operation[queryThreadCount(processId, 0, _threadCount)]);
        return result;
    }

    private int queryThreadCount(int processId, int option, Ref<Integer> threadCount)
    {
        throw new InvalidOperationException("Native operation");
    }

    /**
     * Index 2 selects the user-time value from queryHandleValue, and totalProcessorTime below uses
     * index 0.
     */
    public TimeSpan userProcessorTime() {
        return new TimeSpan(queryHandleValue(processHandle, 2));
    }

    private long queryHandleValue(ByteBuffer2 handle, int index) {
        throw new InvalidOperationException("Native operation");
    }

    public TimeSpan totalProcessorTime() {
        return new TimeSpan(queryHandleValue(processHandle, 0));
    }

    @Deprecated
    public int nonpagedMemorySize()
    {
        int result, value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = (int)queryProcessData(processId, 7, _result);
        value = (int)_result.value;
        return result;
    }

    @Deprecated
    public int pagedMemoryCount()
    {
        int result, value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = (int)queryProcessData(processId, 4, _result);
        value = (int)_result.value;
        return result;
    }

    public long privilegedMemorySize64() {
        long result;
        int value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = queryProcessData(processId, 6, _result);
        value = (int)_result.value;

        return result;
    }

    public long nonpagedMemorySize64() {
        long result;
        int value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = queryProcessData(processId, 7, _result);
        value = (int)_result.value;

        return result;
    }

    public long pagedMemoryCount64() {
        long result;
        int value;

        value = 0;
        Ref<Integer> _result = new Ref<>(value);
        result = queryProcessData(processId, 4, _result);
        value = (int)_result.value;

        return result;
    }

    /**
     * Alias that only disposes.
     */
    public void close2() {
        dispose();
    }

    /**
     * Runs once and only for a started process. It closes the child's stderr, stdout and stdin
     * pipes in that order but does not destroy the child. If one close throws, the remaining pipes
     * are left open and the exception is only printed.
     */
    @Override
    public void dispose() {
        if (nativeProcess == null || disposed) {
            return;
        }
        disposed = true;

        try {
            if (nativeProcess.getErrorStream() != null)
                nativeProcess.getErrorStream().close();
            if (nativeProcess.getInputStream() != null)
                nativeProcess.getInputStream().close();
            if (nativeProcess.getOutputStream() != null)
                nativeProcess.getOutputStream().close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Disposal is repeated here for objects that were never disposed explicitly.
     */
    @Override
    protected void finalize() throws Throwable {
        dispose();
        super.finalize();
    }

    /**
     * Static thread-pool callback: the context is the Process registered in registerExitWait.
     * Clearing waitingForExit before onExited lets a later registration succeed.
     */
    private static void handleWaitCompleted(Object context, boolean wasSignaled) {
        Process _this = (Process) context;
        _this.waitingForExit = false;
        _this.onExited();
    }

    /**
     * On the direct path an exception from the handler is swallowed. On the synchronizingObject
     * path it propagates to the caller of invoke.
     */
    protected void onExited() {
        if (exitedHandler == null) {
            return;
        }
        if (synchronizingObject == null) {
            try {
                exitedHandler.invoke(this, EventArgs.Empty);
            } catch (Exception e) {
                // Exceptions thrown by the exit handler are ignored.
            }
        } else {
            Object[] args = new Object[]{this, EventArgs.Empty};
            synchronizingObject.invoke(exitedHandler, args);
        }
    }

    /**
     * Accepts exactly the four platform codes 0 to 3; any other value returns false.
     */
    private static boolean isPlatformSupported()
    {
        int platform;

        platform = Environment.getOSVersion().getPlatform();

        if (platform == 0 || platform == 1 || platform == 2 || platform == 3) {
            return true;
        }
        return false;
    }

    public static void enterDebugMode() {
        throw new InvalidOperationException();
    }

    public boolean hasCachedData() {
        throw new InvalidOperationException();
    }

    private static ByteBuffer2 getProcessHandle(int id) {
        throw new InvalidOperationException("Use native API.");
    }

    private static int getCurrentProcessId() {
        throw new InvalidOperationException("Use native API.");
    }

    /**
     * A ZERO handle for the current id is reported as a SystemException.
     */
    public static Process getCurrentProcess() {
        int id = getCurrentProcessId();
        ByteBuffer2 processHandle = getProcessHandle(id);
        if (ByteBuffer2.ZERO.equals(processHandle)) {
            throw new SystemException("Can't find current process");
        }
        return new Process(processHandle, id);
    }

    /**
     * A ZERO handle is treated as an unknown id and reported as IllegalArgumentException.
     */
    public static Process getProcessById(int id) {
        ByteBuffer2 processHandle = getProcessHandle(id);
        if (processHandle.equals(ByteBuffer2.ZERO)) {
            throw new IllegalArgumentException("Can't find process with ID " + id);
        }
        return new Process(processHandle, id);
    }

    /**
     * Only the local machine is served, as decided by isLocalMachine; any other name throws
     * NotImplementedException.
     */
    public static Process getProcessByIdOnMachine(int id, String machineName) {
        if (machineName == null) {
            throw new ArgumentNullException("machineName");
        }
        if (!isLocalMachine(machineName)) {
            throw new NotImplementedException();
        }
        return getProcessById(id);
    }

    private static int[] getProcessIds() {
        throw new InvalidOperationException();
    }

    /**
     * A null id array yields an empty result. Ids whose lookup throws SystemException are skipped,
     * and any other exception escapes.
     */
    public static Process[] getProcesses() {
        List2 processList;
        int ids[] = getProcessIds();

        if (ids == null) {
            return new Process[0];
        }

        processList = new List2(ids.length);
        for (int i = 0; i < ids.length; i++) {
            try {
                Process process = getProcessById(ids[i]);
                processList.addItem(process);
            } catch (SystemException ex) {
            }
        }

        return (Process[])processList.toArray();
    }

    public static Process[] getProcessesByMachine(String machineName) {
        if (machineName == null) {
            throw new ArgumentNullException("machineName");
        }
        // Remote names are refused here with InvalidOperationException, unlike
        // getProcessByIdOnMachine.
        if (!isLocalMachine(machineName)) {
            throw new InvalidOperationException("There is no support for retrieving process information from a remote machine");
        }
        return getProcesses();
    }

    /**
     * Keeps processes whose processName() equals the argument, ignoring case; ids that fail with
     * SystemException are skipped.
     */
    public static Process[] getProcessesByName(String processName) {
        List2 processList;
        int ids[] = getProcessIds();

        if (ids == null) {
            return new Process[0];
        }

        processList = new List2(ids.length);

        for (int i = 0; i < ids.length; i++) {
            try {
                Process process = getProcessById(ids[i]);
                if (processName.compareToIgnoreCase(process.processName()) == 0) {
                    processList.addItem(process);
                }
            } catch (SystemException ex) {
            }
        }

        return (Process[])processList.toArray();
    }

    public static Process[] getProcessesByNameAndMachine(String processName, String machineName) {
        throw new InvalidOperationException("Use native API or parse internal utility");
    }

    /**
     * Requires a running child: an unstarted instance raises SystemException, an exited one
     * InvalidOperationException, and otherwise destroy asks the JVM to terminate the child.
     */
    public void kill() {
        if (!isStarted()) {
            throw new SystemException("No process to kill.");
        }
        if (hasExited()) {
            throw new InvalidOperationException("The process already finished.");
        }
        nativeProcess.destroy();
    }

    public static void refreshSystem() {
        throw new InvalidOperationException("Use native API.");
    }

    public void refresh() {
        throw new InvalidOperationException();
    }

    /**
     * Validates StartInfo, picks the working directory and executable path, appends the verb,
     * builds the environment and calls Runtime.exec. It returns false only when exec throws
     * IOException. Validation failures throw, and on success the instance gets its child and three
     * stream wrappers.
     */
    private static boolean startProcess(StartInfo startInfo, Process process) {
        if (startInfo == null) {
            throw new ArgumentNullException("startInfo");
        }
        // An empty file name is rejected like a null one.
        if (startInfo.getFileName() == null || startInfo.getFileName().length() == 0) {
            throw new InvalidOperationException("File name has not been set");
        }
        if (startInfo.getStandardOutput() != null && !startInfo.getRedirectError()) {
            throw new InvalidOperationException("StandardErrorEncoding is only supported when standard error is redirected");
        }
        if (startInfo.getStandardError() != null && !startInfo.getKeepAlive()) {
            throw new InvalidOperationException("StandardOutputEncoding is only supported when standard output is redirected");
        }
        if (startInfo.getEnableRaisingEvents() && startInfo.getPassword() != null && startInfo.getPassword().isEmpty()) {
        }

        // Null makes Runtime.exec use the JVM's current directory.
        File dir = null;

        // Use the configured working directory if it exists
        if (startInfo.getDomain() != null && startInfo.getDomain().length() > 0 && Directory.exists(startInfo.getDomain())) {
            dir = new File(startInfo.getDomain());
        }

        String fileName = startInfo.getFileName();
        String resolvedPath = null;

        // With the flag set, the file is looked up only under the configured directory. Otherwise
        // it is looked up under the current directory, for example /work plus tool gives
        // /work/tool, and /work becomes the working directory when none was configured. If no file
        // exists, the name is passed on unresolved.
        if (startInfo.getEnableRaisingEvents()) {
            if (dir != null) {
                String fullPath = PathHelper.combine(startInfo.getDomain(), startInfo.getFileName());
                if (FileHelper.fileExists(fullPath)) {
                    fileName = fullPath;
                    resolvedPath = fullPath;
                }
            }
        } else {
            String fullPath = PathHelper.combine(Directory.getCurrentDirectory(), startInfo.getFileName());
            if (FileHelper.fileExists(fullPath)) {
                fileName = fullPath;
                resolvedPath = fullPath;
                if (dir == null) {
                    dir = new File(Directory.getCurrentDirectory());
                }
            }
        }

        // set verb
        if (startInfo.getVerb() != null && startInfo.getVerb().trim().length() > 0) {
            // The verb is appended after a space and split together with the file name, so it
            // becomes extra command-line tokens. An unquoted file name containing spaces is split
            // as well, unless it was resolved to a full path.
            fileName = fileName + " " + startInfo.getVerb();
        }

        // A null array makes Runtime.exec give the child the parent's environment; a non-null one
        // replaces it entirely.
        String env[] = null;

        if (startInfo.hasEnvironment()) {
            StringDictionary environment = startInfo.getEnvironment();
            env = new String[environment.getCount()];
            int idx = 0;
            Iterator iterator = environment.keys().iterator();
            while (iterator.hasNext()) {
                Object key = iterator.next();
                // Each entry becomes key=value, e.g. PATH and /bin give "PATH=/bin".
                env[idx++] = key.toString() + "=" + environment.get(key.toString()).toString();
            }
        }

        // Without a resolved path the whole string is split. With one, the path becomes the first
        // token and only the remainder, such as the appended verb, is split.
        try {
            String[] command = splitArguments(fileName);
            if (resolvedPath != null) {
                // The resolved path stays one token even if it contains whitespace.
                String[] rest = splitArguments(fileName.substring(resolvedPath.length()));
                command = new String[rest.length + 1];
                command[0] = resolvedPath;
                System.arraycopy(rest, 0, command, 1, rest.length);
            }
            // Any IOException from exec lands in the catch below and yields false, leaving
            // nativeProcess unchanged.
            process.nativeProcess = Runtime.getRuntime().exec(command, env, dir);

            // getErrorStream is the child's stderr, getInputStream its stdout and getOutputStream
            // its stdin, so the names are reversed from the child's view.
            process.standardErrorReader = new StreamReader(new Process.InputStreamAdapter((process.nativeProcess.getErrorStream())));
            process.standardOutputReader = new StreamReader(new Process.InputStreamAdapter((process.nativeProcess.getInputStream())));
            process.standardInputWriter = new StreamWriter(new Process.OutputStreamAdapter(process.nativeProcess.getOutputStream()));
            return true;

        } catch (IOException e) {
            return false;
        }
    }

    // Splits a command line on whitespace, keeping quoted sections together.
    private static String[] splitArguments(String fileName) {
        // Quote characters are removed from each token. For example, x "a b" yields x and a b.
        // Either ' or " toggles quoting, so the two kinds need not match.
        List<String> parts = new List();
        // Index 0 doubles as "no token open", so startIn and startOut both being 0 means nothing
        // has been collected yet. A token that starts at index 0 still works, because startOut
        // moves past 0 after its first character.
        int startIn = 0;
        int startOut = 0;
        boolean startedWithQuotes = false;

        for (int m = 0; m < fileName.length(); m++) {
            switch (fileName.charAt(m)) {
                case '\'':
                case '"': {
                    // The opening quote's position starts a token only when no token is open; a
                    // quote inside a token just continues it.
                    if (!startedWithQuotes && startIn == 0) {
                        startIn = startOut = m;
                    }
                    // The quote character is counted into the token span and removed later by
                    // replace.
                    startOut++;
                    startedWithQuotes = !startedWithQuotes;
                    break;
                }
                case ' ':
                case '\r':
                case '\n':
                case '\f':
                case '\t': {
                    // Outside quotes, whitespace ends the current token and resets both indexes.
                    // Inside quotes there is no break, so control falls into default and the
                    // whitespace becomes part of the token.
                    if (!startedWithQuotes) {
                        if (startOut > startIn) {
                            // Removes every quote character in the token, not only the outer ones,
                            // so ab"c gives abc.
                            parts.add(fileName.substring(startIn, startOut).replace("\"", "").replace("'", ""));
                        }
                        startOut = startIn = 0;
                        break;
                    }
                }
                default:
                    if (startIn == 0 && startOut == 0) {
                        startIn = startOut = m;
                    }
                    startOut++;
            }
        }

        // Adds the final token, since the string may end without whitespace.
        if (startIn >= 0 && startOut > startIn) {
            parts.add(fileName.substring(startIn, startOut).replace("\"", "").replace("'", ""));
        }

        return (String[]) parts.toArray(new String[0]);
    }

    /**
     * Reuses the instance: an existing child is released first, then startInfo() (created empty if
     * needed) is validated and started.
     */
    public boolean start() {
        if (isStarted()) {
            // The previous child's pipes are closed and its reference is dropped, not destroyed,
            // so that child keeps running.
            releaseHandle(processHandle);
            processHandle = new ByteBuffer2(-1L);
        }

        return startProcess(startInfo(), this);
    }

    /**
     * dispose closes the pipes and sets disposed; resetting it lets the next child's pipes be
     * closed by a later dispose. Clearing nativeProcess makes isStarted false until the next exec.
     */
    private void releaseHandle(ByteBuffer2 handle) {
        dispose();
        disposed = false;
        nativeProcess = null;
    }

    /**
     * Returns null instead of throwing when exec fails with IOException; validation errors still
     * throw.
     */
    public static Process startWithInfo(StartInfo startInfo) {
        if (startInfo == null) {
            throw new ArgumentNullException("startInfo");
        }
        Process process = new Process();
        process.setStartInfo(startInfo);
        if (startProcess(startInfo, process)) {
            return process;
        }
        return null;
    }


    public static Process startWithFile(String fileName) {
        return startWithInfo(new StartInfo(fileName));
    }

    public static Process startWithArguments(String fileName, String arguments) {
        return startWithInfo(new StartInfo(fileName, arguments));
    }

    public static Process startWithCredentials(String fileName, String userName, Session sessionInfo, String domain) {
        return startWithDomainCredentials(fileName, null, userName, sessionInfo, domain);
    }

    public static Process startWithDomainCredentials(String fileName, String userName, String password, Session sessionInfo, String domain) {
        StartInfo startInfo = new StartInfo(fileName, userName);
        startInfo.setPassword(password);
        startInfo.setSessionInfo(sessionInfo);
        startInfo.setUserDomain(domain);
        // False selects resolution against the current directory in startProcess instead of the
        // configured directory.
        startInfo.setEnableRaisingEvents(false);
        return startWithInfo(startInfo);
    }


    public void waitForExit() {
        waitForExit(-1);
    }

    /**
     * Either -1 or Integer.MAX_VALUE waits without limit through waitFor. Any other value polls
     * exitValue every 10 ms until the deadline, so 25 gives about three polls. A negative value
     * other than -1 sets a deadline already past and returns false after one sleep and check.
     * Interruption restores the thread's interrupt flag and returns false.
     */
    public boolean waitForExit(int milliseconds) {
        ensureStarted();

        int ms = milliseconds;
        if (ms == Integer.MAX_VALUE) {
            ms = -1;
        }

        if (ms == -1) {
            try {
                nativeProcess.waitFor();
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
                return false;
            }
            return true;
        } else {
            // Uses the original argument; ms differs from it only in the unlimited case, which
            // never reaches this branch.
            long endTime = System.currentTimeMillis() + milliseconds;

            try {
                while (true) {
                    Thread.sleep(10);

                    try {
                        // Process.exitValue() returns the exit code if complete, else throws an IllegalThreadStateException
                        int status = nativeProcess.exitValue();
                        return true;
                    } catch (IllegalThreadStateException ex) {
                    }

                    long currentTime = System.currentTimeMillis();
                    if (currentTime >= endTime) {
                        // On timeout false is returned and the child keeps running, as it does on
                        // interruption in this branch.
                        return false;
                    }
                }
            } catch (InterruptedException ex) {
                Debug.writeLine2(ex.getMessage());
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    private boolean waitForHandle(ByteBuffer2 processHandle, int milliseconds) {
        throw new NotSupportedException("Use native API.");
    }

    public boolean waitForInputIdle() {
        return waitForInputIdleTimeout(-1);
    }

    public boolean waitForInputIdleTimeout(int milliseconds) {
        throw new InvalidOperationException("The internal call is only implemented properly on Windows.");
    }

    /**
     * "." and the empty string always count as local; any other name must equal the environment's
     * machine name, ignoring case.
     */
    private static boolean isLocalMachine(String machineName) {
        if (machineName.equals(".") || machineName.length() == 0) {
            return true;
        }
        return machineName.compareToIgnoreCase(Environment.getMachineName()) == 0;
    }

    @Override
    public String toString() {
        // processName() throws for an unstarted process that has no cached name, so this can throw
        // as well.
        return super.toString() + " (" + processName() + ")";
    }

    /**
     * Public handler fields; each raise method below checks for null and passes the line text
     * inside a DataEventArgs.
     */
    public EventHandler outputDataReceived;
    public EventHandler errorDataReceived;

    private void raiseOutputDataReceived(String data) {
        if (outputDataReceived != null)
            outputDataReceived.invoke(this, new DataEventArgs(data));
    }

    private void raiseErrorDataReceived(String data) {
        if (errorDataReceived != null)
            errorDataReceived.invoke(this, new DataEventArgs(data));
    }

    /**
     * Exposes a child's output pipe as a read-only Stream. Length and position always report 0,
     * and seeking, flushing and writing throw.
     */
    private static class InputStreamAdapter extends Stream {
        private InputStream input;

        private InputStreamAdapter(InputStream input) {
            this.input = input;
        }

        @Override
        public boolean canRead() {
            return true;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return false;
        }

        @Override
        public long getLength() {
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            throw new NotSupportedException();
        }

        /**
         * Returns the Java read result unchanged, including -1 at end of stream, and wraps
         * IOException in an unchecked RuntimeException.
         */
        @Override
        public int read(@ParamMarker @OutParamMarker byte[] buffer, int offset, int count) {
            try {
                return input.read(buffer, offset, count);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }
    }

    /**
     * Exposes the child's stdin pipe as a write-only Stream. Writes and flushes pass straight
     * through, and I/O failures become the library's IOException with an empty message.
     */
    private static class OutputStreamAdapter extends Stream {
        private OutputStream output;

        private OutputStreamAdapter(OutputStream input) {
            this.output = input;
        }

        @Override
        public boolean canRead() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canWrite() {
            return true;
        }

        @Override
        public long getLength() {
            return 0;
        }

        @Override
        public long getPosition() {
            return 0;
        }

        @Override
        public void setPosition(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void flush() {
            try {
                output.flush();
            } catch (IOException e) {
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException("", e);
            }
        }

        @Override
        public int read(@ParamMarker @OutParamMarker byte[] buffer, int offset, int count) {
            throw new NotSupportedException();
        }

        @Override
        public long seek(long offset, int origin) {
            throw new NotSupportedException();
        }

        @Override
        public void setLength(long value) {
            throw new NotSupportedException();
        }

        @Override
        public void write(byte[] buffer, int offset, int count) {
            try {
                output.write(buffer, offset, count);
            } catch (IOException e) {
                throw new com.aspose.drawing.internal.Exceptions.IO.IOException("", e);
            }
        }
    }

    /**
     * Carries one line of output or error text to the data-received handlers.
     */
    private class DataEventArgs extends EventArgs {
        String data;

        public DataEventArgs(String data) {
            this.data = data;
        }
    }

    /**
     * A mutable box that plays the part of an out parameter. As a non-static inner class, it can
     * only be created from code that has an enclosing Process instance.
     */
    public final class Ref<T> {
        public T value;

        public Ref(T refarg) { value = refarg; }
    }

    /**
     * Wait handle for registerExitWait: the constructor converts the process handle through the
     * native b call and stores the result, which autoReset returns.
     */
    private static class ProcessWaitHandle extends WaitHandle {
        private ByteBuffer2 handle2;

        private static native ByteBuffer2 b(ByteBuffer2 handle);

        public ProcessWaitHandle(ByteBuffer2 processHandle) {
            setHandle(b(processHandle));
        }

        public void setHandle(ByteBuffer2 handle) {
            handle2 = handle;
        }

        public ByteBuffer2 autoReset() {
            return handle2;
        }
    }
}

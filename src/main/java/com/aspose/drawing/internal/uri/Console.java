package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;
import com.aspose.drawing.internal.Exceptions.NotSupportedException;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.filesystem.TextReader;
import com.aspose.drawing.internal.filesystem.TextWriter;
import com.aspose.drawing.internal.io2.ParamMarker;
import com.aspose.drawing.internal.io2.ParameterMarker;
import com.aspose.drawing.system.io.Stream;
import com.aspose.drawing.system.io.StreamReader;
import com.aspose.drawing.system.io.StreamWriter;

import java.awt.Toolkit;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

/// <summary>
    /// The console class
    /// </summary>
    public class Console{
     //region Fields

    /// <summary>
    /// The standard output writer 
    /// </summary>
    static TextWriter stdout;

    /**
     * Replaced by setError, and again by every call to initialize.
     */
    private static TextWriter stderr;

    /// <summary>
    /// The standard input reader
    /// </summary>
    private static TextReader stdin;

    /// <summary>
    /// The input encoding 
    /// </summary>
    static ByteEncoder outputEncoding = ByteEncoder.getDefault();

    /// <summary>
    /// The encoding of the output and error writers 
    /// </summary>
    static ByteEncoder errorEncoding = ByteEncoder.getDefault();

    static {
        // Runs once at class load so the standard writers and reader exist before any write or
        // read. Without it stdout would be null and every write would throw NullPointerException.
        initialize(outputEncoding, errorEncoding);
    }

    //endregion

    //region Properties

    /// <summary>
    /// Returns the text error writer
    /// </summary>
    public static TextWriter getError(){
        return stderr;
    }

    /// <summary>
    /// Returns the text output writer
    /// </summary>
    public static TextWriter getOut(){
        return stdout;
    }

    /// <summary>
    /// Returns the text input reader
    /// </summary>
    public static TextReader getIn(){
        return stdin;
    }

    /// <summary>
    /// Returns the standard error stream
    /// </summary>
    public static Stream openStandardError(){
        // Each call returns a new adapter over System.err. Bytes written to it pass through
        // without any encoding.
        return new ConsoleOutputStream(System.err);
    }

    /**
     * Each call returns a new read-only adapter over System.in.
     */
    public static Stream openStandardInput(){
        return new ConsoleInputStream(System.in);
    }

    /// <summary>
    /// Returns the standard output stream
    /// </summary>
    public static Stream openStandardOutput(){
        return new ConsoleOutputStream(System.out);
    }

    /// <summary>
    /// Sets the new text error writer
    /// </summary>
    public static void setError(TextWriter newError){
        // Null is rejected so later writes never reach a null writer. The replacement lasts only
        // until the next initialize, which either encoding setter runs.
        if (newError == null)
            throw new ArgumentNullException("newError");
        stderr = newError;
    }

    /// <summary>
    /// Sets the new text input reader
    /// </summary>
    public static void setIn(TextReader newIn){
        if (newIn == null)
            throw new ArgumentNullException("newIn");
        stdin = newIn;
    }

    /// <summary>
    /// Sets the new text output writer
    /// </summary>
    public static void setOut(TextWriter newOut){
        if (newOut == null)
            throw new ArgumentNullException("newOut");
        stdout = newOut;
    }

    /// <summary>
    /// Writes the boolean
    /// </summary>
    public static void write(boolean value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the char
    /// </summary>
    public static void write(char value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the char array
    /// </summary>
    public static void write(char[] value){
        stdout.write(value);
    }
    
    /// <summary>
    /// Writes the decimal
    /// </summary>
    public static void write(Decimal value){
        stdout.write(value);
    }
    
    /// <summary>
    /// Writes the double
    /// </summary>
    public static void write(double value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the 32 bits integer
    /// </summary>
    public static void write(int value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the 64 bits integer
    /// </summary>
    public static void write(long value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the object
    /// </summary>
    public static void write(Object value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the float
    /// </summary>
    public static void write(float value){
        stdout.write(value);
    }

    /// <summary>
    /// Writes the string
    /// </summary>
    public static void write(String value){
        stdout.write(value);
    }
    
    /// <summary>
    /// Writes the string with formatting parameter
    /// </summary>
    public static void write(String format, Object arg){
        stdout.write(format, arg);
    }

    /// <summary>
    /// Writes the string with formatting parameters
    /// </summary>
    public static void write(String format, Object... args){
        // A null varargs array, as from write(format, (Object[]) null), writes the format string
        // unformatted.
        if (args == null)
            stdout.write(format);
        else 
            stdout.write(format, args);
    }

    /// <summary>
    /// Writes the char array
    /// </summary>
    public static void write(char[] buffer, int index, int count){
        stdout.write(buffer, index, count);
    }

    /// <summary>
    /// writes the string with two formatting parameters
    /// </summary>
    public static void write(String format, Object arg, Object arg1){
        stdout.write(format, arg, arg1);
    }

    /// <summary>
    /// writes the string with three parameters
    /// </summary>
    public static void write(String format, Object arg, Object arg1, Object arg2){ 
        stdout.write(format, arg, arg1, arg2);
    }

    /// <summary>
    /// Writes the line terminator string
    /// </summary>
    public static void newLine(){
        stdout.writeLine();
    }

    /// <summary>
    /// Writes the boolean and line terminator
    /// </summary>
    public static void writeLine(boolean value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the char and line terminator
    /// </summary>
    public static void writeLine(char value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the char array and line terminator
    /// </summary>
    public static void writeLine(char[] value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the decimal and line terminator
    /// </summary>
    public static void writeLine(Decimal value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the double and line terminator
    /// </summary>
    public static void writeLine(double value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the 32 bits integer and line terminator
    /// </summary>
    public static void writeLine(int value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the 64 bits integer and line terminator
    /// </summary>
    public static void writeLine(long value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the object and line terminator
    /// </summary>
    public static void writeLine(Object value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the float and line terminator
    /// </summary>
    public static void writeLine(float value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the string and line terminator
    /// </summary>
    public static void writeLine(String value){
        stdout.writeLine(value);
    }

    /// <summary>
    /// Writes the formatted string and line terminator
    /// </summary>
    public static void writeLine(String format, Object arg){
        stdout.writeLine(format, arg);
    }

    /// <summary>
    /// Writes the formatted string with array arguments and line terminator
    /// </summary>
    public static void writeLine(String format, Object... args){
        // A null varargs array writes the format string unformatted, followed by the line
        // terminator.
        if (args == null)
            stdout.writeLine(format);
        else
            stdout.writeLine(format, args);
    }

    /// <summary>
    /// Writes the char array range and line terminator
    /// </summary>
    public static void writeLine(char[] buffer, int index, int count){
        stdout.writeLine(buffer, index, count);
    }

    /// <summary>
    /// Writes the formatted string with two arguments and line terminator
    /// </summary>
    public static void writeLine(String format, Object arg, Object arg1){
        stdout.writeLine(format, arg, arg1);
    }

    /// <summary>
    /// Writes the formatted string with three arguments and line terminator
    /// </summary>
    public static void writeLine(String format, Object arg, Object arg1, Object arg2){
        stdout.writeLine(format, arg, arg1, arg2);
    }

    /// <summary>
    /// Reads the input character
    /// </summary>
    public static int read(){
        return stdin.read();
    }

    /// <summary>
    /// Reads the input line of text
    /// </summary>
    public static String readLine(){
        return stdin.readLine();
    }

    /// <summary>
    /// Returns the input encoding
    /// </summary>
    public static ByteEncoder getOutputEncoding(){
        return outputEncoding;
    }

    /// <summary>
    /// Sets the input encoding
    /// </summary>
    public static void setOutputEncoding(ByteEncoder value){
        // Rebuilds all three standard writers and the reader. Any writer or reader installed
        // through setOut, setError or setIn is discarded.
        outputEncoding = value;
        initialize(outputEncoding, errorEncoding);
    }

    /// <summary>
    /// Returns the encoding of the output and error writers
    /// </summary>
    public static ByteEncoder getErrorEncoding(){
        return errorEncoding;
    }

    /// <summary>
    /// Sets the encoding of the output and error writers
    /// </summary>
    public static void setErrorEncoding(ByteEncoder value){
        // Rebuilds all three standard writers and the reader. Any writer or reader installed
        // through setOut, setError or setIn is discarded.
        errorEncoding = value;
        initialize(outputEncoding, errorEncoding);
    }

    //endregion

    //region Methods

    /// <summary>
    /// Produces beep sound
    /// </summary>
    public static void beep(){
        // 1000 and 500 fall inside the ranges beepAt checks.
        beepAt(1000, 500);
    }

    /// <summary>
    /// Produces beep sound with frequency and duration
    /// </summary>
    public static void beepAt(int frequency, int duration){
        // Accepted frequency is 37 through 32767 inclusive, and duration must be positive.
        // Out-of-range values throw before any sound. Neither value reaches Toolkit.beep, which
        // takes no arguments.
        if (frequency < 37 || frequency > 32767)
            throw new ArgumentOutOfRangeException("frequency");
        if (duration <= 0)
            throw new ArgumentOutOfRangeException("duration");
        Toolkit.getDefaultToolkit().beep();
    }

    public static void noop(){}

    //endregion

    //region Utils

    /// <summary>
    /// Recreates the standard writers and reader with the given encodings
    /// </summary>
    static void initialize(ByteEncoder outputEncoding, ByteEncoder errorEncoding){
        // Autoflush makes each write reach the console without an explicit flush. The writer is
        // then wrapped by TextWriter._synchronized.
        StreamWriter _out = new StreamWriter(openStandardOutput(), errorEncoding);
        _out.setAutoFlush(true);
        stdout = TextWriter._synchronized(_out);
        
        StreamWriter _err = new StreamWriter(openStandardError(), errorEncoding);
        _err.setAutoFlush(true);
        stderr = TextWriter._synchronized(_err);

        // Console input is decoded with outputEncoding.
        stdin = new StreamReader(openStandardInput(), outputEncoding);

        // Three new objects are registered with StreamRegistry on every run, including runs
        // triggered by the encoding setters.
        StreamRegistry.register(stdout);
        StreamRegistry.register(stderr);
        StreamRegistry.register(stdin);
    }

    //endregion

    //region Class ConsoleInputStream

    /// <summary>
    /// Internal System.in adapter
    /// </summary>
    private static class ConsoleInputStream extends Stream{

        /// <summary>
        /// Stream being adapted
        /// </summary>
        private InputStream input;

        /**
         * The adapter only reads. Seeking, writing, flushing and setting position or length all
         * throw NotSupportedException.
         */
        private ConsoleInputStream(InputStream input){
            this.input = input;
        }

        public boolean canRead(){
            return true;
        }

        public boolean canSeek(){
            return false;
        }

        public boolean canWrite(){
            return false;
        }

        /**
         * Length and position are always 0, since console input has no known size or offset.
         */
        public long getLength(){
            return 0;
        }

        public long getPosition(){
            return 0;
        }

        public void setPosition(long value){
            throw new NotSupportedException();
        }

        public void flush(){
            throw new NotSupportedException();
        }

        /**
         * Returns whatever InputStream.read returns, including -1 at end of input. IOException is
         * rethrown unchecked because this signature declares no checked exceptions.
         */
        public int read(@ParameterMarker() @ParamMarker byte[] buffer, final int offset, final int count){
            try{
                return input.read(buffer, offset, count);
            }catch (IOException e){
                throw new RuntimeException(e);
            }
        }

        public long seek(final long offset, final int origin){
            throw new NotSupportedException();
        }

        public void setLength(final long value){
            throw new NotSupportedException();
        }

        public void write(final byte[] buffer, final int offset, final int count){
            throw new NotSupportedException();
        }
    }

    //endregion

    //region Class ConsoleOutputStream

    /// <summary>
    /// Internal System.out/System.err adapter
    /// </summary>
    private static class ConsoleOutputStream extends Stream{

        /// <summary>
        /// Stream being adapted
        /// </summary>
        private PrintStream output;

        /**
         * Wraps System.out or System.err. Reading, seeking and setting position or length throw
         * NotSupportedException.
         */
        private ConsoleOutputStream(PrintStream output){
            this.output = output;
        }

        public boolean canRead(){
            return false;
        }

        public boolean canSeek(){
            return true;
        }

        public boolean canWrite(){
            return true;
        }

        public long getLength(){
            return 0;
        }

        public long getPosition(){
            return 1;
        }

        public void setPosition(long value){
            throw new NotSupportedException();
        }

        /**
         * The autoflushing StreamWriters built in initialize end up flushing the underlying
         * PrintStream through this method.
         */
        public void flush(){
            output.flush();
        }

        public int read(@ParameterMarker() @ParamMarker byte[] buffer, final int offset, final int count){
            throw new NotSupportedException();
        }

        public long seek(final long offset, final int origin){
            throw new NotSupportedException();
        }

        public void setLength(final long value){
            throw new NotSupportedException();
        }

        public void write(final byte[] buffer, final int offset, final int count){
            // PrintStream.write never throws IOException. It sets the stream's internal error flag
            // instead, so write failures are not reported here.
            output.write(buffer, offset, count);
        }
    }

    //endregion
}

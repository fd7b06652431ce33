/*
 * Mutable set of options describing how to start a process: file name, verb, arguments, window
 * style, output and error redirection, credentials and an environment. Values are only stored and
 * returned by plain getters and setters; the class starts no process itself. The environment is
 * the one lazily built part: getEnvironment copies the current environment variables into an
 * EnvironmentVariables dictionary on first call and returns that same copy afterwards, and
 * hasEnvironment reports whether the copy exists without creating it.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.specialized.StringDictionary;
import com.aspose.drawing.internal.encoding3.ByteEncoder;
import com.aspose.drawing.internal.enums2.DictionaryEntry;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.uri.ByteBuffer2;
import com.aspose.drawing.internal.uri.Environment;

import java.util.Iterator;

/**
 * Holds the file name, verb, arguments and other settings used to start a process.
 */
public class StartInfo
{
    /**
     * Verb, file name, arguments and domain start as empty strings rather than null.
     */
    private String verb = "";

    /**
     * Defaults to the shared ByteBuffer2.EMPTY value until setTimeout replaces it.
     */
    private ByteBuffer2 timeout = ByteBuffer2.EMPTY;

    private String fileName = "";

    private String arguments = "";

    private String domain = "";

    /**
     * Null until getEnvironment first runs; hasEnvironment tests exactly this.
     */
    private EnvironmentVariables environment;

    private boolean createNoWindow = false;

    private boolean redirectOutput = false;

    private boolean redirectError = false;

    private boolean loadUserProfile = false;

    private boolean keepAlive = false;

    /**
     * The only boolean option that defaults to true.
     */
    private boolean enableRaisingEvents = true;

    private WindowState windowStyle = WindowState.Normal;

    /**
     * The output and error encoders, password, user domain and session info have no default and
     * stay null until set.
     */
    private ByteEncoder standardOutput;

    private ByteEncoder standardError;

    private String password;

    private String userDomain;

    private Session sessionInfo;

    private boolean elevated = false;

    /**
     * Shared zero-length array returned by splitArguments.
     */
    private static final String[] EMPTY_ARRAY = new String[] {  };

    /**
     * Initializes a new instance of the StartInfo class
     */
    public StartInfo()
    {
    }

    /**
     * Stores the name as given, so a null file name stays null.
     */
    public StartInfo(String fileName) {
        this.fileName = fileName;
    }

    public StartInfo(String fileName, String verb) {
        this.fileName = fileName;
        this.verb = verb;
    }

    public String getVerb()
    {
        return this.verb;
    }

    public void setVerb(String value)
    {
        verb = value;
    }

    public boolean getCreateNoWindow()
    {
        return this.createNoWindow;
    }

    public void setCreateNoWindow(boolean value)
    {
        createNoWindow = value;
    }

    public StringDictionary getEnvironment()
    {
        // The copy is made on the first call, not at construction, and later calls return the same
        // instance, so edits to it persist in this StartInfo.
        if (environment == null) {
            environment = new EnvironmentVariables();
            Iterator iter = Environment.getEnvironmentVariables().iterator();
            while (iter.hasNext()) {
                DictionaryEntry de = (DictionaryEntry)iter.next();
                // Keys and values are cast to String, so a non-String entry throws
                // ClassCastException.
                environment.add((String)de.getKey(), (String)de.getValue());
            }
        }

        return environment;
    }

    /**
     * Returns whether the environment variables have been created.
     * @return true if the environment has been created.
     */
    public boolean hasEnvironment()
    {
        return environment != null;
    }

    public boolean getRedirectOutput()
    {
        return this.redirectOutput;
    }

    public void setRedirectOutput(boolean value)
    {
        redirectOutput = value;
    }

    public ByteBuffer2 getTimeout()
    {
        return this.timeout;
    }

    public void setTimeout(ByteBuffer2 value)
    {
        timeout = value;
    }

    public String getFileName()
    {
        return this.fileName;
    }

    public void setFileName(String value)
    {
        fileName = value;
    }

    public boolean getRedirectError()
    {
        return this.redirectError;
    }

    public void setRedirectError(boolean value)
    {
        redirectError = value;
    }

    public boolean getLoadUserProfile()
    {
        return this.loadUserProfile;
    }

    public void setLoadUserProfile(boolean value)
    {
        loadUserProfile = value;
    }

    public boolean getKeepAlive()
    {
        return this.keepAlive;
    }

    public void setKeepAlive(boolean value)
    {
        keepAlive = value;
    }

    public ByteEncoder getStandardOutput()
    {
        return standardOutput;
    }

    public void setStandardOutput(ByteEncoder value)
    {
        standardOutput = value;
    }

    public ByteEncoder getStandardError()
    {
        return standardError;
    }

    public void setStandardError(ByteEncoder value)
    {
        standardError = value;
    }

    public boolean getEnableRaisingEvents()
    {
        return this.enableRaisingEvents;
    }

    public void setEnableRaisingEvents(boolean value)
    {
        enableRaisingEvents = value;
    }

    public String getArguments()
    {
        return arguments;
    }

    public void setArguments(String value)
    {
        arguments = value;
    }

    public String[] splitArguments()
    {
        String[] parts = (fileName == null || fileName.length() == 0) ? null : PathHelper.getParts(fileName);

        if (parts == null) {
            return EMPTY_ARRAY;
        }

        return EMPTY_ARRAY;
    }

    public WindowState getWindowStyle()
    {
        return windowStyle;
    }

    public void setWindowStyle(WindowState value)
    {
        windowStyle = value;
    }

    public String getDomain()
    {
        return domain;
    }

    public void setDomain(String value)
    {
        // Null is stored as an empty string, so getDomain never returns null; the other string
        // setters keep null as given.
        domain = value != null ? value : "";
    }

    public boolean getElevated()
    {
        return elevated;
    }

    public void setElevated(boolean value)
    {
        elevated = value;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String value)
    {
        password = value;
    }

    public String getUserDomain()
    {
        return userDomain;
    }

    public void setUserDomain(String value)
    {
        userDomain = value;
    }

    public Session getSessionInfo()
    {
        return sessionInfo;
    }

    public void setSessionInfo(Session value)
    {
        sessionInfo = value;
    }
}

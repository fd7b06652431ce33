package com.aspose.drawing;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.geometry2.UsageLogger;
import com.aspose.drawing.internal.uri.Disposable;

/**
 Encapsulates text layout information (such as alignment and line spacing), display manipulation 
 information (such as trimming and NoWrap), and OpenType features. 
 This class cannot be inherited.
*/
public final class StringFormat implements Disposable
{
	/**
	 * Created lazily on first request, then returned as is. Changes a caller makes to the returned
	 * object are seen by every later caller.
	 */
	private static StringFormat genericDefault;
    private static StringFormat genericTypographic;

	private int formatFlags;

	private int alignment;

	private int lineAlignment;

	private int hotkeyPrefix;

	private int trimming;
    
    private CharacterRange[] measurableCharacterRanges;

    private float[] tabStops;
    private float firstTabOffset;

	private boolean typographic;

    private int digitSubstitutionMethod;
    private int digitSubstitutionLanguage;
	
	public void setDigitSubstitutionLanguage(int value) {
		digitSubstitutionLanguage = value;
	}

	public void setDigitSubstitutionMethod(int value) {
		digitSubstitutionMethod = value;
	}
	
	public float getFirstTabOffset()
	{
		return firstTabOffset;
	}

	/**
	 Initializes a new instance of the <see cref="StringFormat"/> class.
	*/
	public StringFormat()
	{
	    // Starts with flags 0, Character trimming, tab stops {0}, and alignment, line alignment
	    // and hotkey prefix all 0.
	    this(0, 0);
	}

	/**
	 Initializes a new instance of the <see cref="StringFormat"/> class from the specified existing <see cref="StringFormat"/> object.
	 @param format The <see cref="StringFormat"/> object from which to initialize the new <see cref="StringFormat"/>.
	*/
	public StringFormat(StringFormat format)
	{
	    // The source is required. Null throws ArgumentNullException.
	    if (format == null)
	        throw new ArgumentNullException("format");

		formatFlags = format.formatFlags;
		alignment = format.alignment;
		lineAlignment = format.lineAlignment;
		hotkeyPrefix = format.hotkeyPrefix;
		trimming = format.trimming;
		// The array is shared, not copied, so changes to its elements show up in both formats.
		measurableCharacterRanges = format.measurableCharacterRanges;
		// The only path besides createGenericTypographic that sets typographic, so copies of the
		// generic typographic format report true.
		setTypographic(format.isTypographic());
		// Shared with the source like the character ranges. firstTabOffset is copied by value.
		tabStops = format.tabStops;
		firstTabOffset = format.firstTabOffset;
	}

	/**
	 Initializes a new instance of the <see cref="StringFormat"/> class with the specified <see cref="StringFormatFlags"/> enumeration.
	 @param options The <see cref="StringFormatFlags"/> constant.
	 @param language	The <see cref="int"/> constant.
	*/
	public StringFormat(int options, int language)
	{
		// language is not stored.
		formatFlags = options;
		trimming = StringTrimming.Character;
	    tabStops = new float[] { 0 };
	}

	/**
	 Initializes a new instance of the <see cref="StringFormat"/> class with the specified <see cref="StringFormatFlags"/> enumeration.
	 @param options	The <see cref="StringFormatFlags"/> enumeration for the string format.
	*/
	public StringFormat(int options)
	{
	    this(options, 0);
	}    

	/**
	 Gets the default <see cref="StringFormat"/> object.
	 @return The default <see cref="StringFormat"/> object.
	*/
	public static StringFormat getGenericDefault()
	{
        if (genericDefault == null)
           createGenericDefault();

		return genericDefault;
	}

	public static StringFormat getGenericTypographic()
	{
        if (genericTypographic == null)
        	createGenericTypographic();

		return genericTypographic;
	}

	/**
	 Gets or sets the <see cref="StringFormatFlags"/> enumeration for this <see cref="StringFormat"/> object.
	*/
	public int getFormatFlags()
	{
		return formatFlags;
	}

	public void setFormatFlags(int value)
	{
	    formatFlags = value;
	}

	/**
	 Specifies the horizontal alignment of the string.
	*/
	public int getAlignment()
	{
		return alignment;
	}
	
	public void setAlignment(int value)
	{
	    // 0 to 2 covers StringAlignment.Near through Far.
	    if ((value < 0) || (value > 2))
	        throw new ArgumentException("Incorrect value", "value");

	    alignment = value;
	}

	/**
	 Specifies the vertical alignment of the string.
	*/
	public int getLineAlignment()
	{
		return lineAlignment;
	}

	public void setLineAlignment(int value)
	{
	    if ((value < 0) || (value > 2))
	        throw new ArgumentException("Incorrect value", "value");

	    lineAlignment = value;
	}

	/**
	 Specifies how to display hot keys.
	*/
	public int getHotkeyPrefix()
	{
		return hotkeyPrefix;
	}

	public void setHotkeyPrefix(int value)
	{
	    // Accepts 0 to 2. Anything else throws ArgumentException.
	    if ((value < 0) || (value > 2))
	        throw new ArgumentException("Incorrect value", "value");

	    hotkeyPrefix = value;
	}

	
	/**
	 Gets or sets the trimming used for the text that is cut off (the portion of the string which can be fitted to the layout rectangle).
	*/
	public int getTrimming()
	{
		return trimming;
	}

	public void setTrimming(int value)
	{
	    // 0 to 5 covers StringTrimming.None through EllipsisPath.
	    if ((value < 0) || (value > 5))
	        throw new ArgumentException("Incorrect value", "value");

	    trimming = value;
	}

	/**
	 __Not implemented__. Gets or sets the language that is used when local digits are substituted for western digits. If DigitSubstituteMethod is equal to StringDigitSubstitutionMethod.User, the digit substitution language is provided by the control panel's regional and language options.
	*/
    public int getDigitSubstitutionLanguage()
    {
    	// Always returns 0, whatever setDigitSubstitutionLanguage stored.
    	UsageLogger.logUsage("StringFormat.DigitSubstitutionLanguage");
    	
        return 0;
    }

	/**
	 __Not implemented__. Gets or sets a value that determines how to replace western digits with digits from the local language.
	*/
    public int getDigitSubstitutionMethod()
    {
    	// Always returns None, whatever setDigitSubstitutionMethod stored.
    	UsageLogger.logUsage("StringFormat.DigitSubstitutionMethod");
    	
        return StringDigitSubstitute.None;
    }

    /**
	 Indicates whether this format is the generic typographic format or a copy of it.
	*/
    public boolean isTypographic()
    {
    	return typographic;
    }

	private void setTypographic(boolean typographic) {
		this.typographic = typographic;
	}

    /**
     * Goes through the copy constructor, so tab stops and character ranges remain shared arrays.
     */
    public StringFormat deepClone()
    {
        return new StringFormat(this);
    }

    /**
     * firstTabOffset is an out parameter and needs at least one element. Index 0 receives the
     * offset. The internal array is returned.
     */
    public float[] getTabStops(float[] firstTabOffset)
	{
		firstTabOffset[0] = this.firstTabOffset;
		
		return tabStops;		
	}

    public float[] getTabStops()
    {
        return tabStops;
    }

    /**
     * Stores the array reference as given. Later changes by the caller are visible here.
     */
    public void setTabStops(float firstTabOffset, float[] tabStops)
    {
        this.firstTabOffset = firstTabOffset;

        this.tabStops = tabStops;
    }

    public void setDigitSubstitution(int language, int substitute)
    {
        // In strict mode this goes to UsageLogger.notImplemented. Otherwise it only logs. The
        // arguments are never stored.
        if (DrawingSettings.getStrictMode())
        {
        	UsageLogger.notImplemented("StringFormat.SetDigitSubstitution");
        }
        else
        {
        	UsageLogger.logUsage("StringFormat.SetDigitSubstitution", "Ignored method call.");
        }
    }

    public void setMeasurableCharacterRanges(CharacterRange[] ranges)
    {
        // Null is rejected with NullReferenceException, not ArgumentNullException.
        if (ranges == null)
            throw new NullReferenceException();

        measurableCharacterRanges = ranges;
    }

    public CharacterRange[] getMeasurableCharacterRanges()
    {
        return measurableCharacterRanges;
    }
    
    private static void createGenericDefault()
    {
    	genericDefault = new StringFormat();
    	
		// These equal the constructor defaults but are set explicitly.
		genericDefault.setFormatFlags(0);
		genericDefault.setAlignment(StringAlignment.Near);
		genericDefault.setLineAlignment(StringAlignment.Near);
		genericDefault.setTrimming(StringTrimming.Character);
		genericDefault.setHotkeyPrefix(0);
    }
    
    private static void createGenericTypographic()
    {
    	genericTypographic = new StringFormat();

		// 4 + 8192 + 16384 gives flags 24580.
		genericTypographic.setFormatFlags(StringFormatFlags.FitBlackBox | StringFormatFlags.LineLimit | StringFormatFlags.NoClip);
		genericTypographic.setAlignment(StringAlignment.Near);
		genericTypographic.setLineAlignment(StringAlignment.Near);
		genericTypographic.setTrimming(StringTrimming.None);
		genericTypographic.setHotkeyPrefix(0);
		// Set last, after the flags and alignment.
		genericTypographic.setTypographic(true);
    }

	@Override
	public void dispose() {
		
	}
}

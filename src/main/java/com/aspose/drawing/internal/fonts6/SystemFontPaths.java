/*
 * Supplies the directories where the operating system keeps fonts, as a shared, replaceable
 * IPropertyBag. getNames chooses by platform: the Fonts folder under WINDIR, directories read from
 * the fontconfig XML files with fixed fallbacks, or a fixed Mac list. matches uses those names to
 * decide whether a font was loaded from a file directly inside one of them. The instance is
 * created on the first getInstance call unless setInstance supplied one.
 */
package com.aspose.drawing.internal.fonts6;

import com.aspose.drawing.internal.Exceptions.InvalidOperationException;
import com.aspose.drawing.internal.encoding2.ByteWriter;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.contracts.Debug;
import com.aspose.drawing.internal.filesystem.Directory;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.font2.FileFontSource;
import com.aspose.drawing.internal.palette.IPropertyBag;
import com.aspose.drawing.internal.palette.PlatformInfo;
import com.aspose.drawing.internal.palette.RuntimeFlags;
import com.aspose.drawing.internal.text.FontMetrics;
import com.aspose.drawing.internal.uri.Disposable;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.SystemArray;
import com.aspose.drawing.internal.xml.XmlDocument;
import com.aspose.drawing.internal.xml.XmlNode;
import com.aspose.drawing.internal.xml.XmlResolver;
import com.aspose.drawing.system.collections.Generic.IGenericDictionary;
import com.aspose.drawing.system.collections.Generic.List;

import java.util.Iterator;

public class SystemFontPaths implements IPropertyBag
{
	/**
	 * Linux fallback directories, each added only if it exists and no directory has been found
	 * yet.
	 */
	protected static String[] linuxFontDirs = { "/usr/share/fonts", "/usr/local/share/fonts", "/usr/X11R6/lib/X11/fonts", "/usr/openwin/lib/X11/fonts", "/opt/kde3/share/fonts", "/usr/share/X11/fonts", "/run/current-system/sw/share/X11-fonts" };
	/**
	 * The first entry is built from Environment.getFolderPath(5) when the class loads, and
	 * getNames returns this array itself.
	 */
	protected static String[] macFontDirs = {PathHelper.combine(Environment.getFolderPath(5), "Library/Fonts"), "/Library/Fonts", "/Network/Library/Fonts", "/System/Library/Fonts", "/System Folder/Fonts"};
	
	/**
	 * Returned by getInstance; setInstance may replace it, and setting null makes the next
	 * getInstance create a fresh SystemFontPaths.
	 */
	private static IPropertyBag getAssignableType;
	
	private SystemFontPaths()
	{
	}

	public static IPropertyBag getInstance()
	{
		if (getAssignableType == null)
			getAssignableType = new SystemFontPaths();
		
		return getAssignableType;
	}

	public static void setInstance(IPropertyBag value)
	{
		getAssignableType = value;
	}
	
	@Override
	public final String[] getNames()
	{
		switch (PlatformInfo.getPlatform())
		{
			case 0: // Windows
				return new String[] { this.getWindowsFontDir() };
			case 1: // Linux
				return this.readConfigDirectories();
			case 2: // Mac
				return macFontDirs;
			default:
				throw new InvalidOperationException("Unknown operating system.");
		}
	}

	private String[] readConfigDirectories()
	{
		// Read in this order: the system-wide file, then two per-user files under the
		// getFolderPath(5) folder, collecting directories from every readable one.
		String[] configFiles = { "/etc/fonts/fonts.conf", PathHelper.combine(Environment.getFolderPath(5), ".fonts.conf"), PathHelper.combine(Environment.getFolderPath(5), ".config/fontconfig/fonts.conf") };

		List<String> result = new List<String>();
		for (String file : configFiles)
		{
			// A file that fails to load or parse is logged and skipped, so the other files are
			// still read.
			try
			{
				if (FileHelper.fileExists(file))
					result.addRange(SystemArray.toEnumerable(this.parseConfigDirectories(file)));
			}
			catch(RuntimeException e)
			{
				Debug.writeLine3(StringFormatter.format("Error occurs on reading file: \'{0}\'." + "{1}", new Object[] { file, e.getMessage() }));
			}
			
			// The fallbacks run after each file, but only while nothing has been found. For
			// example, if /etc/fonts/fonts.conf has no dir entries, the existing linuxFontDirs are
			// added right after it, and later files add their entries on top.
			if (result.size() == 0)
			{
				for (String path : linuxFontDirs)
				{
					try
					{
						if (Directory.exists(path))
							result.addItem(path);
					}
					catch (RuntimeException e)
					{
						Debug.writeLine3(StringFormatter.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", new Object[] { path, e.getMessage() }));
					}
				}
			}
			// The Mac directories are tried last, only when neither the config files so far nor
			// linuxFontDirs produced a directory.
			if (result.size() == 0)
			{
				for (String path : macFontDirs)
				{
					try
					{
						if (Directory.exists(path))
							result.addItem(path);
					}
					catch (RuntimeException e)
					{
						Debug.writeLine3(StringFormatter.format("Error occurs in FontsSubsystem.readFontConfigurationFiles.\r\nDirectory: {0}\r\nMessage: {1}", new Object[] { path, e.getMessage() }));
					}
				}
			}
		}

		return result.toArray(new String[0]);
	}

	private String[] parseConfigDirectories(String configFile)
	{
		List<String> result = new List<String>();
		
		XmlDocument xdoc = new XmlDocument();
		xdoc.setXmlResolver((XmlResolver) null);
		xdoc.load(configFile);
		
		// Takes every dir element anywhere in the document, using its inner text as the path
		// unchanged except in the tilde case.
		Iterator iterator = xdoc.getElementsByTagName("dir").iterator();
		try
		{
			while (iterator.hasNext())
			{
				XmlNode path_ = (XmlNode) iterator.next();
				String text = path_.getInnerText();
				// "~/" prefix points to the user's home folder
				if (StringFormatter.startsWith(text, "~"))
					text = PathHelper.combine(Environment.getFolderPath(5), StringFormatter.remove(text, 0, 2));
				
				result.addItem(text);
			}
		}
		finally
		{
			// Disposes the iterator when it supports disposal, even if reading a node throws.
			if (TypeHelper.isInstanceOf(iterator, Disposable.class))
				((Disposable) iterator).dispose();
		}
		
		return result.toArray(new String[0]);
	}
	
	@Override
	public final boolean matches(Object font)
	{
		FontMetrics fontMetrics = TypeHelper.tryCast(font, FontMetrics.class);
		if (fontMetrics == null)
			return false;
		if (TypeHelper.is(fontMetrics.getFont().getFontFile(), FileFontSource.class))
		{
			FileFontSource fontSource = (FileFontSource)fontMetrics.getFont().getFontFile();
			String path = fontSource.getPath();
			// Compares only the file's parent directory, so a font in a subfolder does not match:
			// /usr/share/fonts/truetype/a.ttf gives /usr/share/fonts/truetype, not
			// /usr/share/fonts.
			String family = ByteWriter.isNotNullOrEmpty(path) ? PathHelper.getDirectoryName(path) : null;
			if (ByteWriter.isNotNullOrEmpty(family))
			{
				final String[] tempVar = this.getNames();
				for (String s : tempVar)
				{
					if (StringFormatter.areEqual(family, s))
						return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public final void populate(IGenericDictionary<String, String> namedValues)
	{
		if (!RuntimeFlags.enabled)
		{
			return;
		}
		if (!ByteWriter.isNotNullOrEmpty(this.getWindowsFontDir()))
			return;
	}

	/**
	 * Returns an empty string when the environment variable is not set (not Windows) or cannot be
	 * read for security reasons.
	 */
	private String getWindowsFontDir()
	{
		try
		{
			String windir = Environment.getEnvironmentVariable("WINDIR");
			// For example, WINDIR C:\Windows gives C:\Windows\Fonts.
			return windir == null ? StringFormatter.EMPTY : PathHelper.combine(windir, "Fonts");
		}
		catch (SecurityException ex)
		{
			return StringFormatter.EMPTY;
		}

	}
}

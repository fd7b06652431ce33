/*
 * Finds, caches and queries localized resource sets, returning objects, strings and streams by
 * name and walking from a requested culture up through its parents. Each constructor binds a base
 * name to either a resource loader or a directory, then takes a culture-keyed table from the
 * static cache, so managers that resolve to the same cache key share their loaded sets. Every
 * lookup calls loadResourceSet while holding the static lock. loadResourceSet checks that table,
 * then a static record of missing cultures, then the loader or the file system, and can recurse to
 * the parent culture. Failing to find resources for the invariant culture throws
 * MissingManifestResourceException instead of returning null.
 */
package com.aspose.drawing.internal.icon2;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.NullReferenceException;
import com.aspose.drawing.internal.Exceptions.Resources.MissingManifestResourceException;
import com.aspose.drawing.internal.arrays4.TypeHelper;
import com.aspose.drawing.internal.enums2.Hashtable2;
import com.aspose.drawing.internal.filesystem.FileHelper;
import com.aspose.drawing.internal.filesystem.PathHelper;
import com.aspose.drawing.internal.globalization.Culture;
import com.aspose.drawing.internal.io.AssemblyName;
import com.aspose.drawing.internal.io.ResourceLoader;
import com.aspose.drawing.internal.uri.Environment;
import com.aspose.drawing.internal.uri.InstanceFactory;
import com.aspose.drawing.internal.uri.NumberFormatter;
import com.aspose.drawing.internal.uri.RuntimeType;
import com.aspose.drawing.internal.uri.StringFormatter;
import com.aspose.drawing.internal.uri.Version;
import com.aspose.drawing.system.SerializableAttribute;
import com.aspose.drawing.system.io.Stream;

import java.util.Iterator;

@SerializableAttribute
public class ResourceManager
{
    /**
     * A single monitor shared by every instance; getObject, getString, getResourceSet, getStream
     * and releaseAll all take it around loadResourceSet, which writes to the shared tables.
     */
    static final Object lock = new Object();
    
    // Tables of resource sets, keyed by assembly and base name.
    static Hashtable2 cache = new Hashtable2();
    
    /**
     * Returns the table of loaded sets for a loader and base-name pair, creating and registering
     * an empty synchronized table on first request. The key is the loader's provider name, then
     * "!", then the base name, so provider "p" with base name "Res" gives "p!Res". When the base
     * name is null or empty, the hash of the provider name takes its place.
     */
    static Hashtable2 getResourceSet(ResourceLoader assembly, String baseName)
    {
        synchronized (ResourceManager.cache)
        {
            String assemblyName = StringFormatter.EMPTY;
            if (assembly != null)
            {
                assemblyName = assembly.getProviderName();
            }
            else
            {
                // With no loader, the prefix is the hex hash of the base name followed by "@@", so
                // baseName must be non-null here; the directory is not part of this key.
                assemblyName = StringFormatter.concat(new String[]{NumberFormatter.toHexString(baseName.hashCode()), "@@"});
            }
            String resName = null;
            if (baseName == null || StringFormatter.isEqual(baseName, StringFormatter.EMPTY))
            {
                resName = StringFormatter.concat(assemblyName, StringFormatter.concat(new Object[]{"!", Integer.valueOf(assemblyName.hashCode())}));
            }
            else
            {
                resName = StringFormatter.concat(assemblyName, StringFormatter.concat(new String[]{"!", baseName}));
            }
            Hashtable2 table = TypeHelper.castTo(ResourceManager.cache.get(resName), Hashtable2.class);
            if (table == null)
            {
                // The new table is wrapped synchronized because every manager with the same key
                // shares it.
                table = Hashtable2.synchronizedTable(new Hashtable2());
                ResourceManager.cache.put(resName, table);
                return table;
            }
            return table;
        }
    }
    
    public static int formatVersion = 1;
    
    public static int magic = ((int)0xbeefcace);
    
    protected String baseName;
    
    protected ResourceLoader assembly;
    
    /**
     * A culture-keyed table of loaded sets, shared with other managers that resolve to the same
     * cache key; a parent's set may be stored here under a child culture.
     */
    protected Hashtable2 resourceSets;
    
    // Ignore case on name lookups.
    private boolean ignoreCase;
    
    private RuntimeType resourceSource;
    
    /**
     * The type that is instantiated to build each set; it is RuntimeResourceSet unless a
     * constructor replaces it with checkResourceSetType.
     */
    private RuntimeType resourceSetType = TypeHelper.toRuntimeType(RuntimeResourceSet.class);
    
    // Directory to look for .resources files in when there is no assembly.
    private String resourceDir;
    
    /**
     * The culture whose resources live in the invariant-named file; it comes from the loader's
     * PackageMetadata and is not set by the directory-based constructor.
     */
    private Culture neutralCulture;
    
    private int cacheVersion;
    
    /**
     * Leaves resourceSets null, so lookups and releaseAll throw NullReferenceException until a
     * subclass assigns it.
     */
    protected ResourceManager()
    {
    }
    
    /**
     * Takes the base name and loader from the type and keeps the type, so qualifyName can prefix
     * resource names with its full name and the loader can open streams relative to it.
     */
    public ResourceManager(RuntimeType resourceSource)
    {
        if (resourceSource == null)
        {
            throw new ArgumentNullException("resourceSource");
        }
        this.resourceSource = resourceSource;
        this.baseName = resourceSource.getBaseName();
        this.assembly = resourceSource.getModule();
        resourceSets = ResourceManager.getResourceSet(this.assembly, this.baseName);
        neutralCulture = ResourceManager.getNeutralCulture(this.assembly);
    }
    
    /**
     * A loader is required because getNeutralCulture reads its attributes.
     */
    public ResourceManager(String baseName, ResourceLoader assembly)
    {
        if (baseName == null)
        {
            throw new ArgumentNullException("baseName");
        }
        if (assembly == null)
        {
            throw new ArgumentNullException("assembly");
        }
        this.baseName = baseName;
        this.assembly = assembly;
        resourceSets = ResourceManager.getResourceSet(this.assembly, this.baseName);
        neutralCulture = ResourceManager.getNeutralCulture(this.assembly);
    }
    
    /**
     * A null type selects the default set type. When assertResourceSet is true, an assignability
     * test against ResourceSet must pass or ArgumentException is thrown; the directory constructor
     * passes false and skips the test.
     */
    private RuntimeType checkResourceSetType(RuntimeType usingResourceSet, boolean assertResourceSet)
    {
        if (usingResourceSet == null)
        {
            return resourceSetType;
        }
        if (assertResourceSet && !TypeHelper.toRuntimeType(ResourceSet.class).isAssignableTo(usingResourceSet))
        {
            throw new ArgumentException(StringFormatter.concat(new String[]{"Type parameter", " must refer to a subclass of", " ResourceSet."}), "usingResourceSet");
        }
        return usingResourceSet;
    }
    
    public ResourceManager(String baseName, ResourceLoader assembly, RuntimeType usingResourceSet)
    {
        if (baseName == null)
        {
            throw new ArgumentNullException("baseName");
        }
        if (assembly == null)
        {
            throw new ArgumentNullException("assembly");
        }
        this.baseName = baseName;
        this.assembly = assembly;
        resourceSets = ResourceManager.getResourceSet(this.assembly, this.baseName);
        resourceSetType = checkResourceSetType(usingResourceSet, true);
        neutralCulture = ResourceManager.getNeutralCulture(this.assembly);
    }
    
    /**
     * Directory mode: there is no loader, so loadResourceSet builds file paths from resourceDir,
     * and neutralCulture stays unset.
     */
    private ResourceManager(String baseName, String resourceDir, RuntimeType usingResourceSet)
    {
        if (baseName == null)
        {
            throw new ArgumentNullException("baseName");
        }
        if (resourceDir == null)
        {
            throw new ArgumentNullException("resourceDir");
        }
        this.baseName = baseName;
        this.resourceDir = resourceDir;
        resourceSetType = checkResourceSetType(usingResourceSet, false);
        resourceSets = ResourceManager.getResourceSet(assembly, this.baseName);
    }
    
    /**
     * The public entry point to the private directory-based constructor.
     */
    public static ResourceManager create(String baseName, String resourceDir, RuntimeType usingResourceSet)
    {
        return new ResourceManager(baseName, resourceDir, usingResourceSet);
    }
    
    public String getBaseName()
    {
        return baseName;
    }
    
    public boolean isIgnoreCase()
    {
        return ignoreCase;
    }
    
    /**
     * Applies to later lookups without rebuilding cached sets, because the flag is passed to the
     * set on each getObject, getString and getStream call.
     */
    public void setIgnoreCase(boolean value)
    {
        ignoreCase = value;
    }
    
    public RuntimeType getResourceSetType()
    {
        return resourceSetType;
    }
    
    // Looks up a resource value for a particular name in the current culture.
    public Object getObject(String name)
    {
        return getObject(name, null);
    }
    
    // Looks up a resource value for a particular name in the given culture,
    // falling back to its parent cultures.
    public Object getObject(String name, Culture culture)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        // A null culture means the calling thread's current culture.
        if (culture == null)
        {
            culture = Culture.getCurrentCulture();
        }
        synchronized (ResourceManager.lock)
        {
            // This load already tries parents, so the set returned may be an ancestor's set that
            // is now cached under this culture.
            ResourceSet rs = loadResourceSet(culture, true, true);
            if (rs != null)
            {
                Object value = rs.getObject(name, ignoreCase);
                if (value != null)
                {
                    return value;
                }
            }
            // A set can exist and still lack the name, so the parents are walked explicitly: for
            // culture C it tries C's parent, then that culture's parent, and stops after reaching
            // the neutral or the invariant culture.
            Object value;
            do
            {
                culture = culture.getParent();
                ResourceSet parent = loadResourceSet(culture, true, true);
                if (parent == null)
                {
                    // In a do-while loop, continue jumps to the loop condition, so a parent with
                    // no set still lets the walk end or go on.
                    continue;
                }
                value = parent.getObject(name, ignoreCase);
                if (value != null)
                {
                    return value;
                }
            }
            while (!culture.equals(neutralCulture) && !culture.equals(Culture.getInvariantCulture()));
        }
        // Null means no culture in the chain supplied a value for the name.
        return null;
    }
    
    /**
     * Takes the shared lock around loadResourceSet; unlike getObject, it rejects a null culture
     * instead of substituting the current one.
     */
    public ResourceSet getResourceSet(Culture culture, boolean createIfNotExists, boolean tryParents)
    {
        if (culture == null)
        {
            throw new ArgumentNullException("culture");
        }
        synchronized (ResourceManager.lock)
        {
            return loadResourceSet(culture, createIfNotExists, tryParents);
        }
    }
    
    public String getString(String name)
    {
        return getString(name, null);
    }
    
    // Looks up a string for a particular name in the given culture,
    // falling back to its parent cultures.
    public String getString(String name, Culture culture)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        if (culture == null)
        {
            culture = Culture.getCurrentCulture();
        }
        synchronized (ResourceManager.lock)
        {
            ResourceSet rs = loadResourceSet(culture, true, true);
            Object value = null;
            if (rs != null)
            {
                String s = rs.getString(name, ignoreCase);
                if (s != null)
                {
                    return s;
                }
            }
            // Same parent walk as getObject, but each set is asked for a string.
            do
            {
                culture = culture.getParent();
                ResourceSet parent = loadResourceSet(culture, true, true);
                String s;
                if (parent == null)
                {
                    continue;
                }
                s = parent.getString(name, ignoreCase);
                if (s != null)
                {
                    return s;
                }
            }
            while (!culture.equals(neutralCulture) && !culture.equals(Culture.getInvariantCulture()));
        }
        return null;
    }
    
    /**
     * Invariant gives "<base>.resources" and any other culture gives "<base>.<culture
     * name>.resources"; for example, base "Strings" with culture "de" gives
     * "Strings.de.resources".
     */
    protected String getResourceName(Culture culture)
    {
        if (culture == null)
        {
            throw new NullReferenceException();
        }
        if (culture.equals(Culture.getInvariantCulture()))
        {
            return StringFormatter.concat(baseName, ".resources");
        }
        return StringFormatter.concat(new String[]{baseName, ".", culture.getName(), ".resources"});
    }
    
    /**
     * Joins resourceDir and the resource name with PathHelper.combine; without a directory it
     * returns the bare name.
     */
    private String getResourceFileName(Culture culture)
    {
        if (resourceDir != null)
        {
            return PathHelper.combine(resourceDir, getResourceName(culture));
        }
        return getResourceName(culture);
    }
    
    /**
     * The fallback search qualifies the name with the source type's full name, then scans the
     * loader's resource paths for a case-insensitive, invariant-culture match and opens the first
     * match, or returns null when nothing matches.
     */
    private Stream findResourceStream(ResourceLoader resourceLoader, String resourceName)
    {
        String name = qualifyName(resourceName);
        for(String clsName2 : resourceLoader.getResourcePaths())
        {
            if (StringFormatter.compare(name, clsName2, true, Culture.getInvariantCulture()) == 0)
            {
                return resourceLoader.getResourceStream(clsName2);
            }
        }
        return null;
    }
    
    public Stream getStream(String name)
    {
        return getStream(name, (Culture)null);
    }
    
    public Stream getStream(String name, Culture culture)
    {
        if (name == null)
        {
            throw new ArgumentNullException("name");
        }
        if (culture == null)
        {
            culture = Culture.getCurrentCulture();
        }
        ResourceSet rs;
        // Only the set lookup runs under the lock; the stream is read from the set after the lock
        // is released.
        synchronized (ResourceManager.lock)
        {
            rs = loadResourceSet(culture, true, true);
        }
        // Unlike getObject and getString there is no explicit parent walk, so a name missing from
        // the returned set gives null.
        return rs != null ? rs.getStream(name, ignoreCase) : null;
    }
    
    // Finds the resource set for the given culture, loading it and falling back
    // to parent cultures if requested, and caches the outcome.
    protected ResourceSet loadResourceSet(Culture culture, boolean createIfNotExists, boolean tryParents)
    {
        if (culture == null)
        {
            throw new ArgumentNullException("key");
        }
        ResourceSet result = null;
        if (resourceSets == null)
        {
            throw new NullReferenceException();
        }
        // A hit can be a parent's set stored under this culture by an earlier load that tried
        // parents.
        result = (ResourceSet)resourceSets.get(culture);
        if (result != null)
        {
            return result;
        }
        // missingCultures is static and is never cleared. Once a culture is recorded as missing for
        // this assembly and base name, lookups get null for it without trying again.
        if (ResourceManager.missingCultures.containsKey(missingKey(culture)))
        {
            // This culture is already known to be missing.
            return null;
        }
        ResourceSet rs = null;
        if (assembly != null)
        {
            // The neutral culture's resources are stored under the invariant name, so the neutral
            // culture is searched as invariant and reads "<base>.resources".
            Culture searchCulture = culture;
            if (culture.equals(neutralCulture))
            {
                searchCulture = Culture.getInvariantCulture();
            }
            String fileName = getResourceName(searchCulture);
            // Only the neutral resources are supported: other cultures get no stream and fall back
            // to their parents below.
            boolean neutral = searchCulture.equals(Culture.getInvariantCulture());
            // The loader is asked first, relative to the source type; findResourceStream is the
            // fallback that scans names.
            Stream stream = neutral ? assembly.getResourceStream(resourceSource, fileName) : null;
            if (stream == null && neutral)
            {
                stream = findResourceStream(assembly, fileName);
            }
            // The set is constructed from resourceSetType with the stream as its one argument.
            if (stream != null && createIfNotExists)
            {
                Object[] objs = new Object[]{stream};
                rs = (ResourceSet)InstanceFactory.invokeWithArgs(resourceSetType, objs);
            }
            else if (stream != null)
            {
                // When only probing (createIfNotExists is false), an opened stream is closed and
                // no set is built or cached.
                stream.close();
            }
            else
            {
                // It is an error to not find the invariant culture.
                if (searchCulture.equals(Culture.getInvariantCulture()))
                {
                    throw createMissingException(fileName);
                }
            }
        }
        else if (resourceDir != null || baseName != null)
        {
            // Directory mode uses the requested culture directly, with no remapping of the neutral
            // culture.
            String fileName = getResourceFileName(culture);
            if (createIfNotExists && FileHelper.fileExists(fileName))
            {
                Object[] objs = new Object[]{fileName};
                // Here the set is built from the file name through invokePrivate rather than from
                // a stream.
                rs = (ResourceSet)InstanceFactory.invokePrivate(resourceSetType, objs);
            }
            else
            {
                if (culture.equals(Culture.getInvariantCulture()))
                {
                    String resName = StringFormatter.format(StringFormatter.concat(new String[]{"Could not find any ", "resources appropriate for the specified culture ", "(or the neutral culture) on disk.{0}", "baseName: {1}  locationInfo: {2}  fileName: {3}"}), new Object[]{Environment.NEW_LINE, baseName, "<null>", getResourceName(culture)});
                    throw new MissingManifestResourceException(resName);
                }
            }
        }
        // Each call climbs one parent and stops at the invariant culture, which either yields a
        // set or throws, so the recursion always ends there.
        if (rs == null)
        {
            if (tryParents)
            {
                if (!culture.equals(Culture.getInvariantCulture()))
                {
                    Culture parent = culture.getParent();
                    rs = loadResourceSet(parent, createIfNotExists, tryParents);
                }
            }
        }
        // The set is cached under the requested culture whichever ancestor supplied it, so the
        // next lookup skips the walk; a miss is recorded only when both creating and trying
        // parents were requested.
        if (rs != null)
        {
            // Put it in the cache for the given culture
            resourceSets.put(culture, rs);
        }
        else if (createIfNotExists && tryParents)
        {
            // Remember that no resource set exists for this culture
            ResourceManager.missingCultures.put(missingKey(culture), culture);
        }
        // Null means neither this culture nor any parent had a set; getObject and getString then
        // continue their own walk.
        return rs;
    }
    
    // Cultures for which no resource set could be found.
    private static Hashtable2 missingCultures = Hashtable2.synchronizedTable(new Hashtable2());
    
    /**
     * Builds the key for missingCultures from the owner (the provider name, or resourceDir when
     * there is no loader), the base name and the culture name joined by "!", for example
     * "p!Res!de". Unlike the cache key, this one tells directories apart.
     */
    private String missingKey(Culture culture)
    {
        String owner = assembly != null ? assembly.getProviderName() : resourceDir;
        return StringFormatter.concat(new String[]{owner, "!", baseName, "!", culture.getName()});
    }
    
    // Releases all cached resource sets.
    public void releaseAll()
    {
        synchronized (ResourceManager.lock)
        {
            if (resourceSets == null)
            {
                throw new NullReferenceException();
            }
            // The table is shared, so disposing and clearing it affects every manager with the
            // same cache key.
            Iterator enumerator = resourceSets.getValues().iterator();
            while (enumerator.hasNext())
            {
                ResourceSet rs = ((ResourceSet)enumerator.next());
                rs.dispose();
            }
            // Later lookups reload the sets, while entries in missingCultures remain.
            resourceSets.clear();
        }
    }
    
    /**
     * Builds a Culture from the name of the loader's first PackageMetadata attribute; with none,
     * the invariant culture is treated as neutral.
     */
    protected static Culture getNeutralCulture(ResourceLoader assembly)
    {
        Object[] att = assembly.getCustomAttributes(TypeHelper.toRuntimeType(PackageMetadata.class), false);
        if (att.length == 0)
        {
            return Culture.getInvariantCulture();
        }
        PackageMetadata attr = (PackageMetadata)att[0];
        return new Culture(attr.getName());
    }
    
    /**
     * Returns a Version from the loader's first ArraySegment attribute, or null when it has none.
     */
    protected static Version getSatelliteVersion(ResourceLoader assembly)
    {
        Object[] att = assembly.getCustomAttributes(TypeHelper.toRuntimeType(ArraySegment.class), false);
        if (att.length == 0)
        {
            return null;
        }
        ArraySegment attr = (ArraySegment)att[0];
        return new Version(attr.getVersion());
    }
    
    /**
     * Throws the exception itself instead of returning it; the message names the qualified
     * resource and the loader's reader name, or an empty string when no reader is available.
     */
    private MissingManifestResourceException createMissingException(String resourceName)
    {
        AssemblyName an = null;
        if (assembly != null)
        {
            an = assembly.getResourceReader();
        }
        String fileName = qualifyName(resourceName);
        String resName = StringFormatter.format(StringFormatter.concat(new String[]{"Could not find any resources ", "appropriate for the specified culture or the ", "neutral culture.  Make sure \"{0}\" was correctly ", "embedded or linked into assembly \"{1}\" at ", "compile time, or that all the satellite assemblies ", "required are loadable and fully signed."}), new Object[]{fileName, an != null ? an.getName() : StringFormatter.EMPTY});
        throw new MissingManifestResourceException(resName);
    }
    
    /**
     * Prefixes the source type's full name and a dot when that name is known and non-empty, so
     * "a.B" and "Res.resources" give "a.B.Res.resources"; otherwise it returns the name unchanged.
     */
    private String qualifyName(String name)
    {
        String fileName = null;
        if (resourceSource != null)
        {
            if (resourceSource.getFullName() != null && resourceSource.getFullName().length() > 0)
            {
                fileName = StringFormatter.concat(new String[]{resourceSource.getFullName(), ".", name});
            }
            else
            {
                fileName = name;
            }
        }
        else
        {
            fileName = name;
        }
        return fileName;
    }
}

/*
 * Holds a version of two to four non-negative parts, with build and revision set to -1 when
 * absent. Instances come from the int constructors, from parsing a dotted string, or from
 * deepClone. compare orders versions field by field, and the static operators, compareTo and
 * toString all go through compare, equals or format.
 */
package com.aspose.drawing.internal.uri;

import com.aspose.drawing.internal.Exceptions.ArgumentException;
import com.aspose.drawing.internal.Exceptions.ArgumentNullException;
import com.aspose.drawing.internal.Exceptions.ArgumentOutOfRangeException;

/**
 * Represents a 4-part version number.
 */
public final class Version
    implements DeepCloneable, Comparable
{
    /**
     * A value of -1 means the version has no build part; every constructor that takes a build
     * rejects negatives, so -1 only ever marks absence.
     */
    private int build = -1;

    private int major;

    private int minor;

    /**
     * A value of -1 means there is no revision part; it is set only when a build is also set, so
     * toString never meets a revision without a build.
     */
    private int revision = -1;

    /**
     * Yields 0.0 with build and revision left at -1, so toString prints "0.0".
     */
    public Version()
    {
        major = 0;
        minor = 0;
    }

    public Version(int major, int minor)
    {
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        this.major = major;
        this.minor = minor;
    }

    public Version(int major, int minor, int build)
    {
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException("build");
        this.major = major;
        this.minor = minor;
        this.build = build;
    }

    public Version(int major, int minor, int build, int revision)
    {
        if (major < 0)
            throw new ArgumentOutOfRangeException("major");
        if (minor < 0)
            throw new ArgumentOutOfRangeException("minor");
        if (build < 0)
            throw new ArgumentOutOfRangeException("build");
        if (revision < 0)
            throw new ArgumentOutOfRangeException("revision");
        this.major = major;
        this.minor = minor;
        this.build = build;
        this.revision = revision;
    }

    /**
     * Parses into locals first and assigns the fields only at the end, so a failing check leaves
     * no partly built object.
     */
    public Version(String version)
    {
        int iMajor = -1;
        int iMinor = -1;
        int iBuild = -1;
        int iRevision = -1;
        if (version == null)
        {
            throw new ArgumentNullException("version");
        }
        String[] tokens = StringFormatter.split(version, new char[] { '.' });
        final int numComponents = tokens.length;
        // "1" or "1.2.3.4.5" fail here; "1.2" is accepted and leaves build and revision at -1.
        if (numComponents < 2 || numComponents > 4)
        {
            throw new ArgumentException("There must be 2, 3 or 4 components in the version string.");
        }
        if (numComponents > 0)
        {
            iMajor = NumberFormatter.parse(tokens[0]);
        }
        if (numComponents > 1)
        {
            iMinor = NumberFormatter.parse(tokens[1]);
        }
        if (iMajor < 0)
        {
            throw new ArgumentOutOfRangeException("major");
        }
        if (iMinor < 0)
        {
            throw new ArgumentOutOfRangeException("minor");
        }
        if (numComponents > 2)
        {
            iBuild = NumberFormatter.parse(tokens[2]);
            if (iBuild < 0)
            {
                throw new ArgumentOutOfRangeException("build");
            }
        }
        if (numComponents > 3)
        {
            iRevision = NumberFormatter.parse(tokens[3]);
            if (iRevision < 0)
            {
                throw new ArgumentOutOfRangeException("revision");
            }
        }
        this.major = iMajor;
        this.minor = iMinor;
        this.build = iBuild;
        this.revision = iRevision;
    }

    /**
     * A null argument ranks below any version. An absent part (-1) sorts before any present part,
     * so 1.2 compares less than 1.2.0.
     */
    public int compare(Version value)
    {
        if (value == null)
            return 1;
        if (this.major != value.major)
        {
            if (this.major > value.major)
                return 1;
            return -1;
        }
        if (this.minor != value.minor)
        {
            if (this.minor > value.minor)
                return 1;
            return -1;
        }
        if (this.build != value.build)
        {
            if (this.build > value.build)
                return 1;
            return -1;
        }
        // Reached only when major, minor and build all match, so the revision alone decides the
        // result.
        if (this.revision == value.revision)
            return 0;
        if (this.revision > value.revision)
            return 1;
        return -1;
    }

    @Override public Object deepClone()
    {
        // The no-arg constructor's defaults are overwritten, so absent build and revision stay -1
        // in the copy.
        Version copy = new Version();
        copy.major = this.major;
        copy.minor = this.minor;
        copy.build = this.build;
        copy.revision = this.revision;
        return copy;
    }

    @Override public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        Version value = (Version)obj;
        return this.major == value.major && this.minor == value.minor && this.build == value.build && this.revision == value.revision;
    }

    @Override public int hashCode()
    {
        int maxHash = 0;
        maxHash |= (this.major & 15) << 28;
        maxHash |= (this.minor & 255) << 20;
        maxHash |= (this.build & 255) << 12;
        maxHash |= this.revision & 4095;
        return maxHash;
    }

    public int getBuild()
    {
        return this.build;
    }

    public int getMajor()
    {
        return this.major;
    }

    /**
     * Takes the high 16 bits of the revision, so a revision of 65538 (0x10002) gives 1; an absent
     * revision (-1) gives -1 through the sign-extending shift.
     */
    public short getMajorRevision()
    {
        return (short)(this.revision >> 16);
    }

    public int getMinor()
    {
        return this.minor;
    }

    /**
     * Takes the low 16 bits of the revision, so 65538 gives 2; an absent revision gives -1 after
     * the cast to short.
     */
    public short getMinorRevision()
    {
        return (short)(this.revision & 65535);
    }

    public int getRevision()
    {
        return this.revision;
    }

    /**
     * Counts 0 to 2 always succeed; 3 needs a build and 4 needs both build and revision, and any
     * other count ends in ArgumentException after these checks.
     */
    public String format(int fieldCount)
    {
        switch (fieldCount)
        {
            case 0:
                return StringFormatter.EMPTY;
            case 1:
                return Integer.toString(this.major);
            case 2:
                return this.major + "." + this.minor;
            default:
                break;
        }
        if (this.build == -1)
        {
            throw new ArgumentException();
        }
        if (fieldCount == 3)
        {
            return StringFormatter.concat(this.major, ".", this.minor, ".", this.build);
        }
        if (this.revision == -1)
        {
            throw new ArgumentException();
        }
        if (fieldCount != 4)
        {
            throw new ArgumentException();
        }
        return StringFormatter.concat(this.major, ".", this.minor, ".", this.build, ".", this.revision);
    }

    /**
     * Prints as many parts as are set, so 1.2 prints "1.2" and 1.2.3 prints "1.2.3", and format is
     * never asked for a missing part.
     */
    @Override public String toString()
    {
        if (this.build == -1)
        {
            return this.format(2);
        }
        if (this.revision == -1)
        {
            return this.format(3);
        }
        return this.format(4);
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise equals decides.
     */
    public static boolean isEqual(Version objA, Version objB)
    {
        if (ObjectUtils.referenceEquals(objA, null))
        {
            return ObjectUtils.referenceEquals(objB, null);
        }
        return objA.equals(objB);
    }

    /**
     * Swaps the operands, so the null check in isLessThan applies to r here and a null r throws
     * ArgumentNullException naming "v1".
     */
    public static boolean isGreaterThan(Version l, Version r)
    {
        return isLessThan(r, l);
    }

    public static boolean isGreaterThanOrEqual(Version l, Version r)
    {
        return isLessThanOrEqual(r, l);
    }

    public static boolean isNotEqual(Version objA, Version objB)
    {
        return !isEqual(objA, objB);
    }

    /**
     * A null l throws; a null r makes compare return 1, so the result is false.
     */
    public static boolean isLessThan(Version l, Version r)
    {
        if (l == null)
        {
            throw new ArgumentNullException("v1");
        }
        return l.compare(r) < 0;
    }

    public static boolean isLessThanOrEqual(Version l, Version r)
    {
        if (l == null)
        {
            throw new ArgumentNullException("v1");
        }
        return l.compare(r) <= 0;
    }

    /**
     * A non-Version argument fails the cast with ClassCastException, and a null one ranks below
     * this version.
     */
    @Override public int compareTo(Object obj)
    {
        return this.compare((Version)obj);
    }
}

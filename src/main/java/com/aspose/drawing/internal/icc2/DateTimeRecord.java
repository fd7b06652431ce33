/*
 * Holds the six date and time fields of a profile header as plain ints, filled by
 * IccProfile.readHeader from 16-bit reads, with value equality, copying and text output.
 */
package com.aspose.drawing.internal.icc2;

import com.aspose.drawing.internal.encoding3.TextBuilder;
import com.aspose.drawing.internal.arrays4.SerializableBase;

class DateTimeRecord extends SerializableBase {
	int year;
	int month;
	int day;
	int hours;
	int minutes;
	int seconds;

	public DateTimeRecord() {
	}

	/**
	 * Delegates to a.equals, so a must not be null while b may be; a null b yields false.
	 */
	public static boolean areEqual(DateTimeRecord a, DateTimeRecord b) {
		return a.equals(b);
	}

	@Override
	public String toString() {
		final TextBuilder b = new TextBuilder();
		b.appendFormat("[Year={0};", new Object[] { year });
		b.appendFormat(" Month={0};", new Object[] { month });
		b.appendFormat(" Day={0};", new Object[] { day });
		b.appendFormat(" Hours={0};", new Object[] { hours });
		b.appendFormat(" Minutes={0}", new Object[] { minutes });
		b.appendFormat(" Seconds={0}]", new Object[] { seconds });
		return b.toString();
	}

	public void copyTo(DateTimeRecord target) {
		target.year = year;
		target.month = month;
		target.day = day;
		target.hours = hours;
		target.minutes = minutes;
		target.seconds = seconds;
	}

	public DateTimeRecord duplicate() {
		DateTimeRecord target = new DateTimeRecord();
		copyTo(target);
		return target;
	}

	/**
	 * Compares all six fields; equals uses it after the identity and type checks, and hashCode
	 * combines the same six fields, so records equal here hash alike.
	 */
	private boolean matches(DateTimeRecord other) {
		return other.year == year && other.month == month && other.day == day && other.hours == hours && other.minutes == minutes
				&& other.seconds == seconds;
	}

	@Override
	public boolean equals(Object implPtr) {
		if (implPtr == this)
			return true;
		else if (!(implPtr instanceof DateTimeRecord))
			return false;
		else
			return matches((DateTimeRecord) implPtr);
	}

	@Override
	public int hashCode() {
		return year * 366 * 24 * 360 | month * 31 * 24 * 360 | day * 24 * 360 | hours * 360 | minutes * 60 | seconds;
	}

	@Override
	public Object Clone() {
		return duplicate();
	}

	@Override
	public void CloneTo(Object target) {
		// Casts target, so passing anything other than a DateTimeRecord throws ClassCastException.
		copyTo((DateTimeRecord) target);
	}
}

/*
 * Static facade that forwards its calls to the matching Debug methods, so output ends in the same
 * DebugLog calls and the enabled and indent settings are Debug's shared static values;
 * throwNotImplementedSection is the exception, throwing NotImplementedException itself. The
 * private constructor keeps the class from being instantiated. writeError, writeInformation and
 * writeWarning put a fixed prefix before their text and hand it to Debug.writeLine3; the varargs
 * overloads first format the caller's template with its arguments, the single-argument ones insert
 * the text as it is. Some names map to differently numbered Debug methods, such as writeLine2 to
 * Debug.writeLine3.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.StringFormatter;

public class Trace {

    private Trace() {

    }

    public static void assertTrue(boolean condition) {
        Debug.assertTrue(condition);
    }

    public static void assertTrue(boolean condition, String message) {
        Debug.assertTrue(condition, message);
    }

    public static void assertTrue(boolean condition, String message, String detailMessage) {
        Debug.assertTrue(condition, message, detailMessage);
    }

    public static void throwNotImplemented() {
        Debug.throwNotImplemented();
    }

    public static void assertFail(String message) {
        Debug.assertFail(message);
    }

    public static void assertFail(String message, String detailMessage) {
        Debug.assertFail(message, detailMessage);
    }

    public static void throwNotImplementedStub() {
        Debug.throwNotImplementedStub();
    }

    public static void throwNotImplementedPending() {
        Debug.throwNotImplementedPending();
    }

    public static void throwNotImplementedSection() {
        // Throws directly instead of through Debug; the effect matches
        // Debug.throwNotImplementedSection.
        throw new NotImplementedException();
    }

    public static void writeError(String format) {
        // The text becomes argument 0 of the prefix template, so "disk full" is logged as "Error:
        // 0 : disk full".
        Debug.writeLine3(StringFormatter.format("Error: 0 : {0}", new Object[]{format}));
    }

    public static void writeError(String format, Object... args) {
        // The caller's template is formatted with args first and the result is then placed after
        // the prefix, so ("code {0}", 7) gives "Error: 0 : code 7".
        Debug.writeLine3(StringFormatter.format("Error: 0 : {0}", new Object[]{StringFormatter.format(format, args)}));
    }

    public static void writeInformation(String format) {
        // Same shape as writeError, using the prefix "Information: 0 : ".
        Debug.writeLine3(StringFormatter.format("Information: 0 : {0}", new Object[]{format}));
    }

    public static void writeInformation(String format, Object... args) {
        Debug.writeLine3(StringFormatter.format("Information: 0 : {0}", new Object[]{StringFormatter.format(format, args)}));
    }

    public static void writeWarning(String format) {
        Debug.writeLine3(StringFormatter.format("Warning: 0 : {0}", new Object[]{format}));
    }

    public static void writeWarning(String format, Object... args) {
        Debug.writeLine3(StringFormatter.format("Warning: 0 : {0}", new Object[]{StringFormatter.format(format, args)}));
    }

    public static void throwNotImplementedLast() {
        // Forwards to Debug.throwNotImplementedSection, which throws NotImplementedException.
        Debug.throwNotImplementedSection();
    }

    public static void writeLine(Object obj) {
        Debug.writeLine(obj);
    }

    public static void writeLine(String message) {
        Debug.writeLine(message);
    }

    public static void writeLabeled(Object obj, String label) {
        Debug.writeLabeled(obj, label);
    }

    public static void writeLabeled(String message, String label) {
        Debug.writeLabeled(message, label);
    }

    public static void writeLineIf(boolean condition, Object obj) {
        Debug.writeLineIf(condition, obj);
    }

    public static void writeLineIf(boolean condition, String message) {
        Debug.writeLineIf(condition, message);
    }

    public static void writeLabeledIf(boolean condition, Object obj, String label) {
        Debug.writeLabeledIf(condition, obj, label);
    }

    public static void writeLabeledIf(boolean condition, String message, String label) {
        Debug.writeLabeledIf(condition, message, label);
    }

    public static void writeLine2(String msg) {
        // Routes to Debug.writeLine3, which ends in Debug.writeLine2 and so in DebugLog.debug.
        Debug.writeLine3(msg);
    }

    public static void writeObject(Object obj) {
        Debug.writeObject(obj);
    }

    public static void writeLabeled2(Object obj, String label) {
        Debug.writeLabeled2(obj, label);
    }

    public static void writeLabeled2(String message, String label) {
        Debug.writeLabeled2(message, label);
    }

    public static void writeObjectIf(boolean condition, Object obj) {
        Debug.writeObjectIf(condition, obj);
    }

    public static void writeLineIf2(boolean condition, String message) {
        Debug.writeLineIf2(condition, message);
    }

    public static void writeLabeledIf2(boolean condition, Object obj, String label) {
        Debug.writeLabeledIf2(condition, obj, label);
    }

    public static void writeLabeledIf2(boolean condition, String message, String label) {
        Debug.writeLabeledIf2(condition, message, label);
    }

    public static boolean getEnabled() {
        return Debug.getEnabled();
    }

    public static void setEnabled(boolean sender) {
        // Changes Debug's static flag, so the new value is also seen through Debug.getEnabled.
        Debug.setEnabled(sender);
    }

    public static int getIndentLevel() {
        return Debug.getIndentLevel();
    }

    public static void setIndentLevel(int sender) {
        Debug.setIndentLevel(sender);
    }

    public static int getIndentSize() {
        return Debug.getIndentSize();
    }

    public static void setIndentSize(int sender) {
        Debug.setIndentSize(sender);
    }

}

/*
 * StringDictionary with no added members; StartInfo fills one with a copy of the environment.
 */
package com.aspose.drawing.internal.contracts;

import com.aspose.drawing.internal.specialized.StringDictionary;

public class EnvironmentVariables
    extends StringDictionary
{}

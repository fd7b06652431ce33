/*
 * Contract for rendering a class, its members and reflection types as strings; MemberSignatures
 * calls the member methods and TypeFormatter implements them.
 */
package com.aspose.drawing.internal.typeformat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

public interface Formatter2
{
    String formatClass(Class klazz);
    
    String formatMethod(Method method);
    
    String formatConstructor(Constructor ctor);
    
    String formatField(Field field);
    
    String formatTypes(Type[] types);
    
    String formatType(Type type);
}

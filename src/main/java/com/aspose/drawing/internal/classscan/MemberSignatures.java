/*
 * Builds a sorted set of formatted signatures for the public members a class itself declares, and
 * leaves the text of each signature to a Formatter2. collectMembers merges the field, constructor
 * and method sets into one set. Each collector uses the getDeclared* reflection calls, so
 * inherited members are not included, and drops any member that is not public.
 */
package com.aspose.drawing.internal.classscan;

import com.aspose.drawing.internal.typeformat.Formatter2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Set;
import java.util.TreeSet;

public class MemberSignatures
{
    public static Set<String> collectMembers(Class cls, Formatter2 formatter)
    {
        // The case-insensitive comparator sorts the result and also treats signatures that differ
        // only in letter case as duplicates. Only the first one added survives, and fields are
        // added before constructors and methods.
        TreeSet<String> members = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        
        members.addAll(collectFields(cls, formatter));
        members.addAll(collectConstructors(cls, formatter));
        members.addAll(collectMethods(cls, formatter));
        
        return members;
    }
    
    public static Set<String> collectConstructors(Class klazz, Formatter2 formatter)
    {
        Constructor[] ctors = klazz.getDeclaredConstructors();
        TreeSet<String> ctorSigs = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        for (Constructor ctor : ctors)
        {
            // Parameterless constructors are skipped whatever their visibility, so a class whose
            // only public constructor takes no arguments contributes no constructor signature.
            if (ctor.getParameterTypes().length == 0)
                continue;
            
            if (!isPublic(ctor.getModifiers()))
                continue;
            
            String sig = formatter.formatConstructor(ctor);
            ctorSigs.add(sig);
        }
        
        return ctorSigs;
    }
    
    public static Set<String> collectMethods(Class klazz, Formatter2 formatter)
    {
        Method[] methods = klazz.getDeclaredMethods();
        TreeSet<String> methodSigs = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
        
        for (Method method : methods)
        {
            int mod = method.getModifiers();
            if (!isPublic(mod))
                continue;
            
            String sig = formatter.formatMethod(method);
            methodSigs.add(sig);
        }
        
        return methodSigs;
    }
    
    public static Set<String> collectFields(Class klazz, Formatter2 formatter)
    {
        Field[] fields = klazz.getDeclaredFields();
        TreeSet<String> fieldSigs = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);

        for (Field field : fields)
        {
            int mod = field.getModifiers();
            if (!isPublic(mod))
                continue;
            
            String sig = formatter.formatField(field);
            fieldSigs.add(sig);
        }
        
        return fieldSigs;
    }
    
    private static boolean isPublic(int mod)
    {
        return Modifier.isPublic(mod);
    }

    
}

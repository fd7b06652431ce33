/*
 * Renders classes, fields, constructors, methods and reflection types as signature text. Each
 * method builds its string from formatType, which recurses through parameterized types. Every name
 * and punctuation mark passes through a decorate hook. These hooks return their input unchanged
 * here, so subclasses such as HtmlTypeFormatter can change the markup without touching the layout.
 */
package com.aspose.drawing.internal.typeformat;

import com.aspose.drawing.internal.Exceptions.NotImplementedException;
import com.aspose.drawing.internal.uri.StringFormatter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;

public class TypeFormatter implements Formatter2
{
    public static enum MemberKind
    {
        Ctor,
        Field,
        Method
    }
    
    private boolean decorated = false;

    public boolean isDecorated()
    {
        return decorated;
    }

    public void setDecorated(boolean decorated)
    {
        this.decorated = decorated;
    }

    @Override
    public String formatClass(Class klazz)
    {
        StringBuilder sb = new StringBuilder();
        // Class names go through decorateName, not decorateTypeName, so a subclass can style the
        // described class apart from the types inside signatures.
        sb.append(decorateName(klazz.getName()));
        sb.append(formatTypeParameters(klazz.getTypeParameters()));
        return sb.toString();
    }
    
    /**
     * Returns an empty string for a non-generic class; a class declared with <K, V> gives "<K,
     * V>", using only the variable names and dropping any bounds.
     */
    private String formatTypeParameters(TypeVariable[] typeParams)
    {
        StringBuilder sb = new StringBuilder();
        
        // Type parameters
        //
        java.util.List<String> typeParamsList = new ArrayList();
        for (TypeVariable typeParam : typeParams)
        {
            typeParamsList.add(formatType(typeParam));
        }
        
        if (typeParamsList.size() > 0)
        {
            sb.append("<");
            sb.append(StringFormatter.join(decorateSyntax(",") + " ", typeParamsList.toArray(new String[typeParamsList.size()])));
            sb.append(">");
        }
        
        return sb.toString();
    }
    
    @Override
    public String formatMethod(Method method)
    {
        StringBuilder sb = new StringBuilder();
        // The generic return type is used so that a declared List<String> prints as
        // "java.util.List<java.lang.String>" rather than as the raw class.
        sb.append(formatTypes(new Type[]{method.getGenericReturnType()}));
        sb.append(" ");
        sb.append(decorateMemberName(method.getName(), MemberKind.Method));
        
        // Parameters
        //
        sb.append(decorateSyntax("("));
        sb.append(formatTypes(method.getGenericParameterTypes()));
        sb.append(decorateSyntax(")"));
        
        return sb.toString();
    }
    
    @Override
    public String formatConstructor(Constructor ctor)
    {
        StringBuilder sb = new StringBuilder();
        // Every constructor is shown under the name "ctor", so overloads differ only in their
        // parameter lists, for example "ctor(int, java.lang.String)".
        sb.append(decorateMemberName("ctor", MemberKind.Ctor));
        
        // Parameters
        //
        sb.append(decorateSyntax("("));
        sb.append(formatTypes(ctor.getGenericParameterTypes()));
        sb.append(decorateSyntax(")"));
        
        return sb.toString();
    }
    
    @Override
    public String formatField(Field field)
    {
        StringBuilder sb = new StringBuilder();
        sb.append(formatTypes(new Type[]{field.getGenericType()}));
        sb.append(" ");
        sb.append(decorateMemberName(field.getName(), MemberKind.Field));
        
        return sb.toString();
    }
    
    @Override
    public String formatTypes(Type[] types)
    {
        StringBuilder sb = new StringBuilder();
        java.util.List<String> paramsList = new ArrayList<String>();
            
        for (Type param : types)
        {
            String paramDescription = formatType(param);
            paramsList.add(paramDescription);
        }
        
        String[] ss = paramsList.toArray(new String[paramsList.size()]);
        // Types are joined with the decorated comma plus a space, so int and long become "int,
        // long".
        String s = StringFormatter.join(decorateSyntax(",") + " ", ss);
        
        sb.append(s);
        
        return sb.toString();
    }

    @Override
    public String formatType(Type type)
    {
        // For Map<String, Integer> the raw type and each argument are formatted recursively, which
        // gives "java.util.Map<java.lang.String, java.lang.Integer>" with the default hooks.
        if (type instanceof ParameterizedType)
        {
            StringBuilder sb = new StringBuilder();
            java.util.List<String> parameterizedTypeList = new ArrayList<String>();
            ParameterizedType parameterizedType = (ParameterizedType)type;
            sb.append(decorateTypeName(formatType(parameterizedType.getRawType())));

            for (Type typeArg : parameterizedType.getActualTypeArguments())
            {
                String parameterizedTypeDescription = formatType(typeArg);
                parameterizedTypeList.add(parameterizedTypeDescription);
            }
            
            // Type arguments
            //
            sb.append("<");
            sb.append(StringFormatter.join(decorateSyntax(",") + " ", parameterizedTypeList.toArray(new String[parameterizedTypeList.size()])));
            sb.append(">");
            
            return sb.toString();
        }
        
        if (type instanceof TypeVariable)
        {
            // Only the variable's name is kept, so "T extends Number" prints as "T".
            return decorateTypeName(((TypeVariable)type).getName());
        }

        if (type instanceof GenericArrayType)
        {
            // Generic arrays and wildcards use the library's toString text, such as "T[]" or "?
            // extends java.lang.Number".
            return decorateTypeName(((GenericArrayType)type).toString());
        }

        if (type instanceof WildcardType)
        {
            return decorateTypeName(((WildcardType)type).toString());
        }

        if (type instanceof Class)
        {
            // Class.getName gives binary names, so a nested class shows with "$" and a String[]
            // shows as "[Ljava.lang.String;".
            return decorateTypeName(((Class)type).getName());
        }

        throw new NotImplementedException(); 
        
    }
    
    // Override these for customization
    //
    public String decorateName(String name)
    {
        return name;
    }
    
    public String decorateTypeName(String name)
    {
        return name;
    }
    
    public String decorateMemberName(String name, MemberKind memberKind)
    {
        return name;
    }
    
    /**
     * In this class decorateSyntax receives only ",", "(" and ")".
     */
    public String decorateSyntax(String name)
    {
        return name;
    }
}

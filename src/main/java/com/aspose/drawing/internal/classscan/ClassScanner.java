package com.aspose.drawing.internal.classscan;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public class ClassScanner
{
    
    /**
     * Scans all classes accessible from the context class loader which belong to the given package and subpackages.
     *
     * @param packageName The base package
     * @return The classes
     * @throws ClassNotFoundException
     * @throws IOException
     */
    public static List<Class> findClasses(String packageName) throws ClassNotFoundException, IOException
    {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        assert loader != null;
        
        Enumeration<URL> resources = loader.getResources(packageName.replace('.', '/'));

        List<File> dirs = new ArrayList();
        while (resources.hasMoreElements())
        {
            URL resource = resources.nextElement();
            String file = URLDecoder.decode(resource.getFile(), "UTF-8");
            dirs.add(new File(file));
        }

        List<Class> classes = new ArrayList();
        for (File directory : dirs)
        {
            classes.addAll(findClassesIn(directory, packageName));
        }
        return classes;
    }

    /**
     * Recursive method used to find all classes under a given directory and subdirectories.
     * Skips nested classes (file names containing '$').
     *
     * @param directory   The base directory
     * @param packageName The package name for classes found inside the base directory
     * @return The classes
     * @throws ClassNotFoundException
     */
    public static List<Class> findClassesIn(File directory, String packageName) throws ClassNotFoundException {
        List<Class> classes = new ArrayList();
        if (!directory.exists())
        {
            return classes;
        }
        
        File[] files = directory.listFiles();
        for (File file : files)
        {
            String fileName = file.getName();
            
            if (file.isDirectory())
            {
                assert !fileName.contains(".");
                
                classes.addAll(findClassesIn(file, packageName + "." + fileName));
            }
            else if (fileName.endsWith(".class") && !fileName.contains("$"))
            {
                Class _class;
                String className = packageName + '.' + fileName.substring(0, fileName.length() - 6);
                try
                {
                    _class = Class.forName(className);
                }
                catch (ExceptionInInitializerError e)
                {
                    // retry without running the static initializer
                    _class = Class.forName(className,
                                    false, Thread.currentThread().getContextClassLoader());
                }
                
                classes.add(_class);
            }
        }
        return classes;
    }
}

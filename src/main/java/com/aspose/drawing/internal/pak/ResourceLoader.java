package com.aspose.drawing.internal.pak;

import com.aspose.drawing.system.io.Stream;

import java.io.InputStream;

/**
 * Loads embedded resource files.
 * 
 */
public final class ResourceLoader
{
    /**
     * Opens the identified resource.
     * @param packageName If empty, {@code fileName} is used as the resource path as is;
     *         otherwise its dots are turned into slashes and it is used as the folder
     *         of {@code fileName}.
     * @param fileName Name of the resource file.
     * @return An open stream for the given resource.
     */
    public static Stream openResource(String packageName, String fileName)
    {
        String resourcePath = resolveResourcePath(packageName, fileName);
      InputStream inputStream = ResourceLoader.class.getResourceAsStream(resourcePath);
        if (inputStream == null)
        {
            throw new IllegalStateException(String.format("Resource file %s not found in assembly", resourcePath));
        }
        return Stream.fromJava(inputStream);
    }
    
    private static String resolveResourcePath(String packageName, String fileName)
    {
        //validations
        if (packageName == null)
        {
            throw new IllegalStateException("packageName is null");
        }

        if (fileName == null)
        {
            throw new IllegalStateException("fileName is null");
        }

        if (fileName.length() == 0)
        {
            throw new IllegalStateException("fileName is empty");
        }

        if (packageName.length() == 0)
        {
            return fileName;
        }
        
        String folder = packageName.replace('.', '/');
        if (folder.charAt(folder.length() - 1) != '/')
        	folder += '/';

        return folder + fileName;
        
    }
}

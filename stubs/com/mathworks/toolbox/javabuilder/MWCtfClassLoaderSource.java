// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A CTF archive embedded as a resource beside a class.
 */
public class MWCtfClassLoaderSource implements MWCtfSource
{
    private final Class<?> fClass;

    /**
     * @param cls The class the archive lies beside.
     */
    public MWCtfClassLoaderSource(Class<?> cls)
    {
        fClass = cls;
    }

    @Override
    public InputStream open(String name) throws IOException
    {
        InputStream in = fClass.getResourceAsStream(name + ".ctf");
        if (in == null)
        {
            throw new FileNotFoundException(name + ".ctf beside " + fClass.getName());
        }
        return in;
    }
}

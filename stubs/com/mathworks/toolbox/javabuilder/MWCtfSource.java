// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;

/**
 * Where a component's CTF archive is read from.
 */
public interface MWCtfSource
{
    /**
     * Opens the archive <code>name.ctf</code>.
     * @param name Component name.
     * @return The archive's bytes.
     * @throws IOException The archive can't be found or read.
     */
    InputStream open(String name) throws IOException;
}

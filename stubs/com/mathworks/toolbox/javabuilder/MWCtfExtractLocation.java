// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

import java.io.File;

/**
 * The folder a component's CTF archive is extracted into.
 */
public class MWCtfExtractLocation
{
    /**
     * Extraction into a cache folder under <code>java.io.tmpdir</code>.
     */
    public static final MWCtfExtractLocation EXTRACT_TO_CACHE =
        new MWCtfExtractLocation(new File(System.getProperty("java.io.tmpdir"), "ctfCache").getPath());

    private final String fPath;

    /**
     * @param path Folder to extract into.
     */
    public MWCtfExtractLocation(String path)
    {
        fPath = path;
    }

    /**
     * @return Folder to extract into.
     */
    public String getPath()
    {
        return fPath;
    }
}

// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's CTF archive comes from and where it is extracted.
 */
public class MWComponentOptions
{
    private MWCtfSource fCtfSource;
    private MWCtfExtractLocation fExtractLocation;

    /**
     * @param options Any of an <code>MWCtfSource</code> and an <code>MWCtfExtractLocation</code>.
     */
    public MWComponentOptions(Object... options)
    {
        for (Object option : options)
        {
            if (option instanceof MWCtfSource)
            {
                fCtfSource = (MWCtfSource) option;
            }
            else if (option instanceof MWCtfExtractLocation)
            {
                fExtractLocation = (MWCtfExtractLocation) option;
            }
        }
    }

    /**
     * Copies another options object.
     * @param other Options to copy.
     */
    public MWComponentOptions(MWComponentOptions other)
    {
        this(other.fCtfSource, other.fExtractLocation);
    }

    /**
     * @return The CTF source, or null if none was given.
     */
    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    /**
     * @param source The CTF source.
     */
    public void setCtfSource(MWCtfSource source)
    {
        fCtfSource = source;
    }

    /**
     * @return The extraction location, or null if none was given.
     */
    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}

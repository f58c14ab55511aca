// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * Base class of a component: holds its runtime.
 * @param <T> The component class.
 */
public class MWComponentInstance<T> implements Disposable
{
    /**
     * The component's runtime.
     */
    protected final MWMCR fMCR;

    /**
     * @param mcr The component's runtime.
     */
    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    @Override
    public void dispose()
    {
        fMCR.dispose();
    }
}

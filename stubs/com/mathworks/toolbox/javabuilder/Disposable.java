// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources which must be released explicitly.
 */
public interface Disposable
{
    /**
     * Releases the resources held by this object.
     */
    void dispose();
}

// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * Describes a MATLAB function of a component. The counts are checked by the MATLAB code itself.
 */
public class MWFunctionSignature
{
    final String fName;

    /**
     * Only the name is kept.
     */
    public MWFunctionSignature(int maxOutputs, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin)
    {
        fName = name;
    }
}

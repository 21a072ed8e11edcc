/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder.internal;

/** Describes a MATLAB function; the stand-in needs only its name. */
public class MWFunctionSignature {
    public final String name;

    public MWFunctionSignature(int maxReturns, boolean hasVarargout, String name, int maxInputs, boolean hasVarargin) {
        this.name = name;
    }
}

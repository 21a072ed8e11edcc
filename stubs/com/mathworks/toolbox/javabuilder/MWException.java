/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

/** Thrown when the component cannot be loaded or a MATLAB function fails. */
public class MWException extends Exception {
    public MWException(String message) {
        super(message);
    }
}

/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

/** Where a component's archive, here the MATLAB file <code>componentName.m</code>, is read from. */
public abstract class MWCtfSource {
    /**
     * Reads the whole archive of the named component.
     * @throws MWException if the archive is missing or unreadable.
     */
    public abstract byte[] read(String componentName) throws MWException;
}

/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder.pooling;

/** A component interface that an RMI caller implements. */
public interface Poolable extends java.rmi.Remote {
}

/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

/** An object holding resources that its owner frees by calling <code>dispose</code>. */
public interface Disposable {
    void dispose();
}

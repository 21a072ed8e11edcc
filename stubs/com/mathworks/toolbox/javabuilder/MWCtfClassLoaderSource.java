/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/** Reads the archive as a resource beside the given class. */
public class MWCtfClassLoaderSource extends MWCtfSource {
    private final Class<?> fClass;

    public MWCtfClassLoaderSource(Class<?> cls) {
        fClass = cls;
    }

    @Override
    public byte[] read(String componentName) throws MWException {
        URL url = fClass.getResource(componentName + ".m");
        if (url == null) {
            throw new MWException("Component archive " + componentName + ".m not found beside " + fClass.getName());
        }
        try (InputStream in = url.openStream()) {
            return in.readAllBytes();
        } catch (IOException e) {
            throw new MWException("Cannot read " + url + ": " + e);
        }
    }
}

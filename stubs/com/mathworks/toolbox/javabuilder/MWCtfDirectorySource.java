/* Stand-in for the MATLAB Runtime's Java API. */
package com.mathworks.toolbox.javabuilder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads the archive from a folder. */
public class MWCtfDirectorySource extends MWCtfSource {
    private final String fPath;

    public MWCtfDirectorySource(String path) {
        fPath = path;
    }

    @Override
    public byte[] read(String componentName) throws MWException {
        // Reads plain MATLAB source, unlike the MATLAB Runtime, which loads a compiled .ctf
        // archive.
        File file = new File(fPath, componentName + ".m");
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new MWException("Cannot read component archive " + file + ": " + e);
        }
    }
}

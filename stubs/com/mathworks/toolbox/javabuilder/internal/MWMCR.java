/*
 * Stand-in for the MATLAB Runtime's Java API: runs the component's MATLAB code with GNU Octave
 * (octave-cli), one process a call.
 */
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** A loaded component: the folder its MATLAB file was extracted to. */
public class MWMCR {
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder) {
        fFolder = folder;
    }

    /**
     * Copies the component's archive from the options' CTF source into their extract location.
     * @throws MWException if the archive is missing or cannot be copied.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id, int[] version)
        throws MWException {
        byte[] archive = options.getCtfSource().read(name);
        File folder = options.getExtractLocation().getFolder(id);
        try {
            Files.createDirectories(folder.toPath());
            Files.write(new File(folder, name + ".m").toPath(), archive);
        } catch (IOException e) {
            throw new MWException("Cannot extract " + name + ".m to " + folder + ": " + e);
        }
        return new MWMCR(folder);
    }

    public static List<Object> getRhsCompat(Object[] rhs, MWFunctionSignature signature) {
        return Arrays.asList(rhs);
    }

    /**
     * Calls the function with the inputs in rhs and sets each element of lhs to an output: a
     * 1-by-1 result as a Double, any other as a double[][] of rows.
     */
    @SuppressWarnings("unchecked")
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException {
        StringBuilder code = new StringBuilder("[");
        for (int i = 0; i < lhs.size(); i++) {
            code.append(i == 0 ? "o" : ", o").append(i);
        }
        code.append("] = ").append(call(signature, rhs)).append(';');
        for (int i = 0; i < lhs.size(); i++) {
            code.append(" printf('%d%s\\n', rows(o").append(i)
                .append("), sprintf(' %.17g', double(o").append(i).append(").'));");
        }
        String[] lines = octave(code.toString()).split("\n");
        for (int i = 0; i < lhs.size(); i++) {
            String[] words = lines[lines.length - lhs.size() + i].trim().split(" ");
            int rows = Integer.parseInt(words[0]);
            int cols = rows == 0 ? 0 : (words.length - 1) / rows;
            double[][] value = new double[rows][cols];
            for (int k = 1; k < words.length; k++) {
                value[(k - 1) / cols][(k - 1) % cols] = Double.parseDouble(words[k].replace("Inf", "Infinity"));
            }
            lhs.set(i, rows == 1 && cols == 1 ? (Object) value[0][0] : value);
        }
    }

    /**
     * Calls the function with each argument as a char array and nargout 0, as a compiled program
     * is called, and prints what Octave displays.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException {
        System.out.print(octave(call(signature, Arrays.asList(args))));
    }

    public void dispose() {
        fDisposed = true;
    }

    private String call(MWFunctionSignature signature, List<?> rhs) throws MWException {
        StringBuilder code = new StringBuilder(signature.name).append('(');
        for (int i = 0; i < rhs.size(); i++) {
            code.append(i == 0 ? "" : ", ").append(toOctave(rhs.get(i)));
        }
        return code.append(')').toString();
    }

    private static String toOctave(Object value) throws MWException {
        if (value instanceof Number) {
            return toOctave(((Number) value).doubleValue());
        } else if (value instanceof String) {
            return quote((String) value);
        } else if (value instanceof double[]) {
            return toOctave(new double[][] {(double[]) value});
        } else if (value instanceof double[][]) {
            StringBuilder matrix = new StringBuilder("[");
            for (double[] row : (double[][]) value) {
                matrix.append(matrix.length() == 1 ? "" : "; ");
                for (double element : row) {
                    matrix.append(toOctave(element)).append(' ');
                }
            }
            return matrix.append(']').toString();
        }
        throw new MWException("Unsupported input type: " + (value == null ? "null" : value.getClass().getName()));
    }

    private static String toOctave(double value) {
        return Double.toString(value).replace("Infinity", "Inf");
    }

    private static String quote(String text) {
        return "'" + text.replace("'", "''") + "'";
    }

    private String octave(String code) throws MWException {
        if (fDisposed) {
            throw new MWException("The component has been disposed");
        }
        File err = null;
        try {
            err = File.createTempFile("octave", ".err");
            Process process = new ProcessBuilder("octave-cli", "--quiet", "--norc", "--no-history", "--eval",
                                                 "addpath(" + quote(fFolder.getAbsolutePath()) + "); " + code)
                .redirectError(err).start();
            String out = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new MWException(new String(Files.readAllBytes(err.toPath())).trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException("Cannot run octave-cli: " + e);
        } finally {
            if (err != null) {
                err.delete();
            }
        }
    }
}

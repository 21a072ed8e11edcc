/*
 * Tests for Xboqi_0603, which runs the xbq_0603 MATLAB function under Octave. The checks cover the
 * command-line entry point, the returned outputs when the instance is built with defaults, with a
 * folder or with options, the refusal of a folder without the archive, and refusal of calls after
 * disposal. Outputs come back as a Double for a 1-by-1 result and as a double[][] of rows
 * otherwise.
 */
package xbq_0603;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Xboqi_0603Test {
    /**
     * Six shared inputs: a unit impulse of length 6, then 8, 1, 0.5, 2 and the row [0 1 2].
     */
    private static final Object[] IMPULSE = {new double[] {1, 0, 0, 0, 0, 0}, 8, 1, 0.5, 2, new double[] {0, 1, 2}};

    @Test
    void mainPrintsTheAnswerOrOctavesError() {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        // The streams are restored in finally so later tests print normally even if main throws.
        try {
            System.setOut(new PrintStream(printed, true));
            System.setErr(new PrintStream(errors, true));
            Xboqi_0603.main(new String[] {"[1 0 0 0 0 0]", "8", "1", "0.5", "2", "[0 1 2]"});
            // Only two arguments make Octave fail on 'f0'; main must print that failure to
            // standard error rather than throw, or the assertions below would never run.
            Xboqi_0603.main(new String[] {"[1 0 0]", "8"});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        // (?s) lets the trailing .* cross line breaks, so only the first two displayed values are
        // pinned.
        assertTrue(printed.toString().matches("(?s)\\s*ans =\\s+7\\.1551e-01\\s+-1\\.9868e-01.*"), printed.toString());
        assertTrue(errors.toString().contains("MWException: error: 'f0' undefined"), errors.toString());
    }

    @Test
    void defaultInstanceNotchesOutTheHum() throws MWException {
        // One second at 1000 Hz of a 5 Hz sine plus a 50 Hz sine.
        int fs = 1000;
        double[] x = new double[fs];
        for (int n = 0; n < fs; n++) {
            x[n] = Math.sin(2 * Math.PI * 5 * n / fs) + Math.sin(2 * Math.PI * 50 * n / fs);
        }
        Object[] out = new Xboqi_0603().xbq_0603(2, x, fs, 50, 2, 1, new double[] {0, 5, 50});
        // A row result is a one-row double[][], so the signal is row 0.
        double[] y = ((double[][]) out[0])[0];
        assertEquals(fs, y.length);
        // Only the second half is checked, leaving the first 500 samples for the filter to settle.
        for (int n = 500; n < fs; n++) {
            assertEquals(Math.sin(2 * Math.PI * 5 * n / fs), y[n], 0.05);
        }
        // The second output for the points 0, 5 and 50 must be 1, 1 and 0.
        assertArrayEquals(new double[] {1, 1, 0}, ((double[][]) out[1])[0], 1e-4);
    }

    @Test
    void directoryInstanceFillsTheCallersArray() throws MWException {
        Object[] lhs = new Object[2];
        // The folder must hold xbq_0603.m, and the two-element array asks for two outputs.
        new Xboqi_0603("target/classes/xbq_0603").xbq_0603(lhs, IMPULSE);
        assertEquals(6, ((double[][]) lhs[0])[0].length);
        assertArrayEquals(new double[] {1, 0, 0}, ((double[][]) lhs[1])[0], 1e-9);
    }

    @Test
    void optionsWithoutSourceFallBackToTheClassLoaderArchive() throws MWException {
        MWComponentOptions options = new MWComponentOptions(MWCtfExtractLocation.EXTRACT_TO_CACHE);
        List<Object> lhs = new ArrayList<>(Arrays.asList(null, null));
        List<Object> rhs = new ArrayList<>(Arrays.asList(IMPULSE));
        // Replacing [0 1 2] with the scalar 0 makes the second output 1-by-1, so it arrives as a
        // Double.
        rhs.set(5, 0);
        new Xboqi_0603(options).xbq_0603(lhs, rhs);
        assertEquals(1.0, (Double) lhs.get(1), 1e-9);
        // Construction must succeed without a source and leave the caller's options untouched.
        assertNull(options.getCtfSource());
    }

    @Test
    void folderWithoutArchiveIsRefused(@TempDir Path dir) {
        MWException e = assertThrows(MWException.class, () -> new Xboqi_0603(dir.toString()));
        // The error comes from reading the missing archive, so it names the file.
        assertTrue(e.getMessage().contains("xbq_0603.m"), e.getMessage());
    }

    @Test
    void disposedInstancesRefuseCalls() throws MWException {
        Xboqi_0603 single = new Xboqi_0603();
        single.dispose();
        assertThrows(MWException.class, () -> single.xbq_0603(1, IMPULSE));

        Xboqi_0603 first = new Xboqi_0603();
        Xboqi_0603 second = new Xboqi_0603();
        // This must reach every live instance, not just the last one built.
        Xboqi_0603.disposeAllInstances();
        assertThrows(MWException.class, () -> first.xbq_0603(1, IMPULSE));
        assertThrows(MWException.class, () -> second.xbq_0603(1, IMPULSE));
    }
}

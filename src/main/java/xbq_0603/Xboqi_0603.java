package xbq_0603;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance owns the MWMCR passed to its constructor. It stays in sInstances from construction
 * until dispose, so disposeAllInstances can reach every live instance.
 */
public class Xboqi_0603 extends MWComponentInstance<Xboqi_0603> {
    /**
     * Tracks all instances of this class so they can be disposed together.
     */
    private static final Set<Disposable> sInstances = new HashSet<>();

    /**
     * Maintains information used in calling the <code>xbq_0603</code> MATLAB function.
     */
    private static final MWFunctionSignature sXbq_0603Signature =
        new MWFunctionSignature(/* max returns */ 2,
                                /* has varargout */ false,
                                /* function name */ "xbq_0603",
                                /* max inputs */ 6,
                                /* has varargin */ false);

    /**
     * Shared initialization implementation - private
     * @throws MWException An error has occurred during the function call.
     */
    private Xboqi_0603(final MWMCR mcr) throws MWException {
        // If the superclass constructor throws, the instance is never added to sInstances.
        super(mcr);
        // add this to sInstances
        synchronized(Xboqi_0603.class) {
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>Xboqi_0603</code> class.
     * @throws MWException An error has occurred during the function call.
     */
    public Xboqi_0603() throws MWException {
        this(Xbq_0603MCRFactory.newInstance());
    }

    /**
     * One path serves both as the location the component archive is extracted to and as the
     * directory it is read from.
     */
    private static MWComponentOptions getPathToComponentOptions(String path) {
        return new MWComponentOptions(new MWCtfExtractLocation(path),
                                      new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the <code>Xboqi_0603</code> class from the given
     * component directory.
     * @param pathToComponent Path to component directory.
     * @throws MWException An error has occurred during the function call.
     */
    public Xboqi_0603(String pathToComponent) throws MWException {
        this(Xbq_0603MCRFactory.newInstance(getPathToComponentOptions(pathToComponent)));
    }
    
    /**
     * Constructs a new instance of the <code>Xboqi_0603</code> class. Use this constructor
     * to specify the options required to instantiate this component.  The options will
     * be specific to the instance of this component being created.
     * @param componentOptions Options specific to the component.
     * @throws MWException An error has occurred during the function call.
     */
    public Xboqi_0603(MWComponentOptions componentOptions) throws MWException {
        this(Xbq_0603MCRFactory.newInstance(componentOptions));
    }

    /** Frees native resources associated with this object */
    @Override
    public void dispose() {
        // The finally block removes the instance from sInstances even if the superclass dispose
        // throws, so the set never keeps a reference to it.
        try {
            super.dispose();
        } finally {
            synchronized(Xboqi_0603.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Invokes the first MATLAB function found in this component, using the default
     * argument(s).
     */
    public static void main (String[] args) {
        try {
            // Uses its own MWMCR rather than an instance of this class, so sInstances is
            // untouched. Any failure is printed here and not rethrown.
            MWMCR mcr = Xbq_0603MCRFactory.newInstance();
            mcr.runMain( sXbq_0603Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /** Frees native resources associated with all tracked instances */
    public static void disposeAllInstances() 
    {
        synchronized(Xboqi_0603.class) {
            // Iterates a copy, since each dispose removes its instance from sInstances.
            for (Disposable instance : new HashSet<>(sInstances)) {
                instance.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the interface for calling the <code>xbq_0603</code> MATLAB function where the
     * user passes in an input and output argument list.
     * @param lhs List of length nargout to receive MATLAB output arguments.
     * @param rhs List of length nargin containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void xbq_0603(List lhs, List rhs) throws MWException {
        fMCR.invoke(lhs, rhs, sXbq_0603Signature);
    }
    
    /**
     * Provides the interface for calling the <code>xbq_0603</code> MATLAB function where the
     * user passes in an input and output argument array.
     * @param lhs Array of length nargout to receive MATLAB output arguments.
     * @param rhs Array of length nargin containing input arguments.
     * @throws MWException An error has occurred during the function call.
     */
    public void xbq_0603(Object[] lhs, Object[] rhs) throws MWException {
        // Arrays.asList is backed by the given arrays, so outputs written to the lhs list appear
        // in the caller's lhs array. Its length sets the number of outputs requested.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), 
                    sXbq_0603Signature);
    }

    /**
     * Provides the interface for calling the <code>xbq_0603</code> MATLAB function where the
     * user passes in input arguments.
     * @param nargout Number of outputs for function.
     * @param rhs Input arguments.
     * @return Array of outputs.
     * @throws MWException An error has occurred during the function call.
     */

    public Object[] xbq_0603(int nargout, Object... rhs) throws MWException {
        // The array length is the number of outputs requested. A nargout of 0 yields an empty
        // array, and a negative one throws NegativeArraySizeException. The signature declares at
        // most 2 returns.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sXbq_0603Signature), 
                    sXbq_0603Signature);
        return lhs;
    }

}

package xbq_0603;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>Xbq_0603MCRFactory</code> class provides a static method to construct instances of
 * <code>MWMCR</code>.
 * @see com.mathworks.toolbox.javabuilder.internal.MWMCR
 */
public class Xbq_0603MCRFactory
{
    /**
     * Component's uuid
     */ 
    private static final String sComponentId = "xbq_0603_B41FB7A97EC3ACDD2338A77633C5B886";
    
    /**
     * Component name
     */
    private static final String sComponentName = "xbq_0603";
    
    /**
     * Component's default options 
     */
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[]{MWCtfExtractLocation.EXTRACT_TO_CACHE, new MWCtfClassLoaderSource(Xbq_0603MCRFactory.class)});
        
    /**
     * Internal no-arg constructor
     */
    private Xbq_0603MCRFactory() { }

    /**
     * Calls the library initialization routine and constructs an instance of 
     * the class MWMCR that provides a Java
     * direct interface to C/C++ shared datalibraries compiled from 
     * MATLAB functions.
     * 
     * @param componentOptions The options that are specific to this component instance.
     * @return An instance of the <code>MWMCR</code> class.
     * @throws MWException if an error occurs.
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException
    {
        // if componentOptions.getCtfSource returns null, set it to the default.
        MWMCR mcr;
        
        // A null componentOptions throws NullPointerException here. A null CTF source is replaced
        // by the default, which loads the archive through this class's class loader. The caller's
        // other options are kept.
        if (null == componentOptions.getCtfSource())
        {
            // Works on a new options object so that setting the source leaves the caller's object
            // unchanged.
            MWComponentOptions options = new MWComponentOptions(componentOptions);
            options.setCtfSource(sDefaultComponentOptions.getCtfSource());
            mcr = MWMCR.newInstance(options , 
                                Xbq_0603MCRFactory.class,
                                sComponentName,
                                sComponentId,
                                new int[] {9,1,0});
        }
        else 
        {
            // Both branches pass the same name, id and int array; only the options differ.
            mcr = MWMCR.newInstance(componentOptions , 
                                Xbq_0603MCRFactory.class,
                                sComponentName,
                                sComponentId,
                                new int[] {9,1,0});
        }
          
        return mcr;
    }
    
    /**
     * Calls the library initialization routine and constructs an instance of 
     * the class MWMCR that provides a Java
     * direct interface to C/C++ shared datalibraries compiled from 
     * MATLAB functions.
     * 
     * @return An instance of the <code>MWMCR</code> class.
     * @throws MWException if an error occurs.
    */
    public static MWMCR newInstance() throws MWException
    {
        // The default options extract to the cache and always carry a CTF source, so the
        // defaulting branch above is not taken on this path.
        return newInstance(sDefaultComponentOptions);  
    }
}

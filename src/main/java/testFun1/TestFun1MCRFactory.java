package testFun1;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The <code>TestFun1MCRFactory</code> class provides a static method to construct an
 * <code>MWMCR</code> created around the CTF archive for this component.
 */
public class TestFun1MCRFactory {
    // Prevent instantiation
    private TestFun1MCRFactory() {}

    // Component name
    private static final String sComponentName = "testFun1";
    
    // Component's UUID
    private static final String sComponentId = "testFun1_2C44C6876986D5F19A597E4159CD6092";

    // Default component options, used when the caller does not specify a CTF source
    private static final MWComponentOptions sDefaultComponentOptions = 
        new MWComponentOptions(new Object[] {
            MWCtfExtractLocation.EXTRACT_TO_CACHE, 
            new MWCtfClassLoaderSource(TestFun1MCRFactory.class)
            });

    /**
     * Creates an <code>MWMCR</code> instance using the given options, where
     * <code>MWMCR</code> is the foundation class of an all Java 
     * application constructed from MATLAB code.
     *
     * @param componentOptions Options to use in creating new <code>MWMCR</code> instance
     * @return Newly constructed <code>MWMCR</code> instance
     * @throws MWException
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException 
    {
        // Use the default CTF source if none was specified.
        if (null == componentOptions.getCtfSource())
        {
            // The default source is set on a new options object built from the argument, never on
            // the caller's own object.
            componentOptions = new MWComponentOptions(componentOptions);
            // Only the CTF source comes from the defaults; nothing else from
            // sDefaultComponentOptions is applied to caller-supplied options.
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }

        // Every call builds a new MWMCR, which the caller then owns and must dispose.
        return MWMCR.newInstance(
            componentOptions, 
            TestFun1MCRFactory.class, 
            sComponentName, 
            sComponentId,
            new int[]{9,3,0});
    }

    /**
     * Creates an <code>MWMCR</code> instance using the default options, where
     * <code>MWMCR</code> is the foundation class of an all Java 
     * application constructed from MATLAB code.
     *
     * @return Newly constructed <code>MWMCR</code> instance
     * @throws MWException
     */
    public static MWMCR newInstance() throws MWException 
    {
        // The defaults are built with a class-loader CTF source, so they skip the branch above and
        // are passed on as they are.
        return newInstance(sDefaultComponentOptions);
    }
}

package testFun1;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * <i><code>test1024</code></i> is a <code>MWComponentInstance</code> subclass which
 * wraps the functions contained in the CTF archive of this component.
 *
 * @see MWComponentInstance
 */
public class test1024 extends MWComponentInstance<test1024>
{
    /**
     * Tracks all instances of this class that have not yet been disposed.
     */
    private static final Set<Disposable> sInstances = new HashSet<Disposable>();

    /**
     * Maintains information used in calling the <code>testFun1</code>
     * function.
     */
    private static final MWFunctionSignature sTestFun1Signature =
        new MWFunctionSignature(/* max outputs = */ 1,
                                /* has varargout = */ false,
                                /* function name = */ "testFun1",
                                /* max inputs = */ 2,
                                /* has varargin = */ false);
    
    /**
     * Shared initialization implementation - private
     * @param mcr
     * @throws MWException
     */
    private test1024(final MWMCR mcr) throws MWException
    {
        super(mcr);
        // add this to sInstances
        synchronized(test1024.class)
        {
            // The instance is registered only after super(mcr) returns, so a failed construction
            // is never tracked. The class lock guards the HashSet, which is not thread-safe, and
            // is the same monitor dispose and disposeAllInstances use.
            sInstances.add(this);
        }
    }

    /**
     * Constructs a new instance of the <code>test1024</code> component, using the
     * default component options.
     * @throws MWException An error has occurred during the function call.
     */
    public test1024() throws MWException
    {
        // Each instance gets its own MWMCR from the factory.
        this(TestFun1MCRFactory.newInstance());
    }

    /**
     * Returns component options that use the given folder both as the CTF
     * directory source and as the extraction location.
     * @param path Folder containing the component's CTF contents.
     * @return A component options structure.
     * 
     * @see MWComponentOptions#MWComponentOptions(Object[] args)
     * @see MWCtfExtractLocation#MWCtfExtractLocation(String path)
     * @see MWCtfDirectorySource#MWCtfDirectorySource(String path)
     */
    private static MWComponentOptions getPathToComponentOptions(String path)
    {
        return new MWComponentOptions(
            new MWCtfExtractLocation(path),
            new MWCtfDirectorySource(path));
    }
    
    /**
     * Constructs a new instance of the <code>test1024</code> component.
     * @param pathToCTF Path to the component's CTF contents.
     * @throws MWException An error has occurred during the function call.
     */
    public test1024(String pathToCTF) throws MWException
    {
        // The same folder serves as both source and extraction location, so the CTF source is
        // non-null and the factory's embedded default is not used.
        this(TestFun1MCRFactory.newInstance(getPathToComponentOptions(pathToCTF)));
    }

        
    /**
     * Constructs a new instance of the <code>test1024</code> component, using
     * the given component options.
     *
     * If the options do not specify a CTF source, the component CTF archive
     * will be set to point to the embedded component contents.
     *
     * @param componentOptions Options to use in creating new <code>MWMCR</code> instance.
     * @throws MWException An error has occurred during the function call.
     * 
     * @see MWComponentOptions#MWComponentOptions(Object[] args)
     */
    public test1024(MWComponentOptions componentOptions) throws MWException
    {
        // A null componentOptions fails in the factory when getCtfSource is called on it.
        this(TestFun1MCRFactory.newInstance(componentOptions));
    }

    /**
     * Must be called by users to release resources explicitly associated
     * with the object.
     */
    @Override
    public void dispose()
    {
        try
        {
            super.dispose();
        }
        finally
        {
            // This runs in finally, so the instance leaves sInstances even when super.dispose()
            // throws, and disposeAllInstances will not dispose it twice.
            synchronized(test1024.class)
            {
                sInstances.remove(this);
            }
        }
    }
    
    /**
     * Runs the main task for this application.
     */
    public static void main(String[] args)
    {
        try
        {
            // This MWMCR is not wrapped in a test1024, so nothing is added to sInstances.
            MWMCR mcr = TestFun1MCRFactory.newInstance();
            mcr.runMain( sTestFun1Signature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Every Throwable, including Errors, is only printed, and main returns normally.
            t.printStackTrace();
        }
    }
    
    /**
     * Calls the {@link #dispose()} method of any instances
     * of this class that have not yet been disposed.
     */
    public static void disposeAllInstances()
    {
        synchronized(test1024.class)
        {
            // Iterate over a copy, since dispose() removes the instance from sInstances
            for (Disposable inst : new ArrayList<Disposable>(sInstances))
            {
                // dispose() takes the class lock again on this same thread; Java monitors are
                // reentrant, so this does not deadlock. If a dispose() throws, the loop stops and
                // the instances not yet reached stay in sInstances.
                inst.dispose();
            }
            sInstances.clear();
        }
    }

    /**
     * Provides the standard interface for calling the <code>testFun1</code>
     * MATLAB function.
     * @param lhs List containing 1 outputs from the function.
     * @param rhs List containing 2 inputs to the function.
     * @throws MWException An error has occurred during the 
     *         function call.
     */
    public void testFun1(List lhs, List rhs) throws MWException
    {
        fMCR.invoke(lhs, rhs, sTestFun1Signature);
    }
    /**
     * Provides the standard interface for calling the <code>testFun1</code>
     * MATLAB function.
     * @param lhs Array of 1 outputs from the function.
     * @param rhs Array of 2 inputs to the function.
     * @throws MWException An error has occurred during the 
     *         function call.
     */
    public void testFun1(Object[] lhs, Object[] rhs) throws MWException
    {
        // Arrays.asList returns a fixed-size list backed by the array, so outputs set through the
        // list appear in lhs. Adding elements instead throws UnsupportedOperationException.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sTestFun1Signature);
    }

    /**
     * Provides an interface for calling the <code>testFun1</code> MATLAB
     * function where the return results will be assigned to a new array,
     * using a variable number of inputs based on Java varargs.
     * @param nargout Number of outputs to return.
     * @param rhs Varargs array containing 0 through 2 inputs to the function.
     * @return Array containing the outputs from the function.
     * @throws MWException An error has occurred during the 
     *         function call.
     */
    public Object[] testFun1(int nargout, Object... rhs) throws MWException
    {
        // nargout sets the number of outputs returned: 0 gives an empty array and a negative value
        // throws NegativeArraySizeException. The signature allows at most 1 output.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs),
                    MWMCR.getRhsCompat(rhs, sTestFun1Signature),
                    sTestFun1Signature);
        // The array was filled through the list view passed to invoke.
        return lhs;
    }
}

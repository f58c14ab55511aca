/*
 * Tests for the test1024 component, which runs testFun1 (a sum) through the runtime. Each test
 * makes its own instance or folders and asserts on the returned values, on the error messages, and
 * on the files left in the extraction folder. Each test that still holds a live instance at its
 * end disposes it, so its runtime stops accepting calls.
 */
package testFun1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class test1024Test
{
    /**
     * Path, relative to an extraction folder, where testFun1.m must appear once the archive has
     * been unpacked.
     */
    private static final String sExtracted = "testFun1_2C44C6876986D5F19A597E4159CD6092/testFun1.m";

    /**
     * Gives each test fresh folders that JUnit deletes afterwards, so extraction and copied
     * archives never leak between tests.
     */
    @Rule
    public TemporaryFolder fFolder = new TemporaryFolder();

    @Test
    public void testFun1AddsItsInputsInEachForm() throws Exception
    {
        // Three calling forms are checked: an output count with varargs returning an array, an
        // Object[] filled in place, and a List filled in place.
        test1024 component = new test1024();
        assertEquals(7.0, component.testFun1(1, 3.0, 4.0)[0]);

        Object[] lhs = new Object[1];
        component.testFun1(lhs, new Object[] {new double[][] {{1, 2}, {3, 4}}, 10});
        // A scalar added to a matrix is applied to every element: {{1,2},{3,4}} plus 10 gives
        // {{11,12},{13,14}}.
        assertArrayEquals(new double[][] {{11, 12}, {13, 14}}, (double[][]) lhs[0]);

        List<Object> outputs = Arrays.asList(new Object[1]);
        component.testFun1(outputs, Arrays.asList("3", "0.5"));
        assertEquals(3.5, outputs.get(0));
        component.dispose();
    }

    @Test
    public void mainPrintsTheSum()
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured because main prints instead of returning; the finally block restores
        // System.out even if main throws, so later tests print normally.
        System.setOut(new PrintStream(printed));
        try
        {
            test1024.main(new String[] {"3", "4"});
        }
        finally
        {
            System.setOut(out);
        }
        // The call is run without a trailing semicolon, so Octave displays the result as "ans =
        // 7".
        assertTrue(printed.toString(), printed.toString().contains("ans = 7"));
    }

    @Test
    public void tooManyInputsOrOutputsFail() throws Exception
    {
        test1024 component = new test1024();
        // The messages come from the MATLAB code's own count checks, not from Java.
        assertTrue(assertThrows(MWException.class, () -> component.testFun1(1, 1, 2, 3))
            .getMessage().contains("called with too many inputs"));
        assertTrue(assertThrows(MWException.class, () -> component.testFun1(2, 1, 2))
            .getMessage().contains("called with too many outputs"));
        component.dispose();
    }

    @Test
    public void folderServesAsSourceAndExtractLocation() throws Exception
    {
        File folder = fFolder.newFolder();
        // An empty folder has no archive, so construction fails with a message naming the missing
        // testFun1.ctf.
        assertTrue(assertThrows(MWException.class, () -> new test1024(folder.getPath()))
            .getMessage().contains("testFun1.ctf"));

        // The archive is embedded beside the class; copying it in makes the same folder both the
        // source and the extraction target.
        try (InputStream ctf = test1024.class.getResourceAsStream("testFun1.ctf"))
        {
            Files.copy(ctf, new File(folder, "testFun1.ctf").toPath());
        }
        test1024 component = new test1024(folder.getPath());
        assertEquals(7.0, component.testFun1(1, 3, 4)[0]);
        assertTrue(new File(folder, sExtracted).isFile());
        component.dispose();
    }

    @Test
    public void optionsChooseTheSource() throws Exception
    {
        File cache = fFolder.newFolder();
        MWComponentOptions options = new MWComponentOptions(new MWCtfExtractLocation(cache.getPath()));
        test1024 component = new test1024(options);
        assertEquals(7.0, component.testFun1(1, 3, 4)[0]);
        // Supplying only an extract location leaves the caller's options without a source
        // afterwards.
        assertNull(options.getCtfSource());
        assertTrue(new File(cache, sExtracted).isFile());
        component.dispose();

        // The cache folder holds only extracted files, not testFun1.ctf, so using it as a source
        // must fail.
        MWComponentOptions empty = new MWComponentOptions(new MWCtfDirectorySource(cache.getPath()));
        assertTrue(assertThrows(MWException.class, () -> new test1024(empty))
            .getMessage().contains("testFun1.ctf"));
    }

    @Test
    public void disposedInstancesFailAndOthersWork() throws Exception
    {
        test1024 first = new test1024();
        test1024 second = new test1024();
        first.dispose();
        assertThrows(MWException.class, () -> first.testFun1(1, 3, 4));
        assertEquals(7.0, second.testFun1(1, 3, 4)[0]);

        // This disables every live instance, yet instances created afterwards work again.
        test1024.disposeAllInstances();
        assertThrows(MWException.class, () -> second.testFun1(1, 3, 4));
        test1024 later = new test1024();
        assertEquals(7.0, later.testFun1(1, 3, 4)[0]);
        later.dispose();
    }

    @Test
    public void remoteCallsReachTheComponent() throws Exception
    {
        test1024Remote remote = (test1024Remote) RemoteProxy.newProxyFor(new test1024(),
            test1024Remote.class, false);
        assertEquals(7.0, remote.testFun1(1, 3, 4)[0]);
        remote.dispose();
        // After remote disposal the component's MWException reaches the caller wrapped in a
        // RemoteException.
        assertThrows(RemoteException.class, () -> remote.testFun1(1, 3, 4));
    }
}

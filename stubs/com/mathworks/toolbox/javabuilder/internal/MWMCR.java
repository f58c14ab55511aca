// Stand-in for the MATLAB Runtime: hands the MATLAB code on to GNU Octave's octave-cli.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The runtime of one component: its extracted CTF archive, in which Octave runs the MATLAB code.
 */
public class MWMCR
{
    private final File fFolder;
    private boolean fDisposed;

    private MWMCR(File folder)
    {
        fFolder = folder;
    }

    /**
     * Extracts the archive <code>name.ctf</code> into the folder <code>id</code> of the options'
     * extract location, and creates a runtime around it.
     * @throws MWException The archive can't be found or extracted.
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> cls, String name, String id,
                                    int[] version) throws MWException
    {
        MWCtfExtractLocation location = options.getExtractLocation() == null
            ? MWCtfExtractLocation.EXTRACT_TO_CACHE : options.getExtractLocation();
        File folder = new File(location.getPath(), id);
        try (ZipInputStream zip = new ZipInputStream(options.getCtfSource().open(name)))
        {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; )
            {
                File file = new File(folder, entry.getName());
                if (!entry.isDirectory())
                {
                    Files.createDirectories(file.toPath().getParent());
                    Files.copy(zip, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        catch (IOException e)
        {
            throw new MWException("Cannot extract the CTF archive: " + e.getMessage());
        }
        return new MWMCR(folder);
    }

    /**
     * @return The inputs as a list.
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return Arrays.asList(rhs);
    }

    /**
     * Calls a function with <code>lhs.size()</code> outputs. A scalar output is set as a
     * <code>Double</code>, a matrix as a <code>double[][]</code>.
     * Inputs are numbers, strings and 1-D or 2-D numeric arrays.
     * @throws MWException The runtime is disposed, or the function failed.
     */
    @SuppressWarnings("unchecked")
    public void invoke(List lhs, List rhs, MWFunctionSignature signature) throws MWException
    {
        StringJoiner outputs = new StringJoiner(",", "[", "] = ").setEmptyValue("");
        StringBuilder script = new StringBuilder();
        for (int i = 1; i <= lhs.size(); i++)
        {
            outputs.add("o" + i);
            script.append("disp(mat2str(o").append(i).append(", 17));");
        }
        String[] lines = run(outputs + call(signature, rhs.toArray()) + ";" + script).split("\n");
        for (int i = 0; i < lhs.size(); i++)
        {
            lhs.set(i, parse(lines[lines.length - lhs.size() + i]));
        }
    }

    /**
     * Runs a function as a standalone program: the arguments are passed as text, and what the
     * function shows is printed to <code>System.out</code>.
     * @throws MWException The runtime is disposed, or the function failed.
     */
    public void runMain(MWFunctionSignature signature, String[] args) throws MWException
    {
        System.out.print(run(call(signature, args)));
    }

    /**
     * Releases the runtime: it runs nothing after this.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    private String run(String script) throws MWException
    {
        if (fDisposed)
        {
            throw new MWException("The runtime has been disposed");
        }
        try
        {
            // No history: where the home folder lacks Octave's data folder, saving it fails at exit.
            Process process = new ProcessBuilder("octave-cli", "-qf", "--no-history", "--eval", script)
                .directory(fFolder).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0)
            {
                throw new MWException(output.lines().filter(line -> line.startsWith("error:"))
                    .findFirst().orElse(output));
            }
            return output;
        }
        catch (IOException | InterruptedException e)
        {
            throw new MWException("Cannot run octave-cli: " + e.getMessage());
        }
    }

    private static String call(MWFunctionSignature signature, Object[] rhs)
    {
        StringJoiner call = new StringJoiner(", ", signature.fName + "(", ")");
        for (Object input : rhs)
        {
            call.add(literal(input));
        }
        return call.toString();
    }

    private static String literal(Object value)
    {
        if (value instanceof String)
        {
            return "'" + ((String) value).replace("'", "''") + "'";
        }
        if (value != null && value.getClass().isArray())
        {
            StringJoiner array = new StringJoiner(
                value.getClass().getComponentType().isArray() ? "; " : " ", "[", "]");
            for (int i = 0; i < Array.getLength(value); i++)
            {
                array.add(literal(Array.get(value, i)));
            }
            return array.toString();
        }
        return String.valueOf(value);
    }

    private static Object parse(String text)
    {
        String[] rows = text.replaceAll("[\\[\\]]", "").split(";");
        double[][] matrix = new double[rows.length][];
        for (int r = 0; r < rows.length; r++)
        {
            matrix[r] = Arrays.stream(rows[r].trim().split("\\s+")).mapToDouble(Double::parseDouble).toArray();
        }
        return text.startsWith("[") ? matrix : (Object) matrix[0][0];
    }
}

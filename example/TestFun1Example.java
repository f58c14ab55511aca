// The component's example for a Java caller, run from the project's root after the build:
//   java -cp target/testFun1.jar example/TestFun1Example.java 3 4
import com.mathworks.toolbox.javabuilder.remoting.RemoteProxy;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import testFun1.test1024;
import testFun1.test1024Remote;

/**
 * Calls testFun1 on the command-line arguments, locally and then through RMI, and prints both
 * results.
 */
public class TestFun1Example
{
    /**
     * @param args The inputs to testFun1, as text.
     * @throws Exception The call failed.
     */
    public static void main(String[] args) throws Exception
    {
        test1024 component = new test1024();
        System.out.println(component.testFun1(1, (Object[]) args)[0]);

        Registry registry = LocateRegistry.createRegistry(Registry.REGISTRY_PORT);
        registry.bind("test1024Remote", RemoteProxy.newProxyFor(component, test1024Remote.class, false));
        test1024Remote remote = (test1024Remote) registry.lookup("test1024Remote");
        System.out.println(remote.testFun1(1, (Object[]) args)[0]);
        remote.dispose();
        System.exit(0);
    }
}

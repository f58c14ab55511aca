// Stand-in for the MATLAB Runtime's Java API.
package com.mathworks.toolbox.javabuilder.remoting;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Makes a component callable over RMI through its remote interface.
 */
public class RemoteProxy
{
    private RemoteProxy() {}

    /**
     * Exports a proxy whose calls go to the methods of <code>impl</code> with the same name and
     * parameter types. An exception from <code>impl</code> reaches the caller as the cause of a
     * <code>RemoteException</code>.
     * @param impl The component.
     * @param remoteInterface The component's remote interface.
     * @param marshalOutputs Outputs are always plain Java values here, so this changes nothing.
     * @return The exported stub.
     * @throws RemoteException The proxy can't be exported.
     */
    public static Remote newProxyFor(Object impl, Class<? extends Remote> remoteInterface,
                                     boolean marshalOutputs) throws RemoteException
    {
        Remote proxy = (Remote) Proxy.newProxyInstance(remoteInterface.getClassLoader(),
            new Class<?>[] {remoteInterface}, (target, method, args) -> {
                try
                {
                    return impl.getClass().getMethod(method.getName(), method.getParameterTypes())
                        .invoke(impl, args);
                }
                catch (InvocationTargetException e)
                {
                    throw new RemoteException("The component failed", e.getCause());
                }
            });
        return UnicastRemoteObject.exportObject(proxy, 0);
    }
}

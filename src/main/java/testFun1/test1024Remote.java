package testFun1;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>test1024Remote</code> interface defines methods which must be implemented 
 * by subclasses of the remote <code>test1024</code> classes.
 */
public interface test1024Remote extends Poolable
{
    /**
     * Calls the {@link test1024#testFun1(int nargout, Object[] rhs) 
     * testFun1(int,Object[])} method on an underlying instance of class 
     * <code>test1024</code>.
     * @param nargout Number of outputs to return.
     * @param rhs Varargs array containing 0 through 2 inputs to the function.
     * @return Array containing the outputs from the function.
     * @throws RemoteException An error has occurred in remote communication.
     */
    public Object[] testFun1(int nargout, Object...rhs) throws RemoteException;

    /**
     * Calls the {@link test1024#dispose() dispose()} method on an underlying
     * instance of class {@link test1024 test1024}.
     * @throws RemoteException An error has occurred in remote communication.
     */
    public void dispose() throws RemoteException;
}

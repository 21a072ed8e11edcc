package xbq_0603;

import com.mathworks.toolbox.javabuilder.pooling.Poolable;

import java.rmi.RemoteException;

/**
 * The <code>Xboqi_0603Remote</code> class provides a Java RMI-compliant interface to
 * MATLAB functions contained in the 
 * <code>xbq_0603</code> package.
 */
public interface Xboqi_0603Remote extends Poolable {
    
    /**
     * Mirrors the varargs overload of Xboqi_0603 for RMI use, declaring RemoteException in place
     * of MWException.
     */
    public Object[] xbq_0603(int nargout, Object... rhs) throws RemoteException;

    public void dispose() throws RemoteException;

}

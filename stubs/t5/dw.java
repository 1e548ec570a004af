// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.os.RemoteException;

public class dw {
    public void i1(Object error) throws RemoteException {}
    public void J3(int code, String message) throws RemoteException {}
    public void h0(int code) throws RemoteException {}
}

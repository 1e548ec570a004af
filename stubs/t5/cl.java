// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.os.RemoteException;

public class cl {
    public void y0(wp options) throws RemoteException {}
    public void g3(cy listener) throws RemoteException {}
    public void i2(oj listener) throws RemoteException {}
    public cn b() throws RemoteException { return new cn(new dn()); }
}

// Stand-in for the ads SDK: only the members this app calls.
package t5;

import android.os.RemoteException;
import java.util.List;

public class by extends c5.b_2 {
    public a_2 a;
    public List<c5.b_2.b_3> b;
    public ay c;
    public interface a_2 {
        String e() throws RemoteException;
        String h() throws RemoteException;
        String k() throws RemoteException;
        String l() throws RemoteException;
    }
}

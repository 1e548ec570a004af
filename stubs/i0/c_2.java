// Stand-in for androidx.core.os.HandlerExecutor (obfuscated i0.c_2; AndroidX is not served as a jar): runs tasks on the handler's thread.
package i0;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class c_2 implements Executor {
    public final Handler a;

    public c_2(Handler handler) {
        a = handler;
    }

    @Override
    public void execute(Runnable command) {
        if (!a.post(command)) {
            throw new RejectedExecutionException(a + " is shutting down");
        }
    }
}

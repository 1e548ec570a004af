/*
 * A Service that reports its lifecycle through the ServiceLifecycleDispatcher it holds, so
 * lifecycle-aware components can observe it. Each framework callback hands a matching event to the
 * dispatcher, and getLifecycle exposes the registry inside that same dispatcher.
 */
package app.lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ServiceLifecycleDispatcher;

public class LifecycleService extends Service implements LifecycleOwner {
    public final ServiceLifecycleDispatcher dispatcher = new ServiceLifecycleDispatcher(this);

    @Override
    public Lifecycle getLifecycle() {
        return dispatcher.mRegistry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding counts as a start, so ON_START is sent here as well as in onStart; returning
        // null offers no binder to clients.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // ON_CREATE is handed over before super.onCreate runs.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // ON_STOP is handed over before ON_DESTROY so observers see the events in order.
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_STOP);
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        dispatcher.postDispatchRunnable(Lifecycle.Event.ON_START);
        super.onStart(intent, startId);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The default Service.onStartCommand calls onStart, so a started service still reaches the
        // ON_START dispatch there.
        return super.onStartCommand(intent, flags, startId);
    }
}

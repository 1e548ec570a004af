// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager (obfuscated e1.a_2; AndroidX is not served as a jar): one in-process receiver registry per app.
package e1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * b maps each receiver to its records and is also the lock; c maps each action to the records
 * that name it; d holds the broadcasts waiting for message 1 on e, the main-looper handler.
 */
public final class a_2 {
    static a_2 instance;

    public final Context a;
    public final HashMap<BroadcastReceiver, ArrayList<c_2>> b = new HashMap<>();
    public final HashMap<String, ArrayList<c_2>> c = new HashMap<>();
    public final ArrayList<b_2> d = new ArrayList<>();
    public final Handler e;

    /** One registration: a is the filter, b the receiver, c marks it as already matched by the broadcast being sent. */
    public static class c_2 {
        public final IntentFilter a;
        public final BroadcastReceiver b;
        public boolean c;

        public c_2(IntentFilter filter, BroadcastReceiver receiver) {
            a = filter;
            b = receiver;
        }
    }

    /** A broadcast waiting for delivery: a the intent, b the receivers it matched. */
    public static class b_2 {
        public final Intent a;
        public final ArrayList<c_2> b;

        public b_2(Intent intent, ArrayList<c_2> receivers) {
            a = intent;
            b = receivers;
        }
    }

    a_2(Context context) {
        a = context;
        e = new Handler(context.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    executePendingBroadcasts();
                } else {
                    super.handleMessage(msg);
                }
            }
        };
    }

    /** getInstance: the registry of the context's application. */
    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.a != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    /** A record unregistered after the broadcast was queued is skipped. */
    void executePendingBroadcasts() {
        while (true) {
            b_2[] broadcasts;
            synchronized (b) {
                if (d.isEmpty()) {
                    return;
                }
                broadcasts = d.toArray(new b_2[0]);
                d.clear();
            }
            for (b_2 broadcast : broadcasts) {
                for (c_2 record : broadcast.b) {
                    boolean live;
                    synchronized (b) {
                        ArrayList<c_2> records = b.get(record.b);
                        live = records != null && records.contains(record);
                    }
                    if (live) {
                        record.b.onReceive(a, broadcast.a);
                    }
                }
            }
        }
    }
}

// Stand-in for androidx.localbroadcastmanager LocalBroadcastManager (AndroidX is not served as a jar): one in-process receiver registry per app.
package androidx.localbroadcastmanager.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * mReceivers maps each receiver to its records and is also the lock; mActions maps each action to
 * the records that name it; mPendingBroadcasts holds the broadcasts waiting for message 1 on
 * mHandler, the main-looper handler.
 */
public final class LocalBroadcastManager {
    static LocalBroadcastManager instance;

    public final Context mAppContext;
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> mReceivers = new HashMap<>();
    public final HashMap<String, ArrayList<ReceiverRecord>> mActions = new HashMap<>();
    public final ArrayList<BroadcastRecord> mPendingBroadcasts = new ArrayList<>();
    public final Handler mHandler;

    /** One registration: broadcasting marks it as already matched by the broadcast being sent. */
    public static class ReceiverRecord {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean broadcasting;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }

    /** A broadcast waiting for delivery to the receivers it matched. */
    public static class BroadcastRecord {
        public final Intent intent;
        public final ArrayList<ReceiverRecord> receivers;

        public BroadcastRecord(Intent intent, ArrayList<ReceiverRecord> receivers) {
            this.intent = intent;
            this.receivers = receivers;
        }
    }

    LocalBroadcastManager(Context context) {
        mAppContext = context;
        mHandler = new Handler(context.getMainLooper()) {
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

    /** The registry of the context's application. */
    public static synchronized LocalBroadcastManager getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.mAppContext != app) {
            instance = new LocalBroadcastManager(app);
        }
        return instance;
    }

    /** A record unregistered after the broadcast was queued is skipped. */
    void executePendingBroadcasts() {
        while (true) {
            BroadcastRecord[] broadcasts;
            synchronized (mReceivers) {
                if (mPendingBroadcasts.isEmpty()) {
                    return;
                }
                broadcasts = mPendingBroadcasts.toArray(new BroadcastRecord[0]);
                mPendingBroadcasts.clear();
            }
            for (BroadcastRecord broadcast : broadcasts) {
                for (ReceiverRecord record : broadcast.receivers) {
                    boolean live;
                    synchronized (mReceivers) {
                        ArrayList<ReceiverRecord> records = mReceivers.get(record.receiver);
                        live = records != null && records.contains(record);
                    }
                    if (live) {
                        record.receiver.onReceive(mAppContext, broadcast.intent);
                    }
                }
            }
        }
    }
}

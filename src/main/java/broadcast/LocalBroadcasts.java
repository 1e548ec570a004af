package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

import e1.a_2;

/**
 * The app's local broadcast registry seen under its readable names: receivers and actions are
 * the maps of the one e1.a_2 (LocalBroadcastManager) registry, so a receiver registered here gets
 * what PackageStatusReceiver sends through e1.a_2, on the main looper.
 */
public class LocalBroadcasts {
    public final a_2 manager;
    /** Receiver to its records; also the lock. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers;
    /** Action to the records that name it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LocalBroadcasts(a_2 manager) {
        this.manager = manager;
        this.receivers = (HashMap) manager.b;
        this.actions = (HashMap) manager.c;
    }

    public static LocalBroadcasts getInstance(Context context) {
        return new LocalBroadcasts(a_2.a(context));
    }

    /** One registration; a record no longer in receivers is not delivered to. */
    public static class ReceiverRecord extends a_2.c_2 {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;

        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            super(filter, receiver);
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}

package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's local broadcast registry seen under its readable names: receivers and actions are
 * the maps of the one LocalBroadcastManager registry, so a receiver registered here gets what
 * PackageStatusReceiver sends through it, on the main looper.
 */
public class LocalBroadcasts {
    public final LocalBroadcastManager manager;
    /** Receiver to its records; also the lock. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers;
    /** Action to the records that name it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public LocalBroadcasts(LocalBroadcastManager manager) {
        this.manager = manager;
        this.receivers = (HashMap) manager.mReceivers;
        this.actions = (HashMap) manager.mActions;
    }

    public static LocalBroadcasts getInstance(Context context) {
        return new LocalBroadcasts(LocalBroadcastManager.getInstance(context));
    }

    /** One registration; a record no longer in receivers is not delivered to. */
    public static class ReceiverRecord extends LocalBroadcastManager.ReceiverRecord {
        public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
            super(filter, receiver);
        }
    }
}

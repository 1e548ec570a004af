/*
 * Handles the install-referrer broadcast. A null intent, a different action or missing extras each
 * end in one error log. Otherwise the first referrer time and the referrer string are stored, each
 * only if not already present. Then a local ACTION_UPDATE_DATA broadcast is queued through
 * LocalBroadcastManager by working directly on its receiver table, pending list and handler,
 * instead of calling a send method.
 */
package audio.editor.audio.cutter.videotomp3.free;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import prefs.Preferences;

import text.TextBuilder;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

public class PackageStatusReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String errorMessage;
        if (intent == null) {
            errorMessage = "Intent is null";
        } else if (!"com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
            errorMessage =
                    TextBuilder.create("Wrong action! Expected: com.android.vending.INSTALL_REFERRER but was: ")
                            .append(intent.getAction()).toString();
        } else {
            // The extras check reads intent.getExtras() again, and the result is assumed to be the
            // same bundle as extras.
            Bundle extras = intent.getExtras();
            if (intent.getExtras() != null) {
                Context appContext = context.getApplicationContext();
                long time = new Date().getTime();
                SharedPreferences preferences = Preferences.get(appContext.getApplicationContext());
                // Both keys are write-once: a later referrer broadcast leaves the first stored
                // date and string unchanged.
                if (!preferences.contains("REFERRER_DATE")) {
                    preferences.edit().putLong("REFERRER_DATE", time).apply();
                }
                Context referrerContext = context.getApplicationContext();
                // A non-String value under "referrer" throws a ClassCastException out of
                // onReceive. A missing key gives null, which is then stored as the string value.
                String referrer = (String) extras.get("referrer");
                SharedPreferences referrerPreferences = Preferences.get(referrerContext.getApplicationContext());
                if (!referrerPreferences.contains("REFERRER_DATA")) {
                    referrerPreferences.edit().putString("REFERRER_DATA", referrer).apply();
                }
                // Local broadcast of ACTION_UPDATE_DATA to every registered receiver whose filter matches.
                LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
                Intent updateIntent = new Intent("ACTION_UPDATE_DATA");
                // All matching and queueing happens under the manager's lock mReceivers, so the broadcasting marks and
                // the pending list change together.
                synchronized (broadcastManager.mReceivers) {
                    String action = updateIntent.getAction();
                    // The intent carries only an action, so type, data, scheme and categories all
                    // come out null. Filters that require a data type or scheme therefore fail,
                    // while category checks pass.
                    String type = updateIntent.resolveTypeIfNeeded(broadcastManager.mAppContext.getContentResolver());
                    Uri data = updateIntent.getData();
                    String scheme = updateIntent.getScheme();
                    Set<String> categories = updateIntent.getCategories();
                    boolean debug = (updateIntent.getFlags() & Intent.FLAG_DEBUG_LOG_RESOLUTION) != 0;
                    if (debug) {
                        Log.v("LocalBroadcastManager",
                                "Resolving type " + type + " scheme " + scheme + " of intent " + updateIntent);
                    }
                    // Receivers are looked up by action first. With no receiver registered for
                    // ACTION_UPDATE_DATA, nothing is queued and the method just returns.
                    ArrayList<LocalBroadcastManager.ReceiverRecord> entries = broadcastManager.mActions.get(updateIntent.getAction());
                    if (entries != null) {
                        if (debug) {
                            Log.v("LocalBroadcastManager", "Action list: " + entries);
                        }
                        ArrayList<LocalBroadcastManager.ReceiverRecord> receivers = null;
                        for (int index = 0; index < entries.size(); index++) {
                            LocalBroadcastManager.ReceiverRecord receiver = entries.get(index);
                            if (debug) {
                                Log.v("LocalBroadcastManager", "Matching against filter " + receiver.filter);
                            }
                            // A set broadcasting flag marks a receiver already collected for this broadcast,
                            // so it is added only once.
                            if (receiver.broadcasting) {
                                if (debug) {
                                    Log.v("LocalBroadcastManager", "  Filter's target already added");
                                }
                            } else {
                                // A non-negative result is a match. Negative NO_MATCH_* codes name
                                // the failed part in the log.
                                int match = receiver.filter.match(action, type, scheme, data, categories,
                                        "LocalBroadcastManager");
                                if (match >= 0) {
                                    if (debug) {
                                        Log.v("LocalBroadcastManager",
                                                "  Filter matched!  match=0x" + Integer.toHexString(match));
                                    }
                                    // The list is created lazily, so a broadcast that matches
                                    // nobody allocates nothing and queues no record.
                                    if (receivers == null) {
                                        receivers = new ArrayList<>();
                                    }
                                    receivers.add(receiver);
                                    receiver.broadcasting = true;
                                } else if (debug) {
                                    Log.v("LocalBroadcastManager",
                                            "  Filter did not match: " + (match != IntentFilter.NO_MATCH_CATEGORY
                                            ? match != IntentFilter.NO_MATCH_ACTION
                                            ? match != IntentFilter.NO_MATCH_DATA ? match != IntentFilter.NO_MATCH_TYPE ? "unknown reason" : "type" : "data" : "action"
                                            : "category"));
                                }
                            }
                        }
                        if (receivers != null) {
                            for (int index = 0; index < receivers.size(); index++) {
                                // The broadcasting marks are cleared before leaving the lock, so these
                                // receivers can match the next broadcast.
                                receivers.get(index).broadcasting = false;
                            }
                            // Example: if receivers A and B are registered and only A's filter
                            // matches, one record holding [A] is queued. A's mark is set during
                            // matching and cleared before this add.
                            broadcastManager.mPendingBroadcasts.add(new LocalBroadcastManager.BroadcastRecord(updateIntent, receivers));
                            // A handler message is sent only if none is already waiting, so
                            // several queued records are handled by one pending message rather
                            // than one message each.
                            if (!broadcastManager.mHandler.hasMessages(1)) {
                                broadcastManager.mHandler.sendEmptyMessage(1);
                            }
                        }
                    }
                }
                // Returning here skips the shared error log below, which is reached only on the
                // three failure paths.
                return;
            }
            errorMessage = "No data in intent";
        }
        Log.e("ReferrerReceiver", errorMessage);
    }
}

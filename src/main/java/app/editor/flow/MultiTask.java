/*
 * Packs many small callback and task roles into one class. Each constructor records a kind and
 * stores its arguments in first and second. Each interface method then casts those fields to the
 * types that its matching constructor stored. Only i, b and c switch on kind; every other method
 * assumes the instance came from the one constructor whose field types it expects. A mismatch
 * fails with ClassCastException.
 */
package app.editor.flow;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;

import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.view.SetAsView;
import app.model.AudioItem;
import t5.a30;
import t5.aa1;
import t5.ad0;
import t5.as0;
import t5.at1;
import t5.cg;
import t5.cv;
import t5.dw;
import t5.dw1;
import t5.e4_2;
import t5.g71;
import t5.ga1;
import t5.h40;
import t5.h7_2;
import t5.ha1;
import t5.hd;
import t5.ho0;
import t5.id;
import t5.io0;
import t5.je;
import t5.jy1;
import t5.k2_2;
import t5.ke;
import t5.kn0;
import t5.m71;
import t5.mq1;
import t5.ms1;
import t5.n10;
import t5.n20;
import t5.n71;
import t5.n9;
import t5.o60;
import t5.or0;
import t5.pw;
import t5.qr0;
import t5.r3_2;
import t5.r40;
import t5.r41;
import t5.ra1;
import t5.rr;
import t5.s41;
import t5.s8;
import t5.t60;
import t5.u01;
import t5.u2_2;
import t5.ua1;
import t5.uc0;
import t5.v2_2;
import t5.v4_2;
import t5.v6_2;
import t5.vk0;
import t5.ww;
import t5.x21;
import t5.x81;
import t5.xl0;
import t5.xu0;
import t5.z01;

public class MultiTask implements n20, a5.e_2, v6_2, a30, com.google.android.gms.ads.mediation.b_2, n10, hd, o60, aa1, x21, e4_2 {

    /**
     * Set by every constructor and read only by i, b and c. Kinds 8, 6 and 15 get their own branch
     * there; every other kind goes to the default branch.
     */
    public final int kind;

    /**
     * Its role depends on kind. Kinds 0, 7 and 8 store their second argument here and their first
     * argument in second, so argument order and field order differ.
     */
    public Object first;
    public Object second;

    public MultiTask(int kind) {
        this.kind = kind;
        // Kind 27 leaves both fields null. Any other kind passed here gets a fresh s41 in first
        // and an r41 built from that same s41 in second.
        if (kind != 27) {
            s41 source = new s41();
            first = source;
            second = new r41(source);
        }
    }

    @Override
    public void i(q4.a_2 error) {
        switch (kind) {
            case 8:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    final String canonicalName = ((pw) second).c.getClass().getCanonicalName();
                    final int code = error.a;
                    final String message = error.b;
                    final String domain = error.c;
                    // The builder's initial capacity is only a size hint taken from the three
                    // string lengths; the logged text does not depend on it.
                    x4.p0_2.d(new StringBuilder(String.valueOf(canonicalName).length() + 87 + String.valueOf(message).length() + String.valueOf(domain).length()).append(canonicalName).append("failed to loaded mediation ad: ErrorCode = ").append(code).append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain).toString());
                    ((dw) first).i1(error.a());
                    ((dw) first).J3(error.a, error.b);
                    ((dw) first).h0(error.a);
                } catch (RemoteException ex) {
                    // Remote failures are logged here and not rethrown.
                    x4.p0_2.g("", ex);
                }
                break;
            default:
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((ww) first).s(error.a());
                } catch (RemoteException e) {
                    x4.p0_2.g("", e);
                }
                break;
        }
    }

    @Override
    public id zza_3() {
        // Kind 12 builds an h40 from the owner's e, s and t fields, the owner itself, an xu0
        // wrapping the owner, and the result of zza_3 on the hd in second.
        com.google.android.gms.internal.ads.x1_2 owner = (com.google.android.gms.internal.ads.x1_2) first;
        return new h40(owner.e, ((hd) second).zza_3(), owner.s, owner.t, owner, new xu0(owner));
    }

    @Override
    public void zza_2() {
        // Kind 7 locks on the a field of the s0_2 in second. Setting g to 1 and calling u on the
        // cv in first therefore happen as one step for any other code that locks the same object.
        synchronized (((com.google.android.gms.internal.ads.s0_2) second).a) {
            ((com.google.android.gms.internal.ads.s0_2) second).g = 1;
            x4.p0_2.a("Failed loading new engine. Marking new engine destroyable.");
            ((cv) first).u();
        }
    }

    public MultiTask(Context context) {
        this.kind = 25;
        second = new s8();
        // Stores the application context, which lives as long as the process, instead of the
        // context that was passed in.
        first = context.getApplicationContext();
    }

    @Override
    public v4_2 zza() {
        // Kind 25 combines the stored context with the result of zza on the s8 that the
        // constructor created.
        return new mq1((Context)first, ((s8)((e4_2)second)).zza());
    }


    public void enqueueQuery(x21<SQLiteDatabase, Void> x21) {
        // Kind 19 submits an r40 built from the or0 in first to the ha1 in second. It then
        // attaches a w4.j_2 to the returned future, which runs the given query callback through a
        // qr0, with the same ha1 as its second argument.
        ga1 future = ((ha1) second).b(new r40((or0) first));
        future.b(new w4.j_2(future, new qr0(x21, 0)), (ha1) second);
    }

    @Override
    public void b(Object obj) {
        // Only kind 6 acts on the argument. Kinds 4, 5, 10 and the default branch only cast it, so
        // a value that is not an ad0 still throws ClassCastException.
        switch (kind) {
            case 5: {
                ad0 ad0Lib = (ad0) obj;
                break;
            }
            case 4: {
                ad0 ad0Lib = (ad0) obj;
                break;
            }
            case 6: {
                final uc0 name = (uc0) first;
                final jy1 info = (jy1) second;
                ((ad0) obj).i(name, info);
                int value = info.a;
                break;
            }
            case 10: {
                ad0 ad0Lib = (ad0) obj;
                break;
            }
            default: {
                ad0 ad0Lib = (ad0) obj;
                break;
            }
        }
    }

    public MultiTask(uc0 name, jy1 info) {
        this.kind = 6;
        first = name;
        second = info;
    }

    public MultiTask(uc0 name, u01 listener) {
        this.kind = 10;
        first = name;
        second = listener;
    }

    @Override
    public void c(boolean status) {
        // Neither branch reads the boolean argument.
        switch (kind) {
            case 15: {
                vk0 validator = (vk0) first;
                Map params = (Map) second;
                Objects.requireNonNull(validator);
                // Kind 15 builds an event map with a fixed messageType and the id taken from the
                // stored params map. If params has no "id" key, that entry is null.
                final HashMap<Object, Object> eventData = new HashMap<Object, Object>();
                eventData.put("messageType", "validatorHtmlLoaded");
                eventData.put("id", (String) params.get("id"));
                validator.b.d("sendMessageToNativeJs", (Map)eventData);
                break;
            }
            default: {
                kn0 owner = (kn0) first;
                com.google.android.gms.internal.ads.a2_2 view = (com.google.android.gms.internal.ads.a2_2) second;
                view.Z();
                ((com.google.android.gms.internal.ads.b2_2) view.P()).s();
                break;
            }
        }
    }

    /**
     * Pairs with the kind 17 constructor. That constructor stores the fixed name
     * "sendMessageToNativeJs" in first and the message map in second, and this method calls d with
     * both on the given object.
     */
    @Override
    public void e(Object obj) {
        ((com.google.android.gms.internal.ads.a2_2)obj).d((String)first, (Map)second);
    }

    public void createCaptionTracks(ms1 output, dw1 idGenerator) {
        // Kind 28 keeps an at1 array in second, created with the size of the list in first. Each
        // index has a matching format as long as the list keeps its size, and each pass fills one
        // slot with a new track.
        for (int i = 0; i < ((at1[])second).length; ++i) {
            idGenerator.a();
            final at1 track = output.q(idGenerator.b(), 3);
            final v2_2 format = (v2_2)((List)first).get(i);
            final String k = format.k;
            // Only the two closed caption mime types pass the check given to d_2.f. Any other
            // value, null included, fails it with a message naming the type.
            final boolean valid = "application/cea-608".equals(k) || "application/cea-708".equals(k);
            final String value = String.valueOf(k);
            com.google.android.gms.internal.ads.d_2.f(valid, (value.length() != 0) ? "Invalid closed caption mime type provided: ".concat(value) : new String("Invalid closed caption mime type provided: "));
            // Copies only the id, the mime type and four other fields from the source format into
            // the builder. The track receives the v2_2 built from it.
            final u2_2 builder = new u2_2();
            builder.a = idGenerator.c();
            builder.j = k;
            builder.d = format.d;
            builder.c = format.c;
            builder.B = format.C;
            builder.l = format.m;
            track.a(new v2_2(builder));
            ((at1[])second)[i] = track;
        }
    }

    public void postOnHandler(cg a_g) {
        synchronized (a_g) {
        }
        // first holds a Handler only for kinds 3 and 16. Kind 16 stores null when its xl0 is null,
        // and in that case nothing is posted.
        Handler handler = (Handler) this.first;
        if (handler != null) {
            handler.post(new k2_2(this, a_g));
        }
    }


    /**
     * Returns without reading anything when buffer.l() reports fewer than 9.
     */
    public void readAtomHeader(long n, h7_2 buffer) {
        if (buffer.l() < 9) {
            return;
        }
        final int providerCode = buffer.K();
        final int userIdentifier = buffer.K();
        final int userDataType = buffer.A();
        // n, the buffer and the track array in second go to f.g_2.m only when all three values
        // read match the fixed constants; otherwise nothing further happens.
        if (providerCode == 434 && userIdentifier == 1195456820 && userDataType == 3) {
            f.g_2.m(n, buffer, (at1[])second);
        }
    }

    public Iterable<String> tokenize(CharSequence charSequence) {
        // A null sequence is rejected at once with NullPointerException.
        Objects.requireNonNull(charSequence);
        return new m71(this, charSequence);
    }

    @Override
    public void l(final Throwable ex) {
    }

    /**
     * Kind 18 passes a ho0 for this task to execute on the b field of the io0 in second.
     */
    public void runOnExecutor() {
        ((io0)this.second).b.execute(new ho0(this));
    }

    @Override
    public void q(String canonicalName) {
        // Kind 1 forwards the stored context and string, plus the given name, to g_2.l.
        final Context context = (Context)first;
        final String b = (String)second;
        final com.google.android.gms.ads.internal.util.g_2 c = v4.n_2.B.c;
        com.google.android.gms.ads.internal.util.g_2.l(context, b, canonicalName);
    }

    public static MultiTask wrap(x81 fLowable) {
        // Wraps the argument in an r41 and builds the task through the single-argument constructor
        // that accepts that type.
        return new MultiTask(new r41(fLowable));
    }

    public MultiTask(pw context, dw callback) {
        this.kind = 8;
        second = context;
        first = callback;
    }

    public MultiTask(ww b, dw callback) {
        this.kind = 9;
        first = b;
        second = callback;
    }

    public Iterator<String> iterate(CharSequence charSequence) {
        // Kind 23 delegates iteration to the n71 in second and passes along this task, which holds
        // g71.a in first.
        return ((n71)second).c(this, charSequence);
    }

    @Override
    public void d(final t60 t60) {
        // Kind 11 sends the stored name and Bundle to t60.Y0 under the fixed key "am".
        t60.Y0("am", (String)first, (Bundle)second);
    }

    /**
     * addQueryInfo and putParam need a Map in first, as the kind 18 constructor creates. That map
     * is a ConcurrentHashMap, so a null value such as a null z01.b throws NullPointerException.
     * Both methods return this, so calls can be chained.
     */
    public MultiTask addQueryInfo(z01 z01) {
        ((Map)first).put("gqi", z01.b);
        return this;
    }

    public MultiTask putParam(String value, String obj) {
        ((Map)first).put(value, obj);
        return this;
    }

    public MultiTask(io0 io0) {
        this.kind = 18;
        second = io0;
        first = new ConcurrentHashMap();
    }

    public MultiTask(or0 or0, ha1 ha1) {
        this.kind = 19;
        first = or0;
        second = ha1;
    }

    public MultiTask(as0 as0, n9 n9) {
        this.kind = 20;
        first = as0;
        second = n9;
    }

    public MultiTask(Handler handler, ke ke) {
        this.kind = 3;
        if (handler != null) {
            first = handler;
            second = ke;
            return;
        }
        // A null handler is rejected at construction, which guarantees that kind 3 holds a Handler
        // in first; postProgress casts it without a check.
        throw new NullPointerException();
    }

    /**
     * Kind 3 posts a je carrying the four values to the stored handler, so the work runs on that
     * handler's thread and not the caller's.
     */
    public void postProgress(int width, int height, int rotation, float ratio) {
        ((Handler)this.first).post(new je(this, width, height, rotation, ratio));
    }

    @Override
    public Object b_5(Object maxSize) {
        as0 as0 = (as0)first;
        n9 n9 = (n9)second;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase)maxSize;
        Objects.requireNonNull(as0);
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", Long.valueOf(n9.d));
        contentValues.put("gws_query_id", (String) n9.b);
        contentValues.put("url", (String) n9.c);
        // event_state stores n9.a minus one, so an n9.a of 1 is saved as 0.
        contentValues.put("event_state", Integer.valueOf(n9.a - 1));
        // The return value of insert is ignored, so a failed insert, reported as -1, still goes on
        // to scheduling.
        sqLiteDatabase.insert("offline_buffered_pings", (String)null, contentValues);
        com.google.android.gms.ads.internal.util.g_2 util = v4.n_2.B.c;
        x4.e0_2 scheduler = com.google.android.gms.ads.internal.util.g_2.c(as0.c);
        if (scheduler != null)
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                scheduler.zzf(new r5.b_2<>(as0.c));
            } catch (RemoteException e) {
                x4.p0_2.b("Failed to schedule offline ping sender.", (Throwable)e);
            }
        return null;
    }

    public MultiTask(ra1 source) {
        // Each of the two kind 24 constructors sets one field: first for an ra1, second for a ua1.
        this.kind = 24;
        first = source;
        second = null;
    }

    public MultiTask(ua1 source) {
        this.kind = 24;
        first = null;
        second = source;
    }

    public MultiTask(Handler handler, xl0 xl0) {
        this.kind = 16;
        first = ((xl0 == null) ? null : handler);
        second = xl0;
    }

    public MultiTask(Map first) {
        this.kind = 17;
        this.first = "sendMessageToNativeJs";
        this.second = first;
    }

    public MultiTask(n71 first) {
        this.kind = 23;
        this.second = first;
        this.first = g71.a;
    }

    public MultiTask(uc0 first, Exception second) {
        this.kind = 5;
        this.first = first;
        this.second = second;
    }

    public MultiTask(uc0 first, String second) {
        this.kind = 4;
        this.first = first;
        this.second = second;
    }

    public MultiTask(com.google.android.gms.internal.ads.x1_2 first, hd second) {
        this.kind = 12;
        this.first = first;
        this.second = second;
    }

    public MultiTask(String first, Bundle second) {
        this.kind = 11;
        this.first = first;
        this.second = second;
    }

    public MultiTask(kn0 first, com.google.android.gms.internal.ads.a2_2 second) {
        this.kind = 21;
        this.first = first;
        this.second = second;
    }

    public MultiTask(vk0 first, Map second) {
        this.kind = 15;
        this.first = first;
        this.second = second;
    }

    public MultiTask(rr first, Runnable second) {
        this.kind = 14;
        this.first = first;
        this.second = second;
    }

    public MultiTask(uc0 owner, r3_2 r3_2) {
        this.kind = 13;
        this.first = owner;
        this.second = r3_2;
    }

    public MultiTask(SetAsView activity, AudioItem item) {
        // Kind 0 stores the item in first and the activity in second, the reverse of the argument
        // order.
        this.kind = 0;
        this.second = activity;
        this.first = item;
    }

    public MultiTask(CustomEventAdapter customEventAdapter, z4.h_2 h_2) {
        this.kind = 2;
        this.first = customEventAdapter;
        this.second = h_2;
    }

    public MultiTask(List first) {
        this.kind = 28;
        this.first = first;
        // Starts as an array of nulls with one slot per list entry. createCaptionTracks fills it
        // and readAtomHeader passes it on.
        this.second = new at1[first.size()];
    }

    public MultiTask(com.google.android.gms.internal.ads.s0_2 first, cv second) {
        // Stored swapped, like kind 8: the s0_2 goes to second, where zza_2 locks on it, and the
        // cv goes to first.
        this.kind = 7;
        this.second = first;
        this.first = second;
    }

    public MultiTask(Context first, String second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    public MultiTask(String first, String[] second) {
        this.kind = 26;
        this.first = first;
        this.second = second;
    }
}

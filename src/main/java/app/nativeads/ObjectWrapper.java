/*
 * A multi-purpose holder. Each constructor passes an int type tag to ObjectWrapper(int) and then
 * fills the two untyped slots, first and second. Each interface method casts those slots to fixed
 * types; i(), e() and l() also switch on the tag. A method is therefore only meaningful on an
 * instance built by the matching constructor, and a mismatched call fails with a
 * ClassCastException. The roles include ad-SDK callbacks, a byte-buffer timestamp search (type
 * 25), a key-manager wrapper (type 22), an EditText emoji helper (type 1), a weak-keyed throwable
 * list registry (type 23) and a two-list builder (type 24). The static singleton uses type 0 and
 * holds two NativeAdLoaders.
 */
package app.nativeads;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.emoji2.viewsintegration.EmojiEditTextHelper;

import audio.editor.audio.cutter.videotomp3.free.AllActivityEditor.SplashActivity;

import com.google.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.internal.ads.a2_2;
import com.google.android.gms.internal.ads.c8_2;
import com.google.android.gms.internal.ads.i0_2;
import com.google.android.gms.internal.ads.k0_2;
import com.google.android.gms.internal.ads.m2_2;
import com.google.android.gms.internal.ads.x1_2;
import com.google.android.gms.internal.ads.z1_2;

import d5.t_2;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import t5.aa1;
import t5.ab1;
import t5.ad0;
import t5.bd0;
import t5.cq0;
import t5.cx;
import t5.ds1;
import t5.dw;
import t5.e4_2;
import t5.es1;
import t5.fj1;
import t5.ga1;
import t5.gs1;
import t5.gt0;
import t5.h50;
import t5.h7_2;
import t5.ha1;
import t5.hd;
import t5.ic0;
import t5.id;
import t5.jc0;
import t5.k2_2;
import t5.ki1;
import t5.ln1;
import t5.ls1;
import t5.m40;
import t5.m7_2;
import t5.m9;
import t5.mh0;
import t5.mk1;
import t5.mm0;
import t5.n10;
import t5.n7_2;
import t5.nn1;
import t5.no;
import t5.o1_2;
import t5.p1_2;
import t5.p7_2;
import t5.pw;
import t5.qd0;
import t5.r6_2;
import t5.t60;
import t5.th0;
import t5.tj1;
import t5.tv1;
import t5.u01;
import t5.uc0;
import t5.uh1;
import t5.uv1;
import t5.v4_2;
import t5.v6_2;
import t5.v8;
import t5.w01;
import t5.w6_2;
import t5.xu0;
import t5.y20;
import t5.y21;
import t5.yf1;
import t5.z01;
import t5.zi0;

import w2.e0_2;

import w4.f_2;
import w4.j_2;

import x4.p0_2;

public class ObjectWrapper implements p4.a_2,
        w6_2,
        com.google.android.gms.ads.mediation.b_2,
        n10,
        hd,
        e4_2,
        v6_2,
        aa1,
        y21,
        es1 {
    /**
     * Created lazily by getInstance() with type 0. Its first and second slots then hold the two
     * NativeAdLoaders.
     */
    public static ObjectWrapper instance;
    public final int type;
    /**
     * The meaning of both slots depends on type; each constructor documents its layout by what it
     * assigns.
     */
    public Object first;
    public Object second;

    public ObjectWrapper(int type) {
        this.type = type;
        // Only types 5, 9 and 23 preallocate containers here. The other tags leave the slots null
        // until the delegating constructor fills them.
        switch (type) {
            case 5:
                this.first = new ConcurrentHashMap<>();
                this.second = new AtomicInteger(0);
                break;
            case 9:
                this.first = new HashMap<>();
                break;
            case 23:
                // Used together with the ReferenceQueue in second by getThrowableList, which
                // purges map entries whose references the queue reports.
                this.first = new ConcurrentHashMap<>(16, 0.75f, 10);
                this.second = new ReferenceQueue<>();
                break;
            default:
                break;
        }
    }

    /**
     * Type 24 builds two lists. A capacity of 0 yields Collections.emptyList(), which is
     * immutable, so addFirst or addSecond on that slot throws UnsupportedOperationException.
     */
    public ObjectWrapper(int firstCapacity, int secondCapacity) {
        this.type = 24;
        this.first = firstCapacity == 0 ? Collections.emptyList() : new ArrayList<>(firstCapacity);
        this.second = secondCapacity == 0 ? Collections.emptyList() : new ArrayList<>(secondCapacity);
    }

    /**
     * The second null check inside the lock keeps two threads that both saw null from creating two
     * instances.
     */
    public static ObjectWrapper getInstance() {
        if (instance == null) {
            synchronized (ObjectWrapper.class) {
                if (instance == null) {
                    instance = new ObjectWrapper(0);
                }
            }
        }
        return instance;
    }

    @Override
    public void a() {
        // Expects the type-25 layout, where second is the h7_2 buffer that c() reads into; that
        // buffer is given p7_2.f_4 and 0.
        h7_2 buffer = (h7_2) this.second;
        byte[] data = p7_2.f_4;
        buffer.j(data, 0);
    }

    @Override
    public void b(Object value) {
        ad0 item = (ad0) value;
    }

    @Override
    public void d(t60 adSdk) {
        Context context = (Context) this.first;
        String admobKey = (String) this.second;
        // Type 13 layout: first is a Context and second a key string. These are passed to S1 with
        // the wrapped context and the context's package name.
        adSdk.S1(new r5.b_2<>(context), admobKey, context.getPackageName());
    }

    @Override
    public void f(Object value, r6_2 keys) {
        m2_2 owner = (m2_2) this.first;
        com.google.android.gms.internal.ads.a_2 listener = (com.google.android.gms.internal.ads.a_2) this.second;
        ad0 item = (ad0) value;
        // Type 10: copies the owner's entries for every key in keys, in key order. requireNonNull
        // makes a key missing from the source throw NullPointerException.
        SparseArray<uc0> source = owner.f;
        SparseArray<uc0> mapped = new SparseArray<>(keys.a());
        for (int index = 0; index < keys.a(); index++) {
            int key = keys.b(index);
            uc0 entry = source.get(key);
            Objects.requireNonNull(entry);
            mapped.append(key, entry);
        }
    }

    @Override
    public void i(q4.a_2 error) {
        // Type 11 logs the error and reports it to the dw callback through three calls. Every
        // other tag treats first as a cx and forwards only error.a().
        switch (this.type) {
            case 11:
                try {
                    // The type-11 constructor stores the adapter wrapper in second and the
                    // callback in first, the reverse of its parameter order.
                    String canonicalName = ((pw) this.second).c.getClass().getCanonicalName();
                    int errorCode = error.a;
                    String errorMessage = error.b;
                    String errorDomain = error.c;
                    p0_2.d(new StringBuilder().append(canonicalName)
                            .append("failed to load mediation ad: ErrorCode = ").append(errorCode)
                            .append(". ErrorMessage = ").append(errorMessage)
                            .append(". ErrorDomain = ").append(errorDomain).toString());
                    ((dw) this.first).i1(error.a());
                    ((dw) this.first).J3(error.a, error.b);
                    ((dw) this.first).h0(error.a);
                } catch (RemoteException e) {
                    // A RemoteException from the callback is logged with an empty message and not
                    // rethrown.
                    p0_2.g("", e);
                }
                return;
            default:
                try {
                    ((cx) this.first).s(error.a());
                } catch (RemoteException e) {
                    p0_2.g("", e);
                }
                return;
        }
    }

    /**
     * If first is still null, creates both loaders, so either getter fills the pair.
     */
    public NativeAdLoader getFirstLoader() {
        if (((NativeAdLoader) this.first) == null) {
            initLoaders();
        }
        return (NativeAdLoader) this.first;
    }

    public NativeAdLoader getSecondLoader() {
        if (((NativeAdLoader) this.second) == null) {
            initLoaders();
        }
        return (NativeAdLoader) this.second;
    }

    /**
     * Both loaders read SplashActivity.nativeAdUnitId at call time. Calling this again replaces
     * both loaders, including any ad they hold.
     */
    public void initLoaders() {
        String id = SplashActivity.nativeAdUnitId;
        this.second = new NativeAdLoader(id, id);
        this.first = new NativeAdLoader(id, id);
    }

    public void init() {
        initLoaders();
    }

    @Override
    public ds1 c(ls1 input, long targetTimestamp) {
        long inputPosition = input.p();
        int bytesToSearch = (int) Math.min(20000L, input.u() - inputPosition);
        ((h7_2) this.second).i(bytesToSearch);
        byte[] data = ((h7_2) this.second).b;
        ((gs1) input).n(data, 0, bytesToSearch, false);
        h7_2 buffer = (h7_2) this.second;
        int lastPackEndPosition = -1;
        // This sentinel means no timestamp has been seen yet; uv1.b returns the same value when a
        // record has none.
        long lastTimestamp = -9223372036854775807L;
        int lastTimestampPosition = -1;
        while (buffer.l() >= 4) {
            // Advances one byte at a time until the four bytes at the position read as 442.
            if (tv1.k(buffer.b, buffer.o()) != 442) {
                buffer.u(1);
                continue;
            }
            buffer.u(4);
            long rawTimestamp = uv1.b(buffer);
            if (rawTimestamp != -9223372036854775807L) {
                long timestamp = ((n7_2) this.first).d(rawTimestamp);
                // On the first timestamp past the target, returns ds1.a when no earlier timestamp
                // exists. Otherwise it returns ds1.c at the earlier record's absolute offset,
                // which is inputPosition plus its buffer offset.
                if (timestamp > targetTimestamp) {
                    if (lastTimestamp == -9223372036854775807L) {
                        return ds1.a(timestamp, inputPosition);
                    }
                    return ds1.c(inputPosition + lastTimestampPosition);
                }
                // A timestamp within 100000 below the target counts as close enough. Example:
                // timestamp 950000 and target 1000000 give 1050000 > 1000000, so ds1.c is returned
                // at the current offset.
                if (100000L + timestamp > targetTimestamp) {
                    return ds1.c(inputPosition + buffer.o());
                }
                lastTimestampPosition = buffer.o();
                lastTimestamp = timestamp;
            }
            // The end position is saved so the truncated case can jump straight to it.
            int limit = buffer.m();
            // Skips the remainder of the current pack; incomplete data moves the position to the limit
            packEnd: {
                truncated: {
                    // Skips 9 bytes; the low 3 bits of the next byte give a stuffing length from 0
                    // to 7, which is skipped too.
                    if (buffer.l() >= 10) {
                        buffer.u(9);
                        int stuffingLength = buffer.A() & 7;
                        if (buffer.l() >= stuffingLength) {
                            buffer.u(stuffingLength);
                            if (buffer.l() >= 4) {
                                // An optional record with code 443 is skipped using the length
                                // that B() reads; a length longer than the remaining data counts
                                // as truncated.
                                if (tv1.k(buffer.b, buffer.o()) == 443) {
                                    buffer.u(4);
                                    int headerLength = buffer.B();
                                    if (buffer.l() < headerLength) {
                                        break truncated;
                                    }
                                    buffer.u(headerLength);
                                }
                                while (true) {
                                    if (buffer.l() < 4) {
                                        break packEnd;
                                    }
                                    int startCode = tv1.k(buffer.b, buffer.o());
                                    // Walking stops at the next 442 record, at 441, or at any code
                                    // whose upper 24 bits are not 1. For example, 0x000001E0 >>> 8
                                    // is 1, so that packet is skipped.
                                    if (startCode == 442 || startCode == 441 || startCode >>> 8 != 1) {
                                        break packEnd;
                                    }
                                    buffer.u(4);
                                    if (buffer.l() < 2) {
                                        // Leaving the loop here falls through to the jump to the
                                        // saved end, unlike break packEnd, which keeps the current
                                        // position.
                                        break;
                                    }
                                    int packetLength = buffer.B();
                                    // Moves past the packet body, capped at the buffer end, so an
                                    // overlong length lands on the end and the next check stops
                                    // the walk.
                                    buffer.q(Math.min(buffer.m(), buffer.o() + packetLength));
                                }
                            }
                        }
                    }
                }
                buffer.q(limit);
            }
            // Records where the last walked pack ended, used for the fallback result.
            lastPackEndPosition = buffer.o();
        }
        // Reached when no timestamp came within 100000 of the target. It returns ds1.b with the
        // last timestamp and the absolute end of the last pack, or ds1.d if no timestamp was
        // found.
        return lastTimestamp != -9223372036854775807L
                ? ds1.b(lastTimestamp, inputPosition + lastPackEndPosition) : ds1.d;
    }

    public ObjectWrapper(Context context, Handler handler, p1_2 listener) {
        this(6);
        // Type 6 stores the application context rather than the given one, and builds the o1_2
        // with this instance.
        this.first = context.getApplicationContext();
        this.second = new o1_2(this, handler, listener);
    }

    public ObjectWrapper(Context context, String str) {
        this(13);
        this.first = context;
        this.second = str;
    }

    public ObjectWrapper(Handler handler, v8 callback) {
        this(8);
        // A null handler is rejected here rather than when postOnHandler() first uses it.
        Objects.requireNonNull(handler);
        this.first = handler;
        this.second = callback;
    }

    public ObjectWrapper(EditText editText) {
        this(1);
        this.first = editText;
        this.second = new EmojiEditTextHelper(editText, false);
    }

    public ObjectWrapper(CustomEventAdapter customEventAdapter, o4.c_2 interstitialCall) {
        this(4);
        this.first = customEventAdapter;
        this.second = interstitialCall;
    }

    public ObjectWrapper(z1_2 owner, e4_2 provider) {
        this(15);
        this.first = owner;
        this.second = provider;
    }

    public ObjectWrapper(m2_2 owner, com.google.android.gms.internal.ads.a_2 listener) {
        this(10);
        this.first = owner;
        this.second = listener;
    }

    public ObjectWrapper(JSONObject jsonObject, mm0 target) {
        this(19);
        this.first = jsonObject;
        this.second = target;
    }

    public ObjectWrapper(n7_2 timestampAdjuster) {
        this(25);
        this.first = timestampAdjuster;
        this.second = new h7_2(0);
    }

    public ObjectWrapper(hd source, byte[] data) {
        this(14);
        this.first = source;
        this.second = data;
    }

    public ObjectWrapper(pw adapterWrapper, dw callback) {
        this(11);
        this.second = adapterWrapper;
        this.first = callback;
    }

    public ObjectWrapper(cx callback, dw adapterCallback) {
        this(12);
        this.first = callback;
        this.second = adapterCallback;
    }

    public ObjectWrapper(jc0 runner, aa1 callback) {
        // Type 17 stores the callback in first and the runner in second, as e() and l() expect.
        this(17);
        this.second = runner;
        this.first = callback;
    }

    public ObjectWrapper(uc0 entry, String str) {
        this(16);
        this.first = entry;
        this.second = str;
    }

    public ObjectWrapper(zi0 owner, a2_2 target) {
        this(18);
        this.first = owner;
        this.second = target;
    }

    public ObjectWrapper(gt0 holder, k0_2 item) {
        this(21);
        this.first = holder;
        this.second = item;
    }

    public ObjectWrapper(w01 request, z01 response) {
        this(20);
        this.first = request;
        this.second = response;
    }

    public ObjectWrapper(e0_2 owner) {
        this(3);
        // Only second is set; first stays null for type 3.
        this.second = owner;
    }

    public ObjectWrapper(ab1 keyManager, Class<?> primitiveClass) {
        this(22);
        // A class that keyManager.f() does not list is rejected unless it is Void.class. Void
        // passes here, but createPrimitive() refuses it.
        if (!keyManager.f().contains(primitiveClass) && !Void.class.equals(primitiveClass)) {
            throw new IllegalArgumentException(String.format("Given internalKeyMananger %s does not support primitive class %s", keyManager.toString(), primitiveClass.getName()));
        }
        this.first = keyManager;
        this.second = primitiveClass;
    }

    public mk1 parseKey(ki1 serializedKey) {
        // A tj1 parse failure becomes a GeneralSecurityException naming the proto class. rethrow
        // lets that checked exception leave a method that declares no throws.
        try {
            try {
                return newKeyManager().d(serializedKey);
            } catch (tj1 e) {
                String name = ((Class<?>) ((ab1) this.first).g().a).getName();
                throw new GeneralSecurityException(name.length() != 0 ? "Failures parsing proto of type ".concat(name) : new String("Failures parsing proto of type "), e);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public yf1 createKeyData(ki1 serializedKey) throws GeneralSecurityException {
        // Parses the key, then fills a yf1 with the manager's type URL from a(), the key bytes
        // from P() and the material type from h().
        try {
            mk1 key = newKeyManager().d(serializedKey);
            fj1 builder = yf1.w();
            String typeUrl = ((ab1) this.first).a();
            // Before each of the three setters, a set e flag triggers e() and is cleared; the step
            // is repeated so every setter sees the flag cleared.
            if (builder.e) {
                builder.e();
                builder.e = false;
            }
            yf1.z((yf1) builder.d, typeUrl);
            ki1 keyValue = key.P();
            if (builder.e) {
                builder.e();
                builder.e = false;
            }
            yf1.A((yf1) builder.d, keyValue);
            int materialType = ((ab1) this.first).h();
            if (builder.e) {
                builder.e();
                builder.e = false;
            }
            yf1.C((yf1) builder.d, materialType);
            return (yf1) builder.g();
        } catch (tj1 e) {
            throw new GeneralSecurityException("Unexpected proto", e);
        }
    }

    public Object createPrimitive(mk1 key) {
        try {
            // A Void primitive class throws here. Otherwise c(key) is called before e(key, class)
            // builds the primitive.
            if (!Void.class.equals((Class) this.second)) {
                ((ab1) this.first).c(key);
                return ((ab1) this.first).e(key, (Class) this.second);
            }
            throw new GeneralSecurityException("Cannot create a primitive for Void");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public u01 newKeyManager() {
        // Builds a new u01 from the manager's g() on every call; nothing is cached.
        return new u01(((ab1) this.first).g());
    }

    @Override
    public void e(Object result) {
        // Type 17 chains each ga1 in the list after the previous one, starting from c8_2.b(null).
        // Failures pass through cq0(callback), and a j_2 holding an i0_2 is attached at the end. A
        // null or empty list runs f_2(callback) directly on the runner's executor. Every other tag
        // passes the stored w01 and z01 to q0.
        switch (this.type) {
            case 17: {
                ic0 response = (ic0) result;
                jc0 runner = (jc0) this.second;
                List list = response.a;
                aa1 callback = (aa1) this.first;
                if (list != null && !list.isEmpty()) {
                    ga1 chain = c8_2.b(null);
                    for (ga1 next : (List<ga1>) list) {
                        chain = c8_2.k(c8_2.i(chain, Throwable.class, new cq0(callback), runner.a), new t_2(runner, callback, next), runner.a);
                    }
                    i0_2 completion = new i0_2(runner, callback);
                    Executor executor = runner.a;
                    chain.b(new j_2(chain, completion), executor);
                } else {
                    runner.a.execute(new f_2(callback));
                }
                return;
            }
            default:
                ((a2_2) result).q0((w01) this.first, (z01) this.second);
                return;
        }
    }

    @Override
    public void l(Throwable error) {
        // Only type 17 reacts: the error goes to the callback and then jc0.a is called with the
        // runner. All other tags ignore it.
        switch (this.type) {
            case 17:
                ((aa1) this.first).l(error);
                jc0.a((jc0) this.second);
                break;
        }
    }

    public InputConnection onCreateInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        EmojiEditTextHelper helper = (EmojiEditTextHelper) this.second;
        Objects.requireNonNull(helper);
        // A null connection returns null without touching the helper.
        return inputConnection == null ? null : helper.mHelper.onCreateInputConnection(inputConnection, editorInfo);
    }

    public void setKeyboardEnabled(boolean keyboard) {
        ((EmojiEditTextHelper) this.second).mHelper.setEnabled(keyboard);
    }

    public void readAttributes(AttributeSet attrs, int bits) {
        // Reads index 14 of the f.j_2.i attributes and defaults to true when it is absent.
        // recycle() in finally runs even if reading throws, and the result is applied afterwards.
        TypedArray array = ((EditText) this.first).getContext().obtainStyledAttributes(attrs, f.j_2.i, bits, 0);
        boolean keyboardEnabled = true;
        try {
            if (array.hasValue(14)) {
                keyboardEnabled = array.getBoolean(14, true);
            }
        } finally {
            array.recycle();
        }
        setKeyboardEnabled(keyboardEnabled);
    }

    public void restoreKeyListener() {
        // Focusability and input type are read first and restored after setKeyListener, because
        // that Android call can change both.
        boolean focusable = ((EditText) this.first).isFocusable();
        int inputType = ((EditText) this.first).getInputType();
        ((EditText) this.first).setKeyListener(((EditText) this.first).getKeyListener());
        ((EditText) this.first).setRawInputType(inputType);
        ((EditText) this.first).setFocusable(focusable);
    }

    public List<Throwable> getThrowableList(Throwable throwable, boolean suppressed) {
        while (true) {
            // Type 23: first drops map entries whose references the queue has reported. The lookup
            // then uses a uh1 with no queue, and with suppressed false it may return null.
            Reference<? extends Throwable> reference = ((ReferenceQueue) this.second).poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap<uh1, List<Throwable>>) this.first).remove(reference);
        }
        List<Throwable> list = (List) ((ConcurrentHashMap<uh1, List<Throwable>>) this.first).get(new uh1(throwable, null));
        if (!suppressed) {
            return list;
        }
        if (list != null) {
            return list;
        }
        Vector<Throwable> vector = new Vector<>(2);
        // putIfAbsent ensures that concurrent callers for the same throwable share one list,
        // whichever Vector was inserted first.
        List<Throwable> existing = (List) ((ConcurrentHashMap<uh1, List<Throwable>>) this.first).putIfAbsent(new uh1(throwable, (ReferenceQueue) this.second), vector);
        return existing != null ? existing : vector;
    }

    public synchronized Map<String, String> getCachedMap() {
        // The first call copies first into an unmodifiable map cached in second. Later calls
        // return that snapshot even if first has changed since.
        if ((Map) this.second == null) {
            this.second = Collections.unmodifiableMap(new HashMap<>((Map) this.first));
        }
        return (Map) this.second;
    }

    public ObjectWrapper addFirst(nn1 one) {
        ((List) this.first).add(one);
        return this;
    }

    public ObjectWrapper addSecond(nn1 one) {
        ((List) this.second).add(one);
        return this;
    }

    public ln1 build() {
        return new ln1<>((List) this.first, (List) this.second);
    }

    public Set<th0<qd0>> firstListenerSet(bd0 listener) {
        // Each call returns a one-element set pairing the listener with the executor y20.f.
        ha1 executor = y20.f;
        return Collections.singleton(new th0<>(listener, executor));
    }

    public Set<th0<mh0>> secondListenerSet(bd0 listener) {
        ha1 executor = y20.f;
        return Collections.singleton(new th0<>(listener, executor));
    }

    /**
     * The unchecked generic cast lets a checked throwable be thrown without a throws clause. The
     * return type lets callers write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public void postOnHandler(m9 result) {
        ((Handler) this.first).post(new k2_2(this, result));
    }

    @Override
    public v4_2 zza() {
        z1_2 owner = (z1_2) this.first;
        e4_2 provider = (e4_2) this.second;
        // Type 15: builds an h50 from the owner's fields, the provider's value, the owner itself
        // and an xu0 wrapping it.
        return new h50(owner.e, provider.zza(), owner.r, owner.s, owner, new xu0(owner));
    }

    @Override
    public void zza_2() {
        gt0 holder = (gt0) this.first;
        k0_2 item = (k0_2) this.second;
        ((no) holder.e).I3(item);
    }

    @Override
    public id zza_3() {
        hd source = (hd) this.first;
        byte[] data = (byte[]) this.second;
        int unusedFlag = x1_2.y;
        id inner = source.zza_3();
        // Type 14: wraps the stored bytes in an m7_2 and passes their length and the source's
        // zza_3 result to m40.
        return new m40(new m7_2<>(data), data.length, inner);
    }
}

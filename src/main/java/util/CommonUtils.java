/*
 * Static helpers with no shared state. They cover choosing one of three y20 constants from two
 * boolean lookups, formatting file sizes with the application context, hashing and bulk-removing
 * from sets, waiting on a Future through interrupts, passing a held value to a callback, and the
 * 16-byte block doubling and padding used in block-cipher MACs.
 */
package util;

import android.content.Context;
import android.os.RemoteException;
import android.text.format.Formatter;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

import t5.a01;
import t5.bo;
import t5.ha1;
import t5.nk;
import t5.xn;
import t5.y20;
import t5.z81;

import x4.p0_2;

public class CommonUtils {

    /**
     * The bo.x3 lookup wins: if it is true, y20.c is returned without checking bo.w3. Otherwise
     * bo.w3 true gives y20.a, and both false give y20.e.
     */
    public static ha1 chooseAdStyle() {
        ha1 style;
        xn<Boolean> firstFlag = bo.x3;
        if (nk.d.c.a(firstFlag).booleanValue()) {
            style = y20.c;
        } else if (nk.d.c.a(bo.w3).booleanValue()) {
            style = y20.a;
        } else {
            style = y20.e;
        }

        return style;
    }


    /**
     * Uses the application context so callers need no Context of their own.
     */
    public static String formatSize(long size) {
        final Context context = MusicEditorApplication.getAppContext();
        return Formatter.formatFileSize(context, size);
    }

    /**
     * Sums the element hashes, counting null as 0 and letting overflow wrap, the same sum
     * Set.hashCode is defined by; an empty set gives 0.
     */
    public static int hashCodeOf(Set<?> set) {
        int h = 0;
        for (Object o : set) {
            h += o != null ? o.hashCode() : 0;
        }
        return h;
    }

    /**
     * Keeps calling get() after each interrupt and restores the thread's interrupt flag before
     * returning or rethrowing, so the interrupt is delayed rather than lost.
     */
    public static <V> V getUninterruptibly(Future<V> future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                V v = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return v;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    public static <T> void notifyListener(AtomicReference<T> atomic, a01<T> callback) {
        // Read once, so the callback gets the value held at this moment; a null value skips the
        // callback entirely.
        final T t = atomic.get();
        if (t == null) {
            return;
        }
        try {
            // keeps the RemoteException handler valid when b() declares no checked exception
            if (false) {
                throw (RemoteException) null;
            }
            // Only RemoteException and NullPointerException are logged; any other exception from
            // b() reaches the caller.
            callback.b(t);
        } catch (RemoteException e) {
            p0_2.l("#007 Could not call remote method.", e);
        } catch (NullPointerException e) {
            p0_2.j("NullPointerException occurs when invoking a method from a delegating listener.", e);
        }
    }

    /**
     * Shifts the 128-bit big-endian value left one bit, XORing 0x87 into the last byte when the
     * top bit was set. Example: 0x80 followed by fifteen zeros gives fifteen zeros then 0x87.
     */
    public static byte[] doubleBlock(byte[] x) {
        if (x.length != 16) {
            throw new IllegalArgumentException("value must be a block.");
        }
        byte[] result = new byte[16];
        for (int i = 0; i < 16; i++) {
            result[i] = (byte) ((x[i] + x[i]) & 0xFE);
            if (i < 15) {
                // Byte >> 7 sign-extends to -1 or 0, so masking with 1 yields the carry bit from
                // the next byte.
                result[i] |= (x[i + 1] >> 7) & 0x01;
            }
        }
        // The same sign extension makes the mask produce 0x87 exactly when x[0]'s top bit is set.
        result[15] ^= (x[0] >> 7) & 0x87;
        return result;
    }

    public static boolean removeEach(Set<?> set, Iterator<?> iterator) {
        boolean modified = false;
        while (iterator.hasNext()) {
            // Any single successful removal makes the result true; a repeated element just removes
            // nothing the second time.
            modified |= set.remove(iterator.next());
        }
        return modified;
    }

    /**
     * Appends a 0x80 marker and zero-fills to 16 bytes: three bytes give data, 0x80, then twelve
     * zeros. Empty input gives 0x80 followed by fifteen zeros. Sixteen bytes are rejected because
     * they leave no room for the marker.
     */
    public static byte[] padToBlock(byte[] x) {
        int length = x.length;
        if (length >= 16) {
            throw new IllegalArgumentException("x must be smaller than a block.");
        }
        byte[] padded = Arrays.copyOf(x, 16);
        padded[length] = (byte) 0x80;
        return padded;
    }

    public static boolean removeAllOf(Set<?> set, Collection<?> collection) {
        // A null collection fails here, before the set is touched.
        Objects.requireNonNull(collection);
        if (collection instanceof z81) {
            collection = ((z81) collection).zza();
        }
        // Walks whichever side is cheaper. If the argument is not a Set or is no larger than the
        // set, each of its elements is removed. Otherwise the set is walked, asking the larger Set
        // for lookups. For example, a 3-element set against a 100-element Set costs 3 contains
        // checks instead of 100 removals.
        if (!(collection instanceof Set) || collection.size() <= set.size()) {
            return removeEach(set, collection.iterator());
        }
        boolean modified = false;
        Iterator<?> it = set.iterator();
        while (it.hasNext()) {
            if (collection.contains(it.next())) {
                it.remove();
                modified = true;
            }
        }
        return modified;
    }


}

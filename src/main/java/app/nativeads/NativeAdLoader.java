/*
 * Requests a native ad for one ad unit and keeps the delivered ad in public fields. load() sets
 * state to 2 and releases any held ad. It then builds a request builder from the app-wide context,
 * registers ad options plus an AdLoadedListener and a FailedAdListener, builds the loader and
 * sends one request. Both listeners write back into this object's nativeAd and state fields.
 * load() returns nothing, so callers see results only through those fields and LoaderListener.
 */
package app.nativeads;

import android.content.Context;
import android.os.RemoteException;

import java.util.Objects;

import q4.q_2;

import t5.cl;
import t5.cn;
import t5.cy;
import t5.dn;
import t5.ik;
import t5.kk;
import t5.mk;
import t5.nn;
import t5.oj;
import t5.um;
import t5.uv;
import t5.vj;
import t5.vm;
import t5.wp;

import x4.p0_2;

import appcontext.AppContextHolder;

public class NativeAdLoader {
    public String adUnitId;
    /**
     * Values set in the shown code: 1 at construction, 2 when load() starts, 3 from
     * FailedAdListener.
     */
    public int state = 1;
    /**
     * Holds at most one ad. AdLoadedListener fills it only while it is null.
     */
    public c5.b_2 nativeAd;
    public LoaderListener listener;

    public NativeAdLoader(String adUnitId, String ignoredId) {
        this.adUnitId = adUnitId;
    }

    public void load() {
        // The held ad is released through a() and cleared before the new request, so
        // AdLoadedListener will accept the next ad.
        state = 2;
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }

        // The context comes from AppContextHolder rather than a parameter, so it must be set
        // before load() runs.
        Context context = AppContextHolder.context;
        String adUnitId = this.adUnitId;

        com.google.android.gms.common.internal.d_2.f(context, "context cannot be null");
        kk clientApi = mk.f.b;
        uv adapterCreator = new uv();
        Objects.requireNonNull(clientApi);
        cl builder = (cl) new ik(clientApi, context, adUnitId, adapterCreator).d(context, false);
        AdLoadedListener adLoaded = new AdLoadedListener(this);
        FailedAdListener failedAdListener = new FailedAdListener(this);
        // Each registration has its own try block. A RemoteException in one step is logged and the
        // later steps still run.
        try { // add nativeAdOptions
            q_2.a_2 optionsBuilder = new q_2.a_2();
            optionsBuilder.a = true;
            q_2 options = new q_2(optionsBuilder);
            builder.y0(new wp(4, false, -1, false, 1, new nn(options), false, 0));
        } catch (RemoteException e) {
            p0_2.j("Failed to specify native ad options", e);
        }
        try {
            // add adLoadedListener
            builder.g3(new cy(adLoaded));
        } catch (RemoteException e) {
            p0_2.j("Failed to add google native ad listener", e);
        }
        try {
            // add FailedAdListener
            builder.i2(new oj(failedAdListener));
        } catch (RemoteException e) {
            p0_2.j("Failed to set AdListener.", e);
        }
        q4.d_2 adLoader;
        try {
            // If building fails, a loader over a default cn(new dn()) is used instead, so the
            // request below is still sent and load() does not throw.
            adLoader = new q4.d_2(context, builder.b(), vj.a);
        } catch (RemoteException e) {
            p0_2.g("Failed to build AdLoader.", e);
            adLoader = new q4.d_2(context, new cn(new dn()), vj.a);
        }
        // add requestBuilder, then building the request
        um requestParams = new um();
        requestParams.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        // Sends the request; results come back only through the two listeners created above.
        adLoader.b(new vm(requestParams));
    }

    public interface LoaderListener {
        void onLoaded(c5.b_2 nativeAd);
    }
}

/*
 * Holds one native ad placement: a primary and a fallback unit id, an int state, an optional
 * listener and the ad currently held. loadAd sets state to 2, releases any held ad and builds a
 * request for adUnitId. NativeAdListener receives that request's ads and NativeAdLoader its other
 * events, and NativeAdLoader's c method repeats the request with adUnitIdFallback.
 */
package app.ads.admob;

import android.content.Context;
import android.os.RemoteException;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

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

public class AdSlot {
   public String adUnitId;
   public String adUnitIdFallback;
   public int state = 1;
   public AdSlotListener listener;
   public c5.b_2 nativeAd;

   public interface AdSlotListener {
   }

   public AdSlot(String adUnitId, String adUnitIdFallback) {
      this.adUnitId = adUnitId;
      this.adUnitIdFallback = adUnitIdFallback;
   }

   public void destroyAd() {
      // Releases the held ad through a() and clears the field, because NativeAdListener and
      // NativeAdAssigner only store a new ad while this field is null.
      c5.b_2 nativeAd2 = this.nativeAd;
      if (nativeAd2 != null) {
         nativeAd2.a();
         this.nativeAd = null;
      }
   }

   public void loadAd() {
      this.state = 2;
      // This runs before the request so that the listener's null check accepts the ad this load
      // returns.
      destroyAd();

      Context displayContext = MusicEditorApplication.getAppContext();
      String adId = adUnitId;
      com.google.android.gms.common.internal.d_2.f(displayContext, "context cannot be null");

      kk factory =  mk.f.b;
      uv unused = new uv();

      Objects.requireNonNull(factory);
      cl build = (cl) new ik(factory, displayContext, adId, unused).d(displayContext, false);

      q_2.a_2 builder = new q_2.a_2();
      builder.a = true;
      q_2 options = new q_2(builder);

      // Each configuration step logs a RemoteException and continues, so one failed step does not
      // stop the rest of the setup.
      try {
         build.y0(new wp(4, false, -1, false, 1, new nn(options), false, 0));
      } catch (RemoteException e) {
         p0_2.j("Failed to specify native ad options", e);
      }
      NativeAdListener dl = new NativeAdListener(this);
      try {
         build.g3(new cy(dl));
      } catch (RemoteException e) {
         p0_2.j("Failed to add google native ad listener", e);
      }

      NativeAdLoader adListener = new NativeAdLoader(this);
      try {
         build.i2(new oj(adListener));
      } catch (RemoteException e) {
         p0_2.j("Failed to set AdListener.", e);
      }

      q4.d_2 adLoader;

      // If build.b() throws, the loader wraps a fresh dn instead, so adLoader is always assigned
      // before the final call.
      try {
         adLoader = new q4.d_2(displayContext, build.b(), vj.a);
      } catch (RemoteException e) {
         p0_2.g("Failed to build AdLoader.", e);
         dn fallback = new dn();
         adLoader = new q4.d_2(displayContext, new cn(fallback), vj.a);
      }

      um adRequest = new um();
      adRequest.d.add("YOUR_TEST_DEVICE_ID");
      adLoader.b(new vm(adRequest));
   }
}

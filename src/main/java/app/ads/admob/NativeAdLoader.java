/*
 * Receives events for the primary request that AdSlot.loadAd builds. Its c method rebuilds that
 * request step by step with slot.adUnitIdFallback, and e sets the slot state to 3.
 */
package app.ads.admob;

import android.content.Context;
import android.os.RemoteException;

import audio.editor.audio.cutter.videotomp3.free.MusicEditorApplication;

import java.util.Objects;

import q4.k_2;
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

public class NativeAdLoader extends q4.b_2 {
   public final AdSlot slot;

   public NativeAdLoader(AdSlot slot) {
      this.slot = slot;
   }

   // retries the load with the fallback ad unit
   @Override
   public void c(k_2 errorCode) {
      Context displayContext = MusicEditorApplication.getAppContext();
      String adId = slot.adUnitIdFallback;
      com.google.android.gms.common.internal.d_2.f(displayContext, "context cannot be null");

      kk factory =  mk.f.b;
      uv unused = new uv();

      Objects.requireNonNull(factory);
      cl build = (cl) new ik(factory, displayContext, adId, unused).d(displayContext, false);

      q_2.a_2 builder = new q_2.a_2();
      builder.a = true;
      q_2 options = new q_2(builder);

      try {
         build.y0(new wp(4, false, -1, false, 1, new nn(options), false, 0));
      } catch (RemoteException e) {
         p0_2.j("Failed to specify native ad options", e);
      }
      // NativeAdAssigner handles the fallback's ad with the same store-once check that
      // NativeAdListener applies to the primary request.
      NativeAdAssigner dl = new NativeAdAssigner(this.slot);
      try {
         build.g3(new cy(dl));
      } catch (RemoteException e) {
         p0_2.j("Failed to add google native ad listener", e);
      }

      // AdStateListener takes the place of this class for the fallback's events, so its c only
      // sets state to 4 and no further retry follows.
      AdStateListener adListener = new AdStateListener(this.slot);
      try {
         build.i2(new oj(adListener));
      } catch (RemoteException e) {
         p0_2.j("Failed to set AdListener.", e);
      }

      q4.d_2 adLoader;

      // If build.b() throws, the loader wraps a fresh dn instead, so the request below still has a
      // loader to go through.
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

   /**
    * This sets the same value as AdStateListener.e, so the state after e matches whichever request
    * fired it.
    */
   @Override
   public void e() {
      this.slot.state = 3;
   }

}

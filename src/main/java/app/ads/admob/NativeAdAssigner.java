/*
 * Receives native ads for the fallback request that NativeAdLoader builds, stores each one into
 * its AdSlot and passes it to the slot's listener, cast to NativeAdViewListGallery.SlotListener.
 */
package app.ads.admob;

import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;

public class NativeAdAssigner implements c5.b_2.c_2 {
   public final AdSlot slot;

   public NativeAdAssigner(AdSlot slot) {
      this.slot = slot;
   }

   @Override
   public void a(c5.b_2 nativeAd) {
      // Only the first ad after destroyAd is kept; any later delivery is dropped while an ad is
      // still held.
      if (this.slot.nativeAd == null) {
         this.slot.nativeAd = nativeAd;
         if (this.slot.listener != null) {
            try{
               ((NativeAdViewListGallery.SlotListener) this.slot.listener).onAdLoaded(nativeAd);
            }catch (Exception ex){
               ex.printStackTrace();
            }
         }
      }
   }
}

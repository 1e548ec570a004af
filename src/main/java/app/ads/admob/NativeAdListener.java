/*
 * Receives native ads for the primary request that AdSlot.loadAd builds, stores each one into its
 * slot and passes it to the slot's listener, cast to NativeAdViewListGallery.SlotListener.
 */
package app.ads.admob;

import audio.editor.audio.cutter.videotomp3.free.ad.google.view.NativeAdViewListGallery;

public class NativeAdListener implements c5.b_2.c_2 {
   public final AdSlot slot;

   public NativeAdListener(AdSlot slot) {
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

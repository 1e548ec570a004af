/*
 * Records events on one AdSlot: c sets its state to 4 and e sets it to 3.
 */
package app.ads.admob;

import q4.k_2;

public class AdStateListener extends q4.b_2 {
   public final AdSlot slot;

   public AdStateListener(AdSlot slot) {
      this.slot = slot;
   }

   @Override
   public void c(k_2 adError) {
      this.slot.state = 4;
   }

   @Override
   public void e() {
      this.slot.state = 3;
   }
}

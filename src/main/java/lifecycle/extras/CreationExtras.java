/*
 * Abstract base holding an insertion-ordered map of extras. equals, hashCode and toString depend
 * only on that map's contents. equals tests with instanceof, so instances of different subclasses
 * with equal maps compare equal.
 */
package lifecycle.extras;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public abstract class CreationExtras {
   public final LinkedHashMap extras = new LinkedHashMap();

   @Override
   public final boolean equals(Object other) {
      if (other instanceof CreationExtras) {
         LinkedHashMap otherExtras = ((CreationExtras)other).extras;
         LinkedHashMap ownExtras = this.extras;
         return Intrinsics.areEqual(ownExtras, otherExtras);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.extras.hashCode();
   }

   @Override
   public final String toString() {
      return "CreationExtras(extras=" + this.extras + ")";
   }
}

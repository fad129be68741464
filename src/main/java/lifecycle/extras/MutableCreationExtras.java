/*
 * Subclass whose constructors fill the inherited map by copying every entry of another extras
 * instance. The int constructor ignores its argument and copies from a_2.b.
 */
package lifecycle.extras;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
   public MutableCreationExtras(CreationExtras initialExtras) {
      Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
      LinkedHashMap initialMap = initialExtras.extras;
      Intrinsics.checkNotNullParameter(initialMap, "initialExtras");
      // putAll copies the entries, so later puts into this map leave the source map unchanged.
      this.extras.putAll(initialMap);
   }

   // Starts from the shared empty extras instance.
   public MutableCreationExtras(int flags) {
      this(a_2.b);
   }
}

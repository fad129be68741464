package n2;

import android.os.Parcel;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;

import v4.XmlRequestBuilder;

public final class b_2 extends a_2 {
   // End of the readable region
   public final int g;
   // Prefix used for nested children
   public final String h;
   // Field id to the position of its size slot
   public final SparseIntArray d;
   public final Parcel e;
   // Position of the next field header to read
   public int j;
   // Start of the readable region
   public final int f;
   // Field currently being written
   public int i = -1;
   // Id of the field last read
   public int k = -1;

   /**
    * Reads from the current parcel position to the end of its data, with no indent and fresh
    * caches.
    */
   public b_2(Parcel parcel) {
      this(
         parcel,
         parcel.dataPosition(),
         parcel.dataSize(),
         "",
         new ArrayMap(0),
         new ArrayMap(0),
         new ArrayMap(0)
      );
   }

   public b_2(
      Parcel parcel,
      int start,
      int end,
      String indent,
      ArrayMap readCache,
      ArrayMap writeCache,
      ArrayMap parcelizerCache
   ) {
      super(readCache, writeCache, parcelizerCache);
      SparseIntArray offsets = new SparseIntArray();
      this.d = offsets;
      this.e = parcel;
      this.f = start;
      this.g = end;
      this.j = start;
      this.h = indent;
   }

   /**
    * A nested reader starts at the current data position. It ends at the next field header, or at
    * this reader's end if no header has been read yet.
    */
   @Override
   public final b_2 a() {
      Parcel parcel = this.e;
      int dataPosition = parcel.dataPosition();
      int end = this.j;
      int start = this.f;
      if (end == start) {
         end = this.g;
      }

      return new b_2(
         parcel,
         dataPosition,
         end,
         XmlRequestBuilder.appendAndBuild(new StringBuilder(), this.h, "  "),
         this.a,
         this.b,
         this.c
      );
   }

   /**
    * Scans headers forward from j. With k = 10 and fieldId = 9, "10" sorts before "9", so another
    * header is read. The initial -1 always sorts first, because '-' precedes the digits.
    */
   @Override
   public final boolean e(int fieldId) {
      while (true) {
         search: {
            int position = this.j;
            int end = this.g;
            if (position < end) {
               int key = this.k;
               if (key != fieldId) {
                  // Field ids are ordered by their string form, so a larger key means the field is absent
                  if (String.valueOf(key).compareTo(String.valueOf(fieldId)) > 0) {
                     break search;
                  }

                  position = this.j;
                  this.e.setDataPosition(position);
                  // The header is a size int, then an id int. The size includes the header, so j
                  // += size lands on the next header.
                  int size = this.e.readInt();
                  this.k = this.e.readInt();
                  this.j += size;
                  continue;
               }

               return true;
            }

            if (this.k == fieldId) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public final void h(int fieldId) {
      int current = this.i;
      SparseIntArray offsets = this.d;
      Parcel parcel = this.e;
      // Close the previous field by writing its size into its header
      if (current >= 0) {
         int sizePosition = offsets.get(current);
         int dataPosition = parcel.dataPosition();
         parcel.setDataPosition(sizePosition);
         // With the header at 100 and data ending at 120, the size is 20: 8 header bytes plus 12
         // payload bytes.
         parcel.writeInt(dataPosition - sizePosition);
         parcel.setDataPosition(dataPosition);
      }

      this.i = fieldId;
      offsets.put(fieldId, parcel.dataPosition());
      // Placeholder size, overwritten when the next h call closes this field.
      parcel.writeInt(0);
      parcel.writeInt(fieldId);
   }
}

/*
 * Immutable label/value pair produced by the view scanner and carried in a receipt's field list;
 * both parts are null-checked on construction, which is why hashCode can call hashCode on them
 * directly.
 */
package app.receipt;

import app.runtime.Checks;

public final class ReceiptField {
   public final String label;
   public final String value;

   public ReceiptField(String label, String value) {
      Checks.checkParameterNotNull(label, "label");
      Checks.checkParameterNotNull(value, "value");
      this.label = label;
      this.value = value;
   }

   public boolean equals(Object other) {
      return this == other ? true : (!(other instanceof ReceiptField) ? false : (Checks.areEqual(this.label, ((ReceiptField)other).label) ? Checks.areEqual(this.value, ((ReceiptField)other).value) : false));
   }

   public int hashCode() {
      return this.label.hashCode() * 31 + this.value.hashCode();
   }

   public String toString() {
      return "ReceiptField(label=" + this.label + ", value=" + this.value + ")";
   }
}

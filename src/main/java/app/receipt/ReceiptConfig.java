/*
 * Holds everything needed to render one receipt: header texts, a list of label/value fields, a
 * total, and two ARGB colors. Instances are built through either constructor and compared by
 * value. equals and hashCode both cover all ten fields in the same order, so two configs with
 * equal contents hash alike. Five of the strings are null-checked at construction, while
 * receiptTitle, fields and totalLabel may be null.
 */
package app.receipt;

import android.graphics.Color;

import app.runtime.Checks;

import java.util.ArrayList;
import java.util.Objects;

public final class ReceiptConfig {
   public final String appName;
   public final String receiptTitle;
   public final String receiptNumber;
   public final String statusText;
   public final String footerText;
   /**
    * Stored as the caller's own list with no copy, so later changes to that list show through this
    * config and change its hashCode.
    */
   public final ArrayList<ReceiptField> fields;
   public final String totalLabel;
   public final String totalValue;
   public final int primaryColor;
   public final int accentColor;

   public ReceiptConfig(String appName, String receiptTitle, String receiptNumber, String statusText, String footerText, ArrayList<ReceiptField> fields, String totalLabel, String totalValue, int primaryColor, int accentColor) {
      // The checks run before any assignment, so a failing check leaves no partly built object.
      Checks.checkParameterNotNull(appName, "appName");
      Checks.checkParameterNotNull(receiptNumber, "receiptNumber");
      Checks.checkParameterNotNull(statusText, "statusText");
      Checks.checkParameterNotNull(footerText, "footerText");
      Checks.checkParameterNotNull(totalValue, "totalValue");
      this.appName = appName;
      this.receiptTitle = receiptTitle;
      this.receiptNumber = receiptNumber;
      this.statusText = statusText;
      this.footerText = footerText;
      this.fields = fields;
      this.totalLabel = totalLabel;
      this.totalValue = totalValue;
      this.primaryColor = primaryColor;
      this.accentColor = accentColor;
   }

   // Uses the default total label and primary color.
   public ReceiptConfig(String appName, String receiptTitle, String receiptNumber, String statusText, String footerText, ArrayList<ReceiptField> fields, String totalValue, int accentColor) {
      // Color.parseColor on a six-digit hex string gives an opaque color, so the default primary
      // color has alpha 0xFF.
      this(appName, receiptTitle, receiptNumber, statusText, footerText, fields, "Amount", totalValue, Color.parseColor("#0D4E9C"), accentColor);
   }

   /**
    * Returns true at once for the same instance and rejects any object that is not a
    * ReceiptConfig. Otherwise it returns false at the first field that differs, and the two colors
    * compare as plain ints.
    */
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ReceiptConfig) {
            ReceiptConfig config = (ReceiptConfig)other;
            if (!Checks.areEqual(this.appName, config.appName)) {
               return false;
            }

            if (!Checks.areEqual(this.receiptTitle, config.receiptTitle)) {
               return false;
            }

            if (!Checks.areEqual(this.receiptNumber, config.receiptNumber)) {
               return false;
            }

            if (!Checks.areEqual(this.statusText, config.statusText)) {
               return false;
            }

            if (!Checks.areEqual(this.footerText, config.footerText)) {
               return false;
            }

            if (!Checks.areEqual(this.fields, config.fields)) {
               return false;
            }

            if (!Checks.areEqual(this.totalLabel, config.totalLabel)) {
               return false;
            }

            if (!Checks.areEqual(this.totalValue, config.totalValue)) {
               return false;
            }

            if (this.primaryColor != config.primaryColor) {
               return false;
            }

            if (this.accentColor != config.accentColor) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // Each step multiplies the running hash by 31 and adds the next field's hash.
      // Objects.hashCode maps the nullable receiptTitle, fields and totalLabel to 0, while the
      // five null-checked strings call hashCode directly.
      return ((((((((this.appName.hashCode() * 31 + Objects.hashCode(this.receiptTitle)) * 31 + this.receiptNumber.hashCode()) * 31 + this.statusText.hashCode()) * 31 + this.footerText.hashCode()) * 31 + Objects.hashCode(this.fields)) * 31 + Objects.hashCode(this.totalLabel)) * 31 + this.totalValue.hashCode()) * 31 + Integer.hashCode(this.primaryColor)) * 31 + Integer.hashCode(this.accentColor);
   }

   /**
    * The field list is appended through the list's own toString, which prints each ReceiptField in
    * turn.
    */
   public String toString() {
      StringBuilder builder = new StringBuilder("ReceiptConfig(appName=");
      builder.append(this.appName);
      builder.append(", receiptTitle=");
      builder.append(this.receiptTitle);
      builder.append(", receiptNumber=");
      builder.append(this.receiptNumber);
      builder.append(", statusText=");
      builder.append(this.statusText);
      builder.append(", footerText=");
      builder.append(this.footerText);
      builder.append(", fields=");
      builder.append(this.fields);
      builder.append(", totalLabel=");
      builder.append(this.totalLabel);
      builder.append(", totalValue=");
      builder.append(this.totalValue);
      builder.append(", primaryColor=");
      builder.append(this.primaryColor);
      builder.append(", accentColor=");
      builder.append(this.accentColor);
      builder.append(")");
      return builder.toString();
   }
}

/*
 * Walks a view hierarchy depth-first and turns the visible text it finds into label/value
 * ReceiptField entries. extractFields creates one list and hands it to the recursive
 * collectFields, which appends or rewrites entries in that shared list as views are visited;
 * afterwards only entries with a usable value are kept. Visiting follows child index order, and
 * the order matters: a view tagged with a value prefix fills the latest still-empty label, so
 * labels must be visited before their values. Text views are read through their tag prefix when
 * one matches and through their content description otherwise.
 */
package app.receipt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.collections.CollectionsKt2;
import app.runtime.Checks;
import app.text.StringExtensions;
import app.text.StringUtils;

import com.elnolio.customViews.SmartTextView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReceiptFieldScanner {
   // Separators tried, in this order, on text of views tagged "single_".
   public static final List<String> separators = CollectionsKt2.listOf(new String[]{":", "|", ",", ";", "-", "/"});

   /**
    * Runs the scan, then keeps only fields whose value is not blank and not exactly "N/A". Labels
    * from label_ views that never received a value still have an empty value at this point, so
    * they are dropped here. Entries with an empty label but a value are kept.
    */
   public static ArrayList extractFields(View rootView) {
      Checks.checkParameterNotNull(rootView, "rootView");
      ArrayList fields = new ArrayList();
      collectFields(rootView, fields);
      ArrayList filled = new ArrayList();
      int count = fields.size();

      for(int index = 0; index < count; ++index) {
         Object field = fields.get(index);
         boolean keep;
         if (!StringExtensions.isBlank(((ReceiptField)field).value) && !Checks.areEqual(((ReceiptField)field).value, "N/A")) {
            keep = true;
         } else {
            keep = false;
         }

         if (keep) {
            filled.add(field);
         }
      }

      return filled;
   }

   public static void collectFields(View view, ArrayList<ReceiptField> fields) {
      // 8 is View.GONE, so a gone view and its whole subtree are skipped; invisible views are
      // still read.
      if (view.getVisibility() != 8) {
         // Checked before every other type, so a SmartTextView is always read as one labelled
         // field and never recursed into or read by tag. Its label is trimmed and stripped of ':',
         // and both label and text must be non-empty. Unlike plain text views, its fields get no
         // duplicate check.
         if (view instanceof SmartTextView) {
            SmartTextView smartView = (SmartTextView)view;
            String rawLabel = smartView.getLabel();
            Checks.checkValueNotNull(rawLabel, "getLabel(...)");
            String label = StringExtensions.strip(StringExtensions.trim(rawLabel).toString(), ":");
            String rawText = smartView.getText();
            Checks.checkValueNotNull(rawText, "getText(...)");
            String text = StringExtensions.trim(rawText).toString();
            if (label.length() > 0 && text.length() > 0) {
               fields.add(new ReceiptField(label, text));
            }
         } else if (!(view instanceof MaterialButton)) {
            if (!(view instanceof ImageButton)) {
               if (!(view instanceof Button)) {
                  if (!(view instanceof ImageView)) {
                     if (view instanceof ViewGroup) {
                        ViewGroup group = (ViewGroup)view;
                        int childCount = group.getChildCount();

                        for(int index = 0; index < childCount; ++index) {
                           View child = group.getChildAt(index);
                           Checks.checkValueNotNull(child, "getChildAt(...)");
                           collectFields(child, fields);
                        }
                     } else if (view instanceof TextView) {
                        TextView textView = (TextView)view;
                        Object tagObject = textView.getTag();
                        String trimmedTag;
                        // A missing tag becomes the empty string, which sends the view straight to
                        // the content-description path below.
                        if (tagObject != null) {
                           String tagString = tagObject.toString();
                           if (tagString != null) {
                              trimmedTag = StringExtensions.trim(tagString).toString();
                           } else {
                              trimmedTag = null;
                           }
                        } else {
                           trimmedTag = null;
                        }

                        String tag;
                        if (trimmedTag == null) {
                           tag = "";
                        } else {
                           tag = trimmedTag;
                        }

                        // A tag prefix decides how the view's text is recorded.
                        if (tag.length() > 0) {
                           CharSequence rawText = textView.getText();
                           String trimmedText;
                           if (rawText != null) {
                              String textString = rawText.toString();
                              if (textString != null) {
                                 trimmedText = StringExtensions.trim(textString).toString();
                              } else {
                                 trimmedText = null;
                              }
                           } else {
                              trimmedText = null;
                           }

                           String text;
                           if (trimmedText == null) {
                              text = "";
                           } else {
                              text = trimmedText;
                           }

                           // A tagged view with empty text is dropped outright; it does not fall
                           // back to the content-description path.
                           if (text.length() == 0) {
                              return;
                           }

                           // Prefixes are tested in the order ignore_, label_, value_, status_,
                           // single_, and an ignore_ view records nothing. A tag that matches none
                           // of them continues to the content-description path below.
                           if (StringUtils.startsWith(tag, "ignore_", true)) {
                              return;
                           }

                           // Label without value yet; a later "value_" view fills it in.
                           if (StringUtils.startsWith(tag, "label_", true)) {
                              // A bare prefix such as "label_" with nothing after it is ignored.
                              if (StringExtensions.trim(StringExtensions.substringAfter(tag, "label_", tag)).toString().length() == 0) {
                                 return;
                              }

                              // The label is registered only if no existing field has the same
                              // trimmed label, whatever that field's value. If one exists, nothing
                              // is added, and a following value_ view fills some other empty entry
                              // or none.
                              String label = StringExtensions.strip(text, ":");
                              int existing = -1;
                              int count = fields.size();

                              for(int index = 0; index < count; ++index) {
                                 if (StringUtils.equals(StringExtensions.trim(fields.get(index).label).toString(), StringExtensions.trim(label).toString(), true)) {
                                    existing = index;
                                    break;
                                 }
                              }

                              if (existing == -1) {
                                 fields.add(new ReceiptField(label, ""));
                              }

                              return;
                           }

                           // Fill the most recent label that has no value yet.
                           if (StringUtils.startsWith(tag, "value_", true)) {
                              if (StringExtensions.trim(StringExtensions.substringAfter(tag, "value_", tag)).toString().length() == 0) {
                                 return;
                              }

                              // Walks backwards from the end; after previous(), nextIndex() is the
                              // index of the entry just returned. Example: with [Ref="", Date="x",
                              // Amount=""], a value_ view with "40" fills Amount at index 2, and
                              // the next value_ view fills Ref.
                              ListIterator<ReceiptField> iterator = fields.listIterator(fields.size());
                              int emptyIndex;

                              while(true) {
                                 if (!iterator.hasPrevious()) {
                                    emptyIndex = -1;
                                    break;
                                 }

                                 if (iterator.previous().value.length() == 0) {
                                    emptyIndex = iterator.nextIndex();
                                    break;
                                 }
                              }

                              // When no entry is waiting for a value, the text is discarded. The
                              // replacement keeps the pending label, so the entry's position in
                              // the list does not change.
                              if (emptyIndex != -1) {
                                 ReceiptField pending = fields.get(emptyIndex);
                                 if (pending.value.length() == 0) {
                                    fields.set(emptyIndex, new ReceiptField(pending.label, text));
                                 }
                              }

                              return;
                           }

                           if (StringUtils.startsWith(tag, "status_", true)) {
                              if (StringExtensions.trim(StringExtensions.substringAfter(tag, "status_", tag)).toString().length() == 0) {
                                 return;
                              }

                              // Each status_ view appends its own "Status" entry, so repeated
                              // status views yield repeated entries.
                              String status = StringExtensions.strip(text, ":");
                              fields.add(new ReceiptField("Status", status));
                              return;
                           }

                           // Label and value in one text, split at the first separator found.
                           if (StringUtils.startsWith(tag, "single_", true)) {
                              // Example: "Date: 12/05" contains ":", which is tried before "/", so
                              // it becomes label "Date" and value "12/05". Text with none of the
                              // separators adds nothing.
                              String separator = null;
                              Iterator<String> iterator = separators.iterator();

                              while(iterator.hasNext()) {
                                 String candidate = iterator.next();
                                 if (StringExtensions.contains(text, candidate, false)) {
                                    separator = candidate;
                                    break;
                                 }
                              }

                              if (separator != null) {
                                 List parts = StringExtensions.split(text, new String[]{separator});
                                 if (parts.size() < 2) {
                                    return;
                                 }

                                 // Only the first two pieces are used, each trimmed.
                                 fields.add(new ReceiptField(StringExtensions.trim((String)parts.get(0)).toString(), StringExtensions.trim((String)parts.get(1)).toString()));
                              }

                              return;
                           }
                        }

                        // Untagged or unknown prefix: the content description serves as label.
                        CharSequence rawDescription = textView.getContentDescription();
                        String description;
                        if (rawDescription != null) {
                           String descriptionString = rawDescription.toString();
                           if (descriptionString != null) {
                              description = StringExtensions.trim(descriptionString).toString();
                           } else {
                              description = null;
                           }
                        } else {
                           description = null;
                        }

                        CharSequence rawValue = textView.getText();
                        String value = null;
                        if (rawValue != null) {
                           String valueString = rawValue.toString();
                           if (valueString != null) {
                              value = StringExtensions.trim(valueString).toString();
                           }
                        }

                        // Empty text adds nothing. With a description, the entry is skipped when a
                        // field already has the same trimmed label and value. Without one, the
                        // value is stored under an empty label and skipped only when another
                        // empty-labelled field holds the same value.
                        if (value != null && value.length() != 0) {
                           boolean duplicate = false;
                           int count = fields.size();
                           if (description != null && description.length() != 0) {
                              for(int index = 0; index < count; ++index) {
                                 ReceiptField field = fields.get(index);
                                 if (StringUtils.equals(StringExtensions.trim(field.label).toString(), StringExtensions.trim(description).toString(), true) && StringUtils.equals(StringExtensions.trim(field.value).toString(), StringExtensions.trim(value).toString(), true)) {
                                    duplicate = true;
                                    break;
                                 }
                              }

                              if (!duplicate) {
                                 fields.add(new ReceiptField(description, value));
                              }
                           } else {
                              for(int index = 0; index < count; ++index) {
                                 ReceiptField field = fields.get(index);
                                 if (field.label.length() == 0 && StringUtils.equals(StringExtensions.trim(field.value).toString(), StringExtensions.trim(value).toString(), true)) {
                                    duplicate = true;
                                    break;
                                 }
                              }

                              if (!duplicate) {
                                 fields.add(new ReceiptField("", value));
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

   }
}

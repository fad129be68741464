/*
 * Implements TextWatcher for several screens, and the kind passed to the constructor decides how
 * source and target are cast and used. Kind 0 keeps an OTP dialog's total in step with its amount
 * fields and pushes it to a utility bill screen. Kinds 1 and 6 and above filter beneficiary lists
 * in memory, and kinds 2 and 3 search a local database table and restore the full report list when
 * the text is cleared. Kind 4 filters spinner options and kind 5 filters operators. Most of the
 * work happens in onTextChanged; afterTextChanged only restores lists for kinds 2 and 3, and
 * beforeTextChanged only checks for null.
 */
package app.handlers;

import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import app.adapter.OperatorListAdapter;
import app.adapter.ReportAdapter3;
import app.listeners.DatabaseHelper;

import kotlin.collections.CollectionsKt;

import com.elnolio.R;
import com.elnolio.activity.UtilityBillActivity;
import com.elnolio.customViews.CommonSpinnerView;
import com.elnolio.customViews.SmartInputField;
import com.nornenix.MainActivity;
import com.nornenix.NPOtherUtilitytransactionReport;
import com.nornenix.NPUtilitytransactionReport;

import binding.OtpDialogBinding;

import app.model.BeneficiaryItem;

import app.model.ReportTransaction;

import kotlin.jvm.internal.Intrinsics;

import models.OperatorInfo;

import kotlin.text.StringsKt;

import app.model.NppBeneficiaryItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

// Text watcher whose behaviour depends on kind: list search filters and an amount total.
public final class SearchTextWatcher implements TextWatcher {

    /**
     * Kinds 0 to 5 have their own branches in onTextChanged, and every other value takes the NPP
     * beneficiary filter.
     */
    public final int kind;
    /**
     * What source and target hold depends on kind. source is the OTP binding, an item list, an
     * EditText or a spinner view. target is a UtilityBillActivity, an adapter or a report screen.
     */
    public final Object source;
    public final Object target;

    public SearchTextWatcher(int kind, Object source, Object target) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    // No-op hooks for the watchers that ignore these events.
    private final void afterAmountChanged(Editable editable) {
    }

    private final void afterBeneficiaryQueryChanged(Editable editable) {
    }

    private final void afterSpinnerQueryChanged(Editable editable) {
    }

    private final void afterOperatorQueryChanged(Editable editable) {
    }

    private final void afterNppBeneficiaryQueryChanged(Editable editable) {
    }

    private final void beforeAmountChanged(int count, int before, int start, CharSequence s) {
    }

    private final void beforeBeneficiaryQueryChanged(int count, int before, int start, CharSequence s) {
    }

    private final void beforeSpinnerQueryChanged(int count, int before, int start, CharSequence s) {
    }

    private final void beforeOperatorQueryChanged(int count, int before, int start, CharSequence s) {
    }

    private final void beforeNppBeneficiaryQueryChanged(int count, int before, int start, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = this.kind;
        switch (i) {
            case 0:
            case 1:
                return;

            case 2:
                Intrinsics.checkNotNullParameter(editable, "s");
                // This reads the source EditText, not the editable passed in. When that text is
                // empty, populateAdapter receives the report's full transactions list.
                if (Intrinsics.areEqual(((EditText) this.source).getText().toString(), "")) {
                    try {
                        // Any failure while repopulating is printed and swallowed.
                        final NPOtherUtilitytransactionReport otherReport = (NPOtherUtilitytransactionReport) target;
                        NPOtherUtilitytransactionReport.populateAdapter(otherReport, otherReport.transactions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                break;

            case 3:
                Intrinsics.checkNotNullParameter(editable, "s");
                // Same check as kind 2, made on the source EditText.
                if (Intrinsics.areEqual(((EditText) this.source).getText().toString(), "")) {
                    try {
                        final NPUtilitytransactionReport utilityReport = (NPUtilitytransactionReport) target;
                        // Show every transaction again when the search text is cleared.
                        NPUtilitytransactionReport.populateAdapter(utilityReport, utilityReport.transactions);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int i = this.kind;
        switch (i) {
            case 0:
            case 1:
                return;

            case 2:
            case 3:
                // Only kinds 2 and 3 check s for null here, and no kind does anything else before
                // a change.
                Intrinsics.checkNotNullParameter(s, "s");
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Whichever branch runs, the text just written to totalText is passed to
                // setAmountField with true.
                final OtpDialogBinding binding = (OtpDialogBinding) this.source;
                // If the changed text reduces to empty, the total is the base amount. Otherwise it
                // is amount plus extra: 100 and 25 give "125.0", and 100 and 25.5 give "125.5". An
                // empty amount counts as 0; a non-numeric field throws here.
                if (StringsKt.trim(String.valueOf(s)).toString().length() == 0) {
                    ((TextView) binding.totalText).setText(((SmartInputField) binding.amountInput).getText().toString());
                } else {
                    String amountText = ((SmartInputField) binding.amountInput).getText();
                    Intrinsics.checkNotNullExpressionValue(amountText, "getText(...)");
                    double amount = amountText.length() == 0 ? 0 : Double.parseDouble(amountText);
                    // Unlike the amount, the extra field's text goes straight to parseDouble with
                    // no zero-length guard.
                    String text = ((SmartInputField) binding.extraAmountInput).getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    ((TextView) binding.totalText).setText(String.valueOf(Double.parseDouble(text) + amount));
                }
                ((UtilityBillActivity) this.target).setAmountField(((TextView) binding.totalText).getText().toString(), true);
                return;

            case 1:
                ReportAdapter3 beneficiaryAdapter = (ReportAdapter3) target;
                ArrayList shownItems = beneficiaryAdapter.items;
                ArrayList allItems = (ArrayList) source;
                // The query is trimmed, so a query of only spaces counts as empty and restores the
                // full list.
                String query = StringsKt.trim(String.valueOf(s)).toString();
                if (query.length() > 0) {
                    ArrayList collection = new ArrayList();
                    Iterator it = allItems.iterator();
                    while (it.hasNext()) {
                        BeneficiaryItem beneficiaryItem = (BeneficiaryItem) it.next();
                        // Matching ignores case and looks in name, account number, bank name and
                        // mobile. A query of sbi keeps an item whose bank name is SBI, and an item
                        // is added once even when several fields match.
                        if (StringsKt.contains(beneficiaryItem.name, query, true) || StringsKt.contains(beneficiaryItem.accountNumber, query, true) || StringsKt.contains(beneficiaryItem.bankName, query, true) || StringsKt.contains(beneficiaryItem.mobile, query, true)) {
                            collection.add(beneficiaryItem);
                        }
                    }
                    // The matches are copied into a fresh list before the adapter's list is
                    // cleared and refilled, so the adapter's items field still refers to the same
                    // list object.
                    ArrayList mutableList = new ArrayList();
                    CollectionsKt.toCollection(collection, mutableList);
                    shownItems.clear();
                    shownItems.addAll(mutableList);
                    beneficiaryAdapter.c();
                } else {
                    // An empty query puts every source item back, in source order.
                    shownItems.clear();
                    shownItems.addAll(allItems);
                    beneficiaryAdapter.c();
                }
                return;

            case 2:
                final NPOtherUtilitytransactionReport npOtherUtilitytransactionReport = (NPOtherUtilitytransactionReport) target;
                // The helper is taken from the report screen on each change and closed again in
                // the finally block below.
                final DatabaseHelper otherDbHelper = npOtherUtilitytransactionReport.dbHelper;
                Intrinsics.checkNotNullParameter(s, "s");
                String txt = s.toString();
                // Each change is logged under the tag text before any search runs.
                Log.d("text", "" + txt);
                // Searches start at three characters. One or two characters leave the shown list
                // as it is, and zero restores the full list below.
                if (txt.length() >= 3) {
                    Cursor cursor = null;
                    try {
                        // Single quotes in the text are doubled so they stay inside the SQL string
                        // literal, for example O'Neil becomes O''Neil. The LIKE pattern matches
                        // the text anywhere in the name column.
                        final String sql = "Select * From " + otherDbHelper.otherUtilityTable + " Where " + otherDbHelper.nameColumn + " like '%" + txt.replace("'", "''") + "%'";
                        cursor = otherDbHelper.query(sql);
                        final ArrayList<ReportTransaction> list = new ArrayList<>();
                        // moveToFirst and the do-while are only reached when the cursor has rows,
                        // so the first row is read without checking the result of moveToFirst.
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                final String id = cursor.getString(cursor.getColumnIndex(otherDbHelper.idColumn));
                                final String name = cursor.getString(cursor.getColumnIndex(otherDbHelper.nameColumn));
                                final String code = cursor.getString(cursor.getColumnIndex(otherDbHelper.codeColumn));
                                final ReportTransaction transactionRep = new ReportTransaction();
                                transactionRep.id = id;
                                transactionRep.name = name;
                                transactionRep.code = code;
                                transactionRep.type = cursor.getString(cursor.getColumnIndex(otherDbHelper.typeColumn));
                                // Each row's id, name, code, type and integer status are copied
                                // into a new ReportTransaction.
                                transactionRep.status = cursor.getInt(cursor.getColumnIndex(otherDbHelper.statusColumn));

                                list.add(transactionRep);
                            } while (cursor.moveToNext());
                            if (list.size() > 0) {
                                // Matching rows go to populateAdapter, the same call used to
                                // restore the full list.
                                NPOtherUtilitytransactionReport.populateAdapter(npOtherUtilitytransactionReport, list);
                            }
                        } else {
                            // A null or empty cursor shows an alert and does not call
                            // populateAdapter.
                            MainActivity.showAlert(R.drawable.nperror, npOtherUtilitytransactionReport,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // The cursor and the helper are closed whether the query matched, found
                        // nothing or threw.
                        if (cursor != null) {
                            cursor.close();
                        }
                        otherDbHelper.close();
                    }
                }
                // Cleared text hands the full transactions list to populateAdapter;
                // afterTextChanged does the same when the source field is empty.
                if (txt.length() == 0) {
                    NPOtherUtilitytransactionReport.populateAdapter(npOtherUtilitytransactionReport,
                            npOtherUtilitytransactionReport.transactions);
                    return;
                }
                return;

            case 3:
                // Same flow as kind 2, run against the utility table of this screen's helper.
                final NPUtilitytransactionReport npUtilitytransactionReport = (NPUtilitytransactionReport) target;
                final DatabaseHelper utilityDbHelper = npUtilitytransactionReport.dbHelper;
                Intrinsics.checkNotNullParameter(s, "s");
                String txt2 = s.toString();
                Log.d("text", "" + txt2);
                if (txt2.length() >= 3) {
                    Cursor cursor = null;
                    try {
                        // Quotes are doubled as in kind 2; only the table differs.
                        final String sql = "Select * From " + utilityDbHelper.utilityTable + " Where " + utilityDbHelper.nameColumn + " like '%" + txt2.replace("'", "''") + "%'";
                        cursor = utilityDbHelper.query(sql);
                        final ArrayList<ReportTransaction> list = new ArrayList<>();
                        if (cursor != null && cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                final String id = cursor.getString(cursor.getColumnIndex(utilityDbHelper.idColumn));
                                final String name = cursor.getString(cursor.getColumnIndex(utilityDbHelper.nameColumn));
                                final String code = cursor.getString(cursor.getColumnIndex(utilityDbHelper.codeColumn));
                                final ReportTransaction transactionRep = new ReportTransaction();
                                transactionRep.id = id;
                                transactionRep.name = name;
                                transactionRep.code = code;
                                transactionRep.type = cursor.getString(cursor.getColumnIndex(utilityDbHelper.typeColumn));
                                transactionRep.status = cursor.getInt(cursor.getColumnIndex(utilityDbHelper.statusColumn));

                                list.add(transactionRep);
                            } while (cursor.moveToNext());
                            if (list.size() > 0) {
                                NPUtilitytransactionReport.populateAdapter(npUtilitytransactionReport, list);
                            }
                        } else {
                            // No match again shows the alert and leaves the shown list alone.
                            MainActivity.showAlert(R.drawable.nperror, npUtilitytransactionReport,
                                    "Operator Not Found,Please try after sometime or Invalid Operator Character");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                        utilityDbHelper.close();
                    }
                }
                // As in kind 2, empty text restores the full transactions list.
                if (txt2.length() == 0) {
                    NPUtilitytransactionReport.populateAdapter(npUtilitytransactionReport,
                            npUtilitytransactionReport.transactions);
                    return;
                }
                return;

            case 4:
                final CommonSpinnerView customSpinnerView = (CommonSpinnerView) source;
                final ArrayList options = customSpinnerView.items;
                final ArrayList filteredOptions = customSpinnerView.filteredItems;
                // filteredItems is cleared first and rebuilt in full on every change, so earlier
                // filters never carry over, and the ArrayAdapter in target is notified once after
                // the rebuild.
                filteredOptions.clear();
                // Empty text copies every option back, in order.
                if (String.valueOf(s).length() == 0) {
                    filteredOptions.addAll(options);
                } else {
                    for (final Object option : options) {
                        final String str = (String) option;
                        // Both sides are lowercased with Locale.ROOT, so the match ignores case
                        // the same way in any device locale; typing ban keeps Bank Transfer.
                        final Locale root = Locale.ROOT;
                        String lowerCase = str.toLowerCase(root);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                        String lowerCase2 = String.valueOf(s).toLowerCase(root);
                        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");

                        if (StringsKt.contains(lowerCase, lowerCase2, false)) {
                            filteredOptions.add(str);
                        }
                    }
                }
                ((ArrayAdapter) target).notifyDataSetChanged();
                return;

            case 5:
                final ArrayList operatorList = (ArrayList) source;
                final OperatorListAdapter operatorListAdapter = (OperatorListAdapter) target;
                Intrinsics.checkNotNullParameter(s, "s");
                String filter = s.toString();
                // Unlike the other filters, this one is not trimmed, so a single space runs a
                // search for a space.
                if (filter.length() == 0) {
                    Intrinsics.checkNotNullParameter(operatorList, "operatorList");
                    operatorListAdapter.operatorList = operatorList;
                    // The adapter is pointed back at the source list itself and refreshed through
                    // c().
                    operatorListAdapter.c();
                    return;
                } else {
                    final ArrayList<OperatorInfo> matches = new ArrayList<>();
                    final Iterator iterator = operatorList.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                        final OperatorInfo operatorInfo = (OperatorInfo) next;
                        String upperCase = operatorInfo.serviceName;
                        // A null serviceName throws NullPointerException here and stops the
                        // filter.
                        Intrinsics.checkNotNull(upperCase);
                        upperCase = upperCase.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                        // Uppercasing both sides with Locale.ROOT makes the match ignore case; air
                        // keeps Airtel.
                        String upperFilter = filter.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperFilter, "toUpperCase(...)");

                        if (StringsKt.contains(upperCase, upperFilter, false)) {
                            matches.add(operatorInfo);
                        }
                    }
                    // When nothing matches, the adapter gets the full operator list rather than an
                    // empty one.
                    if (matches.isEmpty()) {
                        operatorListAdapter.operatorList = operatorList;
                        operatorListAdapter.c();
                        return;
                    }
                    // The matches replace the adapter's operatorList reference, and the list in
                    // source is not modified.
                    operatorListAdapter.operatorList = matches;
                    operatorListAdapter.c();
                    return;
                }

            default:
                ReportAdapter3 nppBeneficiaryAdapter = (ReportAdapter3) target;
                ArrayList shownItems2 = nppBeneficiaryAdapter.items;
                ArrayList allItems2 = (ArrayList) source;
                // Same filter as kind 1, over NppBeneficiaryItem fields: a trimmed query, searched
                // without regard to case in name, account number, bank name and mobile.
                String query2 = StringsKt.trim(String.valueOf(s)).toString();
                if (query2.length() > 0) {
                    ArrayList collection2 = new ArrayList();
                    Iterator it2 = allItems2.iterator();
                    while (it2.hasNext()) {
                        NppBeneficiaryItem nppBeneficiaryItem = (NppBeneficiaryItem) it2.next();
                        if (StringsKt.contains(nppBeneficiaryItem.name, query2, true) || StringsKt.contains(nppBeneficiaryItem.accountNumber, query2, true) || StringsKt.contains(nppBeneficiaryItem.bankName, query2, true) || StringsKt.contains(nppBeneficiaryItem.mobile, query2, true)) {
                            collection2.add(nppBeneficiaryItem);
                        }
                    }
                    // As in kind 1, the adapter's list is cleared and refilled in place.
                    ArrayList mutableList2 = new ArrayList();
                    CollectionsKt.toCollection(collection2, mutableList2);
                    shownItems2.clear();
                    shownItems2.addAll(mutableList2);
                    nppBeneficiaryAdapter.c();
                    return;
                } else {
                    // Empty or blank text restores every source item.
                    shownItems2.clear();
                    shownItems2.addAll(allItems2);
                    nppBeneficiaryAdapter.c();
                    return;
                }
        }
    }
}

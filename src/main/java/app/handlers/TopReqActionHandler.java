/*
 * Serves two unrelated jobs behind one Function1. For a top-up request it shows a confirmation
 * dialog that summarises the order, and on confirmation hands off to a ReqStatusAction. For any
 * other kind it records a string into set-valued entries of a StoreEditor. There it keeps a
 * running count and the last value written, and evicts one entry when the count is about to reach
 * 30.
 */
package app.handlers;

import android.view.View;

import com.elnolio.R;
import com.elnolio.activity.TopReqListActivity;
import com.elnolio.customViews.SmartInputField;

import app.auth.DialogUtils;
import app.model.TopReqItem;
import app.store.SetCacheStore;
import app.store.StoreEditor;
import app.store.StoreKey;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.ui.ContextStore;
import app.util.MessageFormatter;
import app.util.StringKeyCodec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * One Function1 whose four Object fields are cast differently per kind, so constructor arguments
 * must match the kind. Kinds 0 and 1 expect a TopReqItem, TopReqListActivity, NpResponseHandler
 * and BottomSheetDialog and confirm a reject or an approve. Any other kind expects a SetCacheStore, a
 * String value, a key name and a StoreKey, and updates the cache through the StoreEditor passed to
 * invoke.
 */
public final class TopReqActionHandler implements Function1 {
    public final int kind;

    public final Object first;

    public final Object second;

    public final Object third;

    public final Object fourth;

    public TopReqActionHandler(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                TopReqItem topReqItem = (TopReqItem) this.first;
                TopReqListActivity activity = (TopReqListActivity) this.second;
                NpResponseHandler responseHandler = (NpResponseHandler) this.third;
                BottomSheetDialog actionSheet = (BottomSheetDialog) this.fourth;
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                String orderId = topReqItem.orderId;
                String rupees = activity.getString(R.string.app_rupees);
                String amount = topReqItem.amount;
                String emoji = activity.getString(R.string.cancelled_emoji);
                // The message joins the order ID, the rupee string and the amount with REJECT, the
                // cancelled emoji and the remark as it reads now. The confirm action is
                // ReqStatusAction kind 0, which submits status "9".
                DialogUtils.showConfirmDialog(activity, MessageFormatter.join(MessageFormatter.build("Order ID : ", orderId, "\nTopup Amount : ", rupees, amount), "\nAction : REJECT ", emoji, "\nRemarks : ", ((SmartInputField) responseHandler.target).getText()), true, new ReqStatusAction(actionSheet, activity, topReqItem, responseHandler, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                TopReqItem topReqItem = (TopReqItem) this.first;
                TopReqListActivity activity = (TopReqListActivity) this.second;
                NpResponseHandler responseHandler = (NpResponseHandler) this.third;
                BottomSheetDialog actionSheet = (BottomSheetDialog) this.fourth;
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                String orderId = topReqItem.orderId;
                String rupees = activity.getString(R.string.app_rupees);
                String amount = topReqItem.amount;
                String emoji = activity.getString(R.string.checked_emoji);
                // Mirrors kind 0 with APPROVE and the checked emoji, and builds ReqStatusAction
                // kind 1, which submits status "1".
                DialogUtils.showConfirmDialog(activity, MessageFormatter.join(MessageFormatter.build("Order ID : ", orderId, "\nTopup Amount : ", rupees, amount), "\nAction : APPROVE ", emoji, "\nRemarks : ", ((SmartInputField) responseHandler.target).getText()), true, new ReqStatusAction(actionSheet, activity, topReqItem, responseHandler, 1));
                return Unit.INSTANCE;
            }
            default: {
                SetCacheStore cacheStore = (SetCacheStore) this.first;
                String value = (String) this.second;
                String keyName = (String) this.third;
                StoreKey setKey = (StoreKey) this.fourth;
                // In this branch invoke receives a StoreEditor rather than a View, and it returns
                // null rather than Unit.
                StoreEditor editor = (StoreEditor) obj;
                // Boxed default used while COUNT_KEY has no stored value yet.
                Long zero = 0L;
                // A value equal to LAST_KEY is not counted again; it is only moved when it
                // currently sits under a key with a different name. Example: "a" stored under key
                // X and now passed with keyName Y is removed, then added to the set at setKey.
                // COUNT_KEY is not written in this branch.
                if (((String) ContextStore.get(editor, SetCacheStore.LAST_KEY, "")).equals(value)) {
                    StoreKey existingKey = cacheStore.findKey(editor, value);
                    // A null existingKey leaves the store unchanged, even though the value matches
                    // LAST_KEY.
                    if (existingKey != null && !existingKey.name.equals(keyName)) {
                        // Locking on cacheStore orders this remove-and-add against the eviction
                        // block below, which locks the same object.
                        synchronized (cacheStore) {
                            cacheStore.remove(editor, value);
                            // The stored set is copied into a new HashSet, the value is added to
                            // the copy, and the copy is written back with putSet.
                            HashSet updated = new HashSet((Collection) ContextStore.get(editor, setKey, new HashSet()));
                            updated.add(value);
                            editor.putSet(setKey, updated);
                        }
                    }
                } else {
                    StoreKey countKey = SetCacheStore.COUNT_KEY;
                    long count = ((Long) ContextStore.get(editor, countKey, zero)).longValue();
                    // At 30 stored entries, the lexicographically smallest stored value is dropped first.
                    if (count + 1 == ((long) 30)) {
                        // The count is re-read inside the lock. Eviction runs only when adding
                        // this value would make the count exactly 30. Example: a count of 29
                        // removes one value, the count is set to 28, and the add below stores 29
                        // again.
                        synchronized (cacheStore) {
                            long storedCount = ((Long) ContextStore.get(editor, countKey, zero)).longValue();
                            Map all = editor.getAll();
                            String smallestKeyName = "";
                            Set smallestSet = new HashSet();
                            String smallestValue = null;
                            // Scans only Set-valued entries, so the Long count and the String last
                            // value are skipped, and keeps the smallest string by compareTo with
                            // its key name and set. Ties keep the first one found, because only a
                            // strictly greater current candidate is replaced. Example: X={"b","d"}
                            // and Y={"a"} pick "a" from Y.
                            for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    for (String candidate : (Set<String>) entry.getValue()) {
                                        if (smallestValue == null || smallestValue.compareTo(candidate) > 0) {
                                            smallestKeyName = ((StoreKey) entry.getKey()).name;
                                            smallestValue = candidate;
                                            smallestSet = (Set) entry.getValue();
                                        }
                                    }
                                }
                            }
                            // The chosen set is copied before the value is removed, then written
                            // back under the key rebuilt from its name.
                            HashSet trimmed = new HashSet(smallestSet);
                            trimmed.remove(smallestValue);
                            editor.putSet(StringKeyCodec.toKey(smallestKeyName), trimmed);
                            StoreKey currentCountKey = SetCacheStore.COUNT_KEY;
                            // count now reflects the eviction, so the increment below lands back
                            // on the total from before the eviction.
                            count = storedCount - 1;
                            editor.put(currentCountKey, count);
                        }
                    }
                    // The value joins the set at setKey, and the count rises by one.
                    HashSet updated = new HashSet((Collection) ContextStore.get(editor, setKey, new HashSet()));
                    updated.add(value);
                    editor.putSet(setKey, updated);
                    editor.put(SetCacheStore.COUNT_KEY, count + 1);
                    // Recording the value as LAST_KEY sends an immediate repeat of it into the
                    // first branch, so it is not counted twice.
                    editor.put(SetCacheStore.LAST_KEY, value);
                }
                return null;
            }
        }
    }
}

/*
 * Reacts to a tap in a bank suggestion list by copying the chosen BankEntry onto the host activity
 * and showing its name in two views. The int type picks the host that the MainActivity is cast to.
 * With 0 it reads NPAdharpay.bankList and stores bankId; any other value reads NPAeps.xmlParser,
 * stores binNumber and records the pick through NPAeps.saveRecentBank. An empty list, or an entry
 * with a null name, clears both views and leaves the stored id and name as they were.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPAdharpay;
import com.nornenix.NPAeps;

import models.BankEntry;

/**
 * Bank list item click handler shared by NPAdharpay and NPAeps. Stores the
 * selected bank id and name and shows the name in the bank autocomplete and
 * the transaction bank text view.
 */
public final class BankItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Host screen, cast to NPAdharpay or NPAeps on each click, so it must be the class that type
     * selects or the cast throws ClassCastException.
     */
    public final MainActivity activity;

    // 0 = Adharpay (NPAdharpay host), 1 = Aeps (NPAeps host)
    public final int type;

    public BankItemClickListener(MainActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Only 0 is matched explicitly; 1 and every other value fall through to default and are
        // handled as Aeps.
        switch (type) {
            case 0:
                    NPAdharpay adharpay = (NPAdharpay) activity;

                            // The click position i indexes the host's own list, so that list must
                            // hold its entries in the same order as the adapter's rows; the size
                            // check keeps an empty list from throwing on get.
                            if(adharpay.bankList.items.size() > 0)
                            {
                                BankEntry bankName =adharpay.bankList.items.get(i);
                                // A null name clears both views instead of showing a value; the
                                // previously stored bankId and bankName stay unchanged.
                                if(bankName.name!=null) {
                                    adharpay.bankId = bankName.id;
                                    adharpay.bankName = bankName.name;
                                    ((AutoCompleteTextView) adharpay.findViewCached(R.id.bankList)).setText(adharpay.bankName);
                                    ((TextView) adharpay.findViewCached(R.id.txnbank)).setText(adharpay.bankName);
                                }
                                else
                                {
                                    ((AutoCompleteTextView)  adharpay.findViewCached(R.id.bankList)).setText("");
                                    ((TextView)  adharpay.findViewCached(R.id.txnbank)).setText("");
                                }
                            }
                            else
                            {
                                ((AutoCompleteTextView)  adharpay.findViewCached(R.id.bankList)).setText("");
                                ((TextView)  adharpay.findViewCached(R.id.txnbank)).setText("");
                            }

                  break;

            default:
                    NPAeps aeps = (NPAeps) activity;

                            if(aeps.xmlParser.items.size() > 0) {
                        BankEntry bankName = aeps.xmlParser.items.get(i);
                        if(bankName.name!=null) {
                            aeps.binNumber = bankName.id;
                            aeps.bankName = bankName.name;
                            ((AutoCompleteTextView) aeps.findViewCached(R.id.bankList)).setText(aeps.bankName);
                            ((TextView) aeps.findViewCached(R.id.txnbank)).setText(aeps.bankName);
                            // Only the Aeps branch saves the pick, with the id turned into text,
                            // e.g. id 123 is saved as "123" next to the bank name.
                            NPAeps.saveRecentBank(aeps, String.valueOf(aeps.binNumber), aeps.bankName);
                        }
                        else
                        {
                           ( (AutoCompleteTextView) aeps.findViewCached(R.id.bankList)).setText("");
                            ((TextView) aeps.findViewCached(R.id.txnbank)).setText("");
                        }

                    }
                            else
                            {
                                ((AutoCompleteTextView)  aeps.findViewCached(R.id.bankList)).setText("");
                                ((TextView)  aeps.findViewCached(R.id.txnbank)).setText("");
                            }
        }
    }
}

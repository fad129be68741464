/*
 * One RecyclerView adapter drives six kinds of report list, picked once by the mode passed to the
 * constructor and kept in viewType. For that mode, onCreateViewHolder inflates a row layout, looks
 * up each view it needs and wraps them in a binding and a mode-specific holder. onBindViewHolder
 * then casts the holder and the list element back to that mode's types and fills the views, so the
 * list must hold only the mode's item type. Holders keep a reference back to the adapter, and
 * binding code reads the activity through it for strings and colours.
 */
package app.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import app.binding.SelfBankBinding;
import app.database.ConfirmAction;
import app.database.DaoQuery;
import app.dispatch3.DialogAction;
import app.handlers.ActionHandler;
import app.menu.click.ClickListenerWrapper;
import app.session.UserRole;
import app.session.SessionPrefs;

import com.elnolio.R;
import com.elnolio.customViews.SmartTextView;

import bindings.ComplaintBinding;
import d7.CustomerDialogBinding;
import images.OperatorImageLoader;
import app.model.ComplaintItem;
import app.model.LedgerEntry;
import app.model.TopReqItem;
import app.model.TopupRecordItem;
import app.model.TransactionItem;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import ui.ClickBinder;
import ui.OtpDialogBinding;
import util.JsonUtils;
import views.ViewFinder;

import java.util.ArrayList;

/**
 * Modes: 0 is transaction rows (TransactionItem, TransactionViewHolder), 1 is complaints
 * (ComplaintItem, ComplaintViewHolder), 2 is ledger entries (LedgerEntry, MatrixHolder), 3 is
 * plain strings (StringViewHolder) and 4 is TopReqItem rows (PermissionButtonClickListener). Every
 * other value, including 5 and negatives, falls to TopupRecordItem rows with
 * PermissionResultCallback. The mode applies to every row, so one adapter never mixes row types.
 */
public final class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The activity used to inflate rows and resolve strings and colours; holders reach it again
     * through their adapter field.
     */
    public final AppCompatActivity context;

    /**
     * Stored as given rather than copied, so the adapter shows whatever the caller's list holds.
     * Elements are cast to the mode's item type only at bind time, so a wrong element type throws
     * ClassCastException then, not here.
     */
    public final ArrayList reportList;
    /**
     * Fixed row mode chosen by the caller; both onCreateViewHolder and onBindViewHolder switch on
     * this value, not on RecyclerView's item view type.
     */
    public final int viewType;

    /**
     * Every branch stores both arguments the same way; the branches differ only in which Kotlin
     * null checks run. Mode 3 checks neither argument, so a null list there surfaces later as a
     * NullPointerException from getItemCount.
     */
    public ReportAdapter(AppCompatActivity context, ArrayList reportList, int i) {
        this.viewType = i;
        switch (i) {
            case 1:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 2:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 3:
                this.context = context;
                this.reportList = reportList;
                break;
            case 4:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
            case 5:
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                new ArrayList(reportList);
                break;
            default:
                // Mode 0 lands here, as does any value outside 1 to 5; this is the only branch
                // that rejects a null context.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(reportList, "reportList");
                this.context = context;
                this.reportList = reportList;
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the size of the shared list, so the row count is the list size
        // whatever the mode; an empty list gives zero rows and no bind calls.
        switch (this.viewType) {
            case 0:
                return this.reportList.size();
            case 1:
                return this.reportList.size();
            case 2:
                return this.reportList.size();
            case 3:
                return this.reportList.size();
            case 4:
                return this.reportList.size();
            default:
                return this.reportList.size();
        }
    }

    /**
     * Fills a holder with the row for this adapter's mode. The holder must be the type onCreateViewHolder() builds
     * for the same mode, or the first cast throws. Every mode except 3 reads the item at
     * holder.getBindingAdapterPosition(); mode 3 reads index i.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Each branch casts the holder to the class returned by the matching onCreateViewHolder
        // branch, then reads one element and casts it to the mode's item type.
        // checkNotNullExpressionValue turns a null element into a NullPointerException before that
        // cast.
        switch (this.viewType) {
            case 0:
                TransactionViewHolder transactionViewHolder = (TransactionViewHolder) holder;
                // getBindingAdapterPosition() is the holder's current position in this adapter,
                // which can differ from i after items move; it is -1 for a holder no longer bound,
                // and get(-1) throws IndexOutOfBoundsException.
                Object transactionObj = this.reportList.get(transactionViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(transactionObj, "get(...)");
                TransactionItem transactionItem = (TransactionItem) transactionObj;
                String oprId = transactionItem.oprId;
                // The context comes through the holder's adapter reference, which
                // onCreateViewHolder set to this adapter, so it is the same activity as
                // this.context.
                ReportAdapter reportAdapter = transactionViewHolder.adapter;
                Context context = reportAdapter.context;
                String trnNo = transactionItem.trnNo;
                String status = transactionItem.status;
                String secondInfo = transactionItem.secondInfo;
                String firstInfo = transactionItem.firstInfo;
                SelfBankBinding selfBankBinding = transactionViewHolder.binding;
                TextView statusView = (TextView) selfBankBinding.statusView;
                TextView trnNoView = selfBankBinding.trnNoView;
                View detailsView = selfBankBinding.detailsLayout;
                // Called with the position argument i rather than the binding position used above;
                // the status text itself is set further down.
                JsonUtils.applyStatus("status_", i, statusView);
                // Retailers never see the details block. For other roles it shows only when at
                // least one info string is non-empty, and an empty one shows as N/A. For example,
                // firstInfo "A12" with an empty secondInfo shows "A12" and "N/A", while two empty
                // strings hide the block. Each branch sets the visibility because a recycled
                // holder keeps the previous row's state.
                if (SessionPrefs.instance.getUserRole2() == UserRole.RETAILER) {
                    detailsView.setVisibility(View.GONE);
                } else if (!firstInfo.isEmpty() || !secondInfo.isEmpty()) {
                    if (firstInfo.isEmpty()) {
                        firstInfo = "N/A";
                    }
                    ((TextView) selfBankBinding.firstInfoView).setText(firstInfo);
                    if (secondInfo.isEmpty()) {
                        secondInfo = "N/A";
                    }
                    ((TextView) selfBankBinding.secondInfoView).setText(secondInfo);
                    detailsView.setVisibility(View.VISIBLE);
                } else {
                    detailsView.setVisibility(View.GONE);
                }
                ((TextView) selfBankBinding.titleView).setText(transactionItem.title);
                ((TextView) selfBankBinding.rtNameView).setText(transactionItem.rtName);
                // The amount is the rupees string followed by the raw amount text, with no number
                // formatting. The discount line joins percent, the percent symbol, " / ", rupees
                // and amount, so percent "2" and amount "5" give "2", the symbol, " / ", the
                // rupees string and "5".
                statusView.setText(status);
                ((SmartTextView) selfBankBinding.dateText).setText(transactionItem.date);
                ((SmartTextView) selfBankBinding.amountText).setText(context.getString(R.string.app_rupees) + transactionItem.amount);
                ((SmartTextView) selfBankBinding.rtCodeText).setText(transactionItem.rtCode);
                ((SmartTextView) selfBankBinding.oprIdText).setText(oprId);
                ((SmartTextView) selfBankBinding.discountText).setText(transactionItem.discountPercent + context.getString(R.string.perc_symbol) + " / " + context.getString(R.string.app_rupees) + transactionItem.discountAmount);
                // A ColorStateList whose only state set is empty matches every view state, so the
                // status background gets one tint, chosen by ClickBinder.colorFor from the status
                // text.
                statusView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.colorFor(context, status)}));
                // A numeric transaction number is hidden; any other text is shown as-is
                try {
                    // parseInt accepts only text that fits in an int. "12345" is hidden, but
                    // "9999999999" overflows, throws and is shown like non-numeric text, and a
                    // null number also throws and takes the shown branch.
                    Integer.parseInt(trnNo);
                    trnNoView.setVisibility(View.GONE);
                } catch (Exception e) {
                    trnNoView.setVisibility(View.VISIBLE);
                    trnNoView.setText(trnNo);
                }
                String serType = transactionItem.serType;
                // A null serType throws NullPointerException here, before any image is requested.
                Intrinsics.checkNotNullParameter(serType, "serType");
                // The hash-code tests only pre-filter; equals() decides, so only the exact strings
                // "1", "2" and "32" choose an image type. Any other value, such as "01" or "3",
                // leaves imageType empty and is passed on as the empty string.
                int hashCode = serType.hashCode();
                String imageType = "";
                if (hashCode != 49) {
                    if (hashCode != 50) {
                        if (hashCode == 1631 && serType.equals("32")) {
                            imageType = "po";
                        }
                    } else if (serType.equals("2")) {
                        imageType = "d";
                    }
                } else if (serType.equals("1")) {
                    imageType = "pr";
                }
                // The loader receives the chosen image type, the operator id, the item's image
                // value and this row's ImageView; it runs on every bind, so a recycled row's image
                // is requested again for the new item.
                OperatorImageLoader.load(context, imageType, oprId, transactionItem.oprImage, selfBankBinding.operatorImage, new DaoQuery(11));
                // Both buttons get new listeners on every bind, so a recycled holder's buttons act
                // on the current item rather than the one it showed before. The complaint handler
                // receives holder, adapter and item, and the download action receives adapter and
                // item.
                Button button = (Button) selfBankBinding.complaintButton;
                ActionHandler actionHandler = new ActionHandler(transactionViewHolder, reportAdapter, transactionItem, 3);
                button.setOnClickListener(new ClickListenerWrapper(1, actionHandler));
                Button downloadButton = (Button) selfBankBinding.downloadButton;
                ConfirmAction confirmAction = new ConfirmAction(8, reportAdapter, transactionItem);
                downloadButton.setOnClickListener(new ClickListenerWrapper(1, confirmAction));
                return;
            case 1:
                // Complaint rows fill their text fields and tint the status background from the
                // status text, in the same way as transaction rows; they attach no listeners.
                ComplaintViewHolder complaintViewHolder = (ComplaintViewHolder) holder;
                Object complaintObj = this.reportList.get(complaintViewHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(complaintObj, "get(...)");
                ComplaintItem complaintItem = (ComplaintItem) complaintObj;
                ComplaintBinding complaintBinding = complaintViewHolder.binding;
                ((TextView) complaintBinding.complaintTypeView).setText(complaintItem.complaintType);
                ((TextView) complaintBinding.complaintIdView).setText(complaintItem.complaintId);
                TextView complaintStatusView = (TextView) complaintBinding.statusView;
                String complaintStatus = complaintItem.status;
                // One status string drives both the label and its tint colour, so a status unknown
                // to ClickBinder.colorFor still shows its text.
                complaintStatusView.setText(complaintStatus);
                ((SmartTextView) complaintBinding.dateView).setText(complaintItem.date);
                ((SmartTextView) complaintBinding.descriptionView).setText(complaintItem.description);
                // The context for the colour comes through the holder's adapter field.
                complaintStatusView.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.colorFor(complaintViewHolder.adapter.context, complaintStatus)}));
                return;
            case 2:
                // Ledger rows need no role check and no listeners; only text and the row tint
                // change per item.
                MatrixHolder matrixHolder = (MatrixHolder) holder;
                Object ledgerObj = this.reportList.get(matrixHolder.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(ledgerObj, "get(...)");
                LedgerEntry ledgerEntry = (LedgerEntry) ledgerObj;
                // Debit, balance and credit get the rupees prefix. The row tint compares the
                // balance text exactly with "0.00": "0.00" gives light green, while "0", "0.0" or
                // "-0.00" give light red, since no number is parsed. A null balance throws
                // NullPointerException at that comparison.
                CustomerDialogBinding customerDialogBinding = matrixHolder.binding;
                ((TextView) customerDialogBinding.particularsView).setText(ledgerEntry.particulars);
                ((TextView) customerDialogBinding.debitView).setText(matrixHolder.adapter.context.getString(R.string.app_rupees) + ledgerEntry.debit);
                ((TextView) customerDialogBinding.balanceView).setText(matrixHolder.adapter.context.getString(R.string.app_rupees) + ledgerEntry.balance);
                ((TextView) customerDialogBinding.creditView).setText(matrixHolder.adapter.context.getString(R.string.app_rupees) + ledgerEntry.credit);
                ((TextView) customerDialogBinding.dateView).setText(ledgerEntry.date);
                ((LinearLayout) customerDialogBinding.rowLayout).setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ledgerEntry.balance.equals("0.00") ? matrixHolder.adapter.context.getColor(R.color.bgLightGreen) : matrixHolder.adapter.context.getColor(R.color.bgLightRed)}));
                return;
            case 3:
                StringViewHolder stringViewHolder = (StringViewHolder) holder;
                // This mode indexes by the position argument i rather than holder.getBindingAdapterPosition(). Each
                // element is cast to String, so any other element type throws here.
                Object stringObj = this.reportList.get(i);
                Intrinsics.checkNotNullExpressionValue(stringObj, "get(...)");
                ((TextView) stringViewHolder.action.textView).setText((String) stringObj);
                return;
            case 4:
                // Mode 4 rows fill seven text views from the TopReqItem; the order and top-up
                // amounts get the rupees prefix, and the other values are shown as received.
                PermissionButtonClickListener permissionButtonClickListener = (PermissionButtonClickListener) holder;
                Object topReqObj = this.reportList.get(permissionButtonClickListener.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(topReqObj, "get(...)");
                TopReqItem topReqItem = (TopReqItem) topReqObj;
                app.binding.TopupListBinding listBinding = permissionButtonClickListener.binding;
                ((TextView) listBinding.b).setText(topReqItem.firmName);
                ((SmartTextView) listBinding.d).setText(permissionButtonClickListener.adapter.context.getString(R.string.app_rupees) + topReqItem.orderAmount);
                ((SmartTextView) listBinding.g).setText(permissionButtonClickListener.adapter.context.getString(R.string.app_rupees) + topReqItem.topupAmount);
                ((TextView) listBinding.c).setText(topReqItem.memberCode);
                ((SmartTextView) listBinding.e).setText(topReqItem.paymentMode);
                ((SmartTextView) listBinding.h).setText(topReqItem.orderDate);
                ((SmartTextView) listBinding.f).setText(topReqItem.topupDate);
                return;
            default:
                // Reached for mode 5 and for every value outside 0 to 4, matching the default
                // branch of onCreateViewHolder.
                PermissionResultCallback permissionResultCallback = (PermissionResultCallback) holder;
                Object topupObj = this.reportList.get(permissionResultCallback.getBindingAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(topupObj, "get(...)");
                TopupRecordItem topupRecordItem = (TopupRecordItem) topupObj;
                // Both amounts carry the rupees prefix; the other fields are copied as received,
                // so null values leave their views empty.
                OtpDialogBinding otpDialogBinding = permissionResultCallback.binding;
                ((TextView) otpDialogBinding.walletNameView).setText(topupRecordItem.walletName);
                ((TextView) otpDialogBinding.orderAmountView).setText(permissionResultCallback.adapter.context.getString(R.string.app_rupees) + topupRecordItem.orderAmount);
                ((TextView) otpDialogBinding.topupAmountView).setText(permissionResultCallback.adapter.context.getString(R.string.app_rupees) + topupRecordItem.topupAmount);
                ((TextView) otpDialogBinding.topupByView).setText(topupRecordItem.topupBy);
                ((TextView) otpDialogBinding.topupDateView).setText(topupRecordItem.topupDate);
                ((TextView) otpDialogBinding.payModeView).setText(topupRecordItem.payMode);
                ((TextView) otpDialogBinding.payerView).setText(topupRecordItem.payer);
                ((TextView) otpDialogBinding.remarksView).setText(topupRecordItem.remarks);
                // Unlike modes 0 and 1, this status colours its text rather than its background
                // tint.
                TextView topupStatusView = (TextView) otpDialogBinding.statusView;
                String topupStatus = topupRecordItem.status;
                topupStatusView.setText(topupStatus);
                ((TextView) otpDialogBinding.orderDateView).setText(topupRecordItem.orderDate);
                ((TextView) otpDialogBinding.statusView).setTextColor(ClickBinder.colorFor(permissionResultCallback.adapter.context, topupStatus));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        // The branch follows this.viewType and ignores itemViewType, so every row built by one
        // adapter uses the same layout. Rows are inflated with attachToRoot false because
        // RecyclerView attaches item views itself.
        switch (this.viewType) {
            case 0:
                // Each required view is looked up in turn, and missingId is set to the id about to
                // be checked before each lookup. When a lookup returns null, the nested ifs fall
                // through with missingId naming that view; for example, if btnDownload is absent,
                // missingId is R.id.btnDownload and the exception message ends with its resource
                // name.
                View reportView = LayoutInflater.from(this.context).inflate(R.layout.adapter_cmn_rep_view, parent, false);
                int missingId = R.id.btnComplaint;
                Button complaintButton = (Button) ViewFinder.find(reportView, R.id.btnComplaint);
                if (complaintButton != null) {
                    missingId = R.id.btnDownload;
                    Button downloadButton = (Button) ViewFinder.find(reportView, R.id.btnDownload);
                    if (downloadButton != null) {
                        missingId = R.id.ivOprImg;
                        ImageView operatorImage = (ImageView) ViewFinder.find(reportView, R.id.ivOprImg);
                        if (operatorImage != null) {
                            missingId = R.id.rtDetails;
                            LinearLayout detailsLayout = (LinearLayout) ViewFinder.find(reportView, R.id.rtDetails);
                            if (detailsLayout != null) {
                                missingId = R.id.trackerContainer;
                                // trackerContainer must exist for the row to be built, but it is
                                // only checked and is not passed to the binding.
                                if (((LinearLayout) ViewFinder.find(reportView, R.id.trackerContainer)) != null) {
                                    missingId = R.id.tvAmount;
                                    SmartTextView amountView = (SmartTextView) ViewFinder.find(reportView, R.id.tvAmount);
                                    if (amountView != null) {
                                        missingId = R.id.tvDate;
                                        SmartTextView dateView = (SmartTextView) ViewFinder.find(reportView, R.id.tvDate);
                                        if (dateView != null) {
                                            missingId = R.id.tvDiscount;
                                            SmartTextView discountView = (SmartTextView) ViewFinder.find(reportView, R.id.tvDiscount);
                                            if (discountView != null) {
                                                missingId = R.id.tvMob;
                                                TextView mobileView = (TextView) ViewFinder.find(reportView, R.id.tvMob);
                                                if (mobileView != null) {
                                                    missingId = R.id.tvOprID;
                                                    SmartTextView oprIdView = (SmartTextView) ViewFinder.find(reportView, R.id.tvOprID);
                                                    if (oprIdView != null) {
                                                        missingId = R.id.tvRtCode;
                                                        TextView rtCodeView = (TextView) ViewFinder.find(reportView, R.id.tvRtCode);
                                                        if (rtCodeView != null) {
                                                            missingId = R.id.tvRtName;
                                                            TextView rtNameView = (TextView) ViewFinder.find(reportView, R.id.tvRtName);
                                                            if (rtNameView != null) {
                                                                missingId = R.id.tvSerName;
                                                                TextView serNameView = (TextView) ViewFinder.find(reportView, R.id.tvSerName);
                                                                if (serNameView != null) {
                                                                    missingId = R.id.tvStatus;
                                                                    TextView statusView = (TextView) ViewFinder.find(reportView, R.id.tvStatus);
                                                                    if (statusView != null) {
                                                                        missingId = R.id.tvStsMsg;
                                                                        TextView statusMsgView = (TextView) ViewFinder.find(reportView, R.id.tvStsMsg);
                                                                        if (statusMsgView != null) {
                                                                            missingId = R.id.tvTrnNo;
                                                                            SmartTextView trnNoView = (SmartTextView) ViewFinder.find(reportView, R.id.tvTrnNo);
                                                                            if (trnNoView != null) {
                                                                                // Reached only when every lookup succeeded. The root
                                                                                // is cast to RelativeLayout, so the layout's root
                                                                                // element must be one or a ClassCastException
                                                                                // follows.
                                                                                return new TransactionViewHolder(this, new SelfBankBinding((RelativeLayout) reportView, complaintButton, downloadButton, operatorImage, detailsLayout, amountView, dateView, discountView, mobileView, oprIdView, rtCodeView, rtNameView, serNameView, statusView, statusMsgView, trnNoView));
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
                                }
                            }
                        }
                    }
                }
                // Reached only after a null lookup. getResourceName turns the numeric id into its
                // package:type/name form for the message, so holder creation fails at once with a
                // readable name rather than later at bind.
                String resourceName = reportView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // Same lookup pattern as mode 0: tvReply must exist but is not kept, and the other
                // views go into the binding with the RelativeLayout root.
                View complaintView = LayoutInflater.from(this.context).inflate(R.layout.adapter_complaint_staus, parent, false);
                int complaintMissingId = R.id.tvComType;
                TextView comTypeView = (TextView) ViewFinder.find(complaintView, R.id.tvComType);
                if (comTypeView != null) {
                    complaintMissingId = R.id.tvCompID;
                    TextView compIdView = (TextView) ViewFinder.find(complaintView, R.id.tvCompID);
                    if (compIdView != null) {
                        complaintMissingId = R.id.tvDate;
                        SmartTextView complaintDateView = (SmartTextView) ViewFinder.find(complaintView, R.id.tvDate);
                        if (complaintDateView != null) {
                            complaintMissingId = R.id.tvDescription;
                            SmartTextView descriptionView = (SmartTextView) ViewFinder.find(complaintView, R.id.tvDescription);
                            if (descriptionView != null) {
                                complaintMissingId = R.id.tvReply;
                                if (((TextView) ViewFinder.find(complaintView, R.id.tvReply)) != null) {
                                    complaintMissingId = R.id.tvStatus;
                                    TextView complaintStatusView = (TextView) ViewFinder.find(complaintView, R.id.tvStatus);
                                    if (complaintStatusView != null) {
                                        return new ComplaintViewHolder(this, new ComplaintBinding((RelativeLayout) complaintView, comTypeView, compIdView, complaintDateView, descriptionView, complaintStatusView, 7));
                                    }
                                }
                            }
                        }
                    }
                }
                String complaintResourceName = complaintView.getResources().getResourceName(complaintMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(complaintResourceName));
            case 2:
                View ledgerView = LayoutInflater.from(this.context).inflate(R.layout.adapter_ledger, parent, false);
                // The root must be a LinearLayout; the binding receives it twice, once as root and
                // once in the following argument.
                LinearLayout ledgerLayout = (LinearLayout) ledgerView;
                int ledgerMissingId = R.id.tvBalance;
                TextView balanceView = (TextView) ViewFinder.find(ledgerView, R.id.tvBalance);
                if (balanceView != null) {
                    ledgerMissingId = R.id.tvCredit;
                    TextView creditView = (TextView) ViewFinder.find(ledgerView, R.id.tvCredit);
                    if (creditView != null) {
                        ledgerMissingId = R.id.tvDate;
                        TextView ledgerDateView = (TextView) ViewFinder.find(ledgerView, R.id.tvDate);
                        if (ledgerDateView != null) {
                            ledgerMissingId = R.id.tvDebit;
                            TextView debitView = (TextView) ViewFinder.find(ledgerView, R.id.tvDebit);
                            if (debitView != null) {
                                ledgerMissingId = R.id.tvParticulars;
                                TextView particularsView = (TextView) ViewFinder.find(ledgerView, R.id.tvParticulars);
                                if (particularsView != null) {
                                    // Reached only when all five ledger views exist; otherwise the
                                    // chain falls through with ledgerMissingId naming the first
                                    // absent one.
                                    return new MatrixHolder(this, new CustomerDialogBinding(ledgerLayout, ledgerLayout, balanceView, creditView, ledgerDateView, debitView, particularsView));
                                }
                            }
                        }
                    }
                }
                String ledgerResourceName = ledgerView.getResources().getResourceName(ledgerMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(ledgerResourceName));
            case 3:
                // Mode 3 needs only txtString; the root and text view go into a DialogAction,
                // which StringViewHolder exposes as action and onBindViewHolder reads back.
                View stringView = LayoutInflater.from(this.context).inflate(R.layout.adapter_string_view, parent, false);
                LinearLayout stringLayout = (LinearLayout) stringView;
                TextView stringText = (TextView) ViewFinder.find(stringView, R.id.txtString);
                if (stringText != null) {
                    return new StringViewHolder(new DialogAction(18, stringLayout, stringText));
                }
                // Only one view is checked in this branch, so the message always names txtString.
                String stringResourceName = stringView.getResources().getResourceName(R.id.txtString);
                throw new NullPointerException("Missing required view with ID: ".concat(stringResourceName));
            case 4:
                // Seven views are looked up and all are kept; the root must be a RelativeLayout
                // for the cast when the binding is built.
                View topupListView = LayoutInflater.from(this.context).inflate(R.layout.adapter_topup_list, parent, false);
                int topupListMissingId = R.id.tvFirmName;
                TextView firmNameView = (TextView) ViewFinder.find(topupListView, R.id.tvFirmName);
                if (firmNameView != null) {
                    topupListMissingId = R.id.tvMemCode;
                    TextView memCodeView = (TextView) ViewFinder.find(topupListView, R.id.tvMemCode);
                    if (memCodeView != null) {
                        topupListMissingId = R.id.tvOrdAmt;
                        SmartTextView ordAmtView = (SmartTextView) ViewFinder.find(topupListView, R.id.tvOrdAmt);
                        if (ordAmtView != null) {
                            topupListMissingId = R.id.tvOrdDate;
                            SmartTextView ordDateView = (SmartTextView) ViewFinder.find(topupListView, R.id.tvOrdDate);
                            if (ordDateView != null) {
                                topupListMissingId = R.id.tvPaymentMode;
                                SmartTextView paymentModeView = (SmartTextView) ViewFinder.find(topupListView, R.id.tvPaymentMode);
                                if (paymentModeView != null) {
                                    topupListMissingId = R.id.tvTopupAmt;
                                    SmartTextView topupAmtView = (SmartTextView) ViewFinder.find(topupListView, R.id.tvTopupAmt);
                                    if (topupAmtView != null) {
                                        topupListMissingId = R.id.tvTopupDate;
                                        SmartTextView topupDateView = (SmartTextView) ViewFinder.find(topupListView, R.id.tvTopupDate);
                                        if (topupDateView != null) {
                                            // Reached only when every lookup succeeded; the
                                            // binding keeps the views in the order they were
                                            // checked.
                                            return new PermissionButtonClickListener(this, new app.binding.TopupListBinding((RelativeLayout) topupListView, firmNameView, memCodeView, ordAmtView, ordDateView, paymentModeView, topupAmtView, topupDateView));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String topupListResourceName = topupListView.getResources().getResourceName(topupListMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(topupListResourceName));
            // Every mode outside 0 to 4 builds the top-up record card. The root must be a
            // CardView, and viewAccentStrip must exist but is not kept.
            default:
                View topupRecView = LayoutInflater.from(this.context).inflate(R.layout.adapter_topup_rec, parent, false);
                CardView topupCard = (CardView) topupRecView;
                int topupRecMissingId = R.id.tvOrdAmount;
                TextView recOrdAmountView = (TextView) ViewFinder.find(topupRecView, R.id.tvOrdAmount);
                if (recOrdAmountView != null) {
                    topupRecMissingId = R.id.tvOrdDate;
                    TextView recOrdDateView = (TextView) ViewFinder.find(topupRecView, R.id.tvOrdDate);
                    if (recOrdDateView != null) {
                        topupRecMissingId = R.id.tvPayMode;
                        TextView payModeView = (TextView) ViewFinder.find(topupRecView, R.id.tvPayMode);
                        if (payModeView != null) {
                            topupRecMissingId = R.id.tvPayer;
                            TextView payerView = (TextView) ViewFinder.find(topupRecView, R.id.tvPayer);
                            if (payerView != null) {
                                topupRecMissingId = R.id.tvRemarks;
                                TextView remarksView = (TextView) ViewFinder.find(topupRecView, R.id.tvRemarks);
                                if (remarksView != null) {
                                    topupRecMissingId = R.id.tvStatus;
                                    TextView recStatusView = (TextView) ViewFinder.find(topupRecView, R.id.tvStatus);
                                    if (recStatusView != null) {
                                        topupRecMissingId = R.id.tvTopupAmount;
                                        TextView topupAmountView = (TextView) ViewFinder.find(topupRecView, R.id.tvTopupAmount);
                                        if (topupAmountView != null) {
                                            topupRecMissingId = R.id.tvTopupBy;
                                            TextView topupByView = (TextView) ViewFinder.find(topupRecView, R.id.tvTopupBy);
                                            if (topupByView != null) {
                                                topupRecMissingId = R.id.tvTopupDate;
                                                TextView recTopupDateView = (TextView) ViewFinder.find(topupRecView, R.id.tvTopupDate);
                                                if (recTopupDateView != null) {
                                                    topupRecMissingId = R.id.tvWalletName;
                                                    TextView walletNameView = (TextView) ViewFinder.find(topupRecView, R.id.tvWalletName);
                                                    if (walletNameView != null) {
                                                        topupRecMissingId = R.id.viewAccentStrip;
                                                        if (ViewFinder.find(topupRecView, R.id.viewAccentStrip) != null) {
                                                            // Reached only when every lookup succeeded,
                                                            // including the accent strip, which is checked last
                                                            // and dropped.
                                                            return new PermissionResultCallback(this, new OtpDialogBinding(topupCard, recOrdAmountView, recOrdDateView, payModeView, payerView, remarksView, recStatusView, topupAmountView, topupByView, recTopupDateView, walletNameView));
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
                // As in the other branches, the message names the first view found missing. For a
                // layout lacking both tvPayer and tvRemarks, it names tvPayer, the earlier lookup.
                String topupRecResourceName = topupRecView.getResources().getResourceName(topupRecMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(topupRecResourceName));
        }
    }
}

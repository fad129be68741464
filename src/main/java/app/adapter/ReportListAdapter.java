/*
 * One adapter serves three list kinds, fixed by which constructor ran: menu tiles built from
 * HomeItemModel, DMR report cards and NPP report cards. Every overridden method switches on mode.
 * Mode 0 pairs a PulseHolder with a MiniStatementBinding, while modes 1 and 2 pair a
 * CardViewHolder with an ExpandedFormBinding built from the same set of view ids in two different
 * layouts. Binding fills texts, colors the status, tags views by position and wires click
 * handlers. For menu items with several icons it posts a TintPulseTask on the holder's Handler,
 * which onViewRecycled removes. The context, the highlightRows flag and the mode are shared by all
 * rows and never change after construction.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.elnolio.R;
import com.elnolio.activity.ParentActivity;
import com.elnolio.customViews.SmartTextView;

import app.base.Callback;
import app.binding.ExpandedFormBinding;
import app.callbacks.ClickFunction;
import app.callbacks.RowFunction;
import app.database.ConfirmAction;
import app.dispatch3.MiniStatementBinding;
import merchant.dmr.bene.CardViewHolder;
import merchant.dmr.bene.ClickDispatcher;
import app.dmr.model.DmrReportItem;
import app.functions.ItemCallback;
import app.handlers.ActionHandler;
import app.menu.click.ClickListenerWrapper;
import app.home.HomeItemModel;
import app.npp.model.NppReportItem;
import app.recycler.BaseAdapter;
import app.recycler.BaseViewHolder;
import app.session.UserRole;
import app.session.SessionPrefs;
import app.ui.ClickBinder;
import app.util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReportListAdapter extends BaseAdapter {

    /**
     * Typed as AppCompatActivity, but only the mode 0 constructor guarantees a ParentActivity.
     * That is why the casts to ParentActivity appear only in mode 0 code.
     */
    public final AppCompatActivity context;
    /**
     * Raw list whose element type depends on mode: HomeItemModel for 0, DmrReportItem for 1,
     * NppReportItem for 2. Binding casts to that type.
     */
    public ArrayList reportList;
    /**
     * Has a different effect per mode. In mode 0 true makes each row's container transparent. In
     * modes 1 and 2 true shows the second button and binds it, while false hides it.
     */
    public final boolean highlightRows;
    /**
     * Each constructor stores its own callback type here under the common Callback type.
     */
    public final Callback listener;
    // 0 = menu items, 1 = DMR report rows, 2 = NPP report rows
    public final int mode;

    /**
     * Mode 0 constructor; unlike the other two it does not check the list, so a null list first
     * fails when getItemCount calls size().
     */
    public ReportListAdapter(ParentActivity context, ArrayList<HomeItemModel> homeItemModels, boolean highlightRows, ItemCallback listener) {
        this.mode = 0;
        this.context = context;
        this.reportList = homeItemModels;
        this.highlightRows = highlightRows;
        this.listener = listener;
    }

    /**
     * Mode 1 constructor for DMR report rows; a null list throws here.
     */
    public ReportListAdapter(AppCompatActivity context, ArrayList<DmrReportItem> reportList, boolean highlightRows, ClickFunction listener) {
        this.mode = 1;
        Intrinsics.checkNotNullParameter(reportList, "reportList");
        this.context = context;
        this.reportList = reportList;
        this.highlightRows = highlightRows;
        this.listener = listener;
    }

    /**
     * Mode 2 constructor for NPP report rows, with the same null check.
     */
    public ReportListAdapter(AppCompatActivity context, ArrayList<NppReportItem> reportList, boolean highlightRows, RowFunction listener) {
        this.mode = 2;
        Intrinsics.checkNotNullParameter(reportList, "reportList");
        this.context = context;
        this.reportList = reportList;
        this.highlightRows = highlightRows;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // Every branch returns the list size, so the row count is always the number of stored
        // items whatever the mode.
        switch (mode) {
            case 0:
                return reportList.size();
            case 1:
                return reportList.size();
            default:
                return reportList.size();
        }
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int i) {
        switch (mode) {
            case 0:
                // Safe because onCreateViewHolder in mode 0 only returns PulseHolder.
                PulseHolder holder = (PulseHolder) viewHolder;
                Object model = reportList.get(i);
                // A null element in the list throws here rather than reaching the views.
                Intrinsics.checkNotNullExpressionValue(model, "get(...)");
                HomeItemModel item = (HomeItemModel) model;
                TextView titleView = (TextView) holder.binding.titleView;
                ImageView imgIcon = (ImageView) holder.binding.iconView;
                titleView.setText(item.title);
                Integer[] iconIds = item.iconIds;
                boolean tintEnabled = item.tintEnabled;
                ReportListAdapter adapter = holder.adapter;
                ParentActivity parentActivity = (ParentActivity) adapter.context;
                // Single-icon items use iconIds[0], so an empty array throws
                // ArrayIndexOutOfBoundsException here. Only multi-icon items get the timed task.
                if (iconIds.length <= 1) {
                    imgIcon.setImageResource(iconIds[0].intValue());
                    // Tint alternates by position: rows 0, 2, 4 use colorPrimaryApp and rows 1, 3,
                    // 5 use colorAccentApp.
                    imgIcon.setImageTintList(i % 2 == 0 ? ContextCompat.getColorStateList(parentActivity, R.color.colorPrimaryApp)
                            : ContextCompat.getColorStateList(parentActivity, R.color.colorAccentApp));
                } else {
                    // The icon index lives in the holder, so a rebound holder starts from whatever
                    // index it last reached. The task is kept on the holder so onViewRecycled can
                    // remove it, and its first run comes 2000 ms after binding.
                    imgIcon.setImageResource(iconIds[holder.imageIndex].intValue());
                    TintPulseTask pulseTask = new TintPulseTask(holder, iconIds, tintEnabled, i, adapter);
                    holder.pulseTask = pulseTask;
                    holder.handler.postDelayed(pulseTask, 2000L);
                }
                View itemView = holder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                // The click listener is replaced on every bind, so it always carries the item now
                // shown and this adapter.
                itemView.setOnClickListener(new ClickListenerWrapper(1, new ConfirmAction(9, item, this)));
                // highlightRows is fixed per adapter, so every row takes the same path and no
                // recycled row needs its background reset.
                if (!this.highlightRows) {
                    return;
                }
                ((LinearLayout) holder.binding.container).setBackgroundColor(((ParentActivity) context).getColor(R.color.transparent));
                return;
            case 1:
                // Safe because onCreateViewHolder in mode 1 only returns CardViewHolder.
                CardViewHolder leaveViewHolder = (CardViewHolder) viewHolder;
                // The item is read through the holder's getItemPosition() rather than the i
                // argument. getPosition() supplies the value used for view tags and the second
                // button.
                Object itemModel = reportList.get(leaveViewHolder.getItemPosition());
                Intrinsics.checkNotNullExpressionValue(itemModel, "get(...)");
                DmrReportItem item2 = (DmrReportItem) itemModel;
                int position = leaveViewHolder.getPosition();
                ReportListAdapter adapter2 = leaveViewHolder.adapter;
                ExpandedFormBinding binding = leaveViewHolder.binding;
                TextView fieldEight = (TextView) binding.fieldEight;
                View ltDetailStatus = binding.layoutOne;
                View btnRefund = binding.secondButton;
                // Each label view and value view is passed to setIdTag with the label_ or value_
                // prefix and the same position. The status view gets status_.
                JsonUtils.setIdTag("label_", position, fieldEight);
                TextView txtSpTrnId = (TextView) binding.fieldSeven;
                JsonUtils.setIdTag("value_", position, txtSpTrnId);
                TextView fieldFive = (TextView) binding.fieldFive;
                JsonUtils.setIdTag("label_", position, fieldFive);
                TextView fieldFour = (TextView) binding.fieldFour;
                JsonUtils.setIdTag("value_", position, fieldFour);
                View detailText = binding.detailText;
                JsonUtils.setIdTag("label_", position, detailText);
                TextView subtitleText = binding.subtitleText;
                JsonUtils.setIdTag("value_", position, subtitleText);
                JsonUtils.setIdTag("label_", position, (TextView) binding.fieldOne);
                TextView titleText = binding.titleText;
                JsonUtils.setIdTag("value_", position, titleText);
                TextView crptxtNo = (TextView) binding.fieldSix;
                JsonUtils.setIdTag("status_", position, crptxtNo);
                // The status string is both the text shown and the key later passed to statusColor
                // for the badge tint.
                String status = item2.status;
                crptxtNo.setText(status);
                String primaryValue = item2.primaryValue;
                // An empty primaryValue falls back to fallbackValue: "" shows fallbackValue, "T1"
                // shows "T1". A null primaryValue throws on length().
                txtSpTrnId.setText(primaryValue.length() == 0 ? item2.fallbackValue : primaryValue);
                ((SmartTextView) binding.layoutFour).setText(item2.layoutFourValue);
                ((SmartTextView) binding.layoutFive).setText(item2.layoutFiveValue);
                SmartTextView fieldNine = (SmartTextView) binding.fieldNine;
                Context context2 = adapter2.context;
                // The amount is shown after the app_rupees string, e.g. an amount of 250 shows
                // that string followed by 250.
                fieldNine.setText(context2.getString(R.string.app_rupees) + item2.amount);
                fieldFour.setText(item2.fieldFourValue);
                fieldFive.setText(item2.fieldFiveValue);
                RowText.set(detailText, item2.detail);
                subtitleText.setText(item2.subtitle);
                titleText.setText(item2.titleValue);
                SmartTextView crptxtSpId = (SmartTextView) binding.layoutSix;
                String secondaryValue = item2.secondaryValue;
                // Same empty-string fallback rule as the primary value, using secondaryFallback.
                crptxtSpId.setText(secondaryValue.length() == 0 ? item2.secondaryFallback : secondaryValue);
                RowText.set(binding.layoutThree, item2.layoutThreeValue);
                // This amount gets the same app_rupees prefix as fieldNine above.
                RowText.set(binding.layoutTwo, context2.getString(R.string.app_rupees) + item2.layoutTwoAmount);
                // For the RETAILER role, layoutOne is hidden and fieldTwo and fieldThree are left
                // unfilled. Every other role fills them and shows the layout. Visibility is set on
                // both paths, so a recycled card never keeps the previous row's state.
                if (SessionPrefs.instance.getUserRole2() == UserRole.RETAILER) {
                    ltDetailStatus.setVisibility(View.GONE);
                } else {
                    RowText.set(binding.fieldTwo, item2.fieldTwoValue);
                    ((TextView) binding.fieldThree).setText(item2.fieldThreeValue);
                    ltDetailStatus.setVisibility(View.VISIBLE);
                }
                // A single state set of new int[0] matches every view state, so the badge gets one
                // tint color whatever its state.
                crptxtNo.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.statusColor(context2, status)}));
                // The first button's handler is built with the holder, the adapter and this item,
                // and is rebound on each bind.
                ClickBinder.bindClick(binding.firstButton, new ActionHandler(leaveViewHolder, adapter2, item2, 6));
                // Both branches set visibility, so a recycled card never keeps the second button
                // from an earlier row. When shown, its handler gets the position along with the
                // item.
                if (adapter2.highlightRows) {
                    btnRefund.setVisibility(View.VISIBLE);
                    ClickBinder.bindClick(btnRefund, new ClickDispatcher(adapter2, item2, position, 0));
                } else {
                    btnRefund.setVisibility(View.GONE);
                }
                return;
            // Covers mode 2, the only other value any constructor assigns. It repeats the mode 1
            // binding with NppReportItem fields and its own handler arguments.
            default:
                CardViewHolder npptPendingReport = (CardViewHolder) viewHolder;
                // As in mode 1, the row comes from getItemPosition() and getPosition() feeds tags
                // and the second button.
                Object itemModel2 = reportList.get(npptPendingReport.getItemPosition());
                Intrinsics.checkNotNullExpressionValue(itemModel2, "get(...)");
                NppReportItem item3 = (NppReportItem) itemModel2;
                int position2 = npptPendingReport.getPosition();
                ReportListAdapter adapter3 = npptPendingReport.adapter;
                ExpandedFormBinding binding2 = npptPendingReport.binding;
                TextView fieldEight2 = (TextView) binding2.fieldEight;
                View ltDetailStatus2 = binding2.layoutOne;
                View btnRefund2 = binding2.secondButton;
                JsonUtils.setIdTag("label_", position2, fieldEight2);
                TextView txtSpTrnId2 = (TextView) binding2.fieldSeven;
                JsonUtils.setIdTag("value_", position2, txtSpTrnId2);
                TextView fieldFive2 = (TextView) binding2.fieldFive;
                JsonUtils.setIdTag("label_", position2, fieldFive2);
                TextView fieldFour2 = (TextView) binding2.fieldFour;
                JsonUtils.setIdTag("value_", position2, fieldFour2);
                View detailText2 = binding2.detailText;
                JsonUtils.setIdTag("label_", position2, detailText2);
                TextView subtitleText2 = binding2.subtitleText;
                JsonUtils.setIdTag("value_", position2, subtitleText2);
                JsonUtils.setIdTag("label_", position2, (TextView) binding2.fieldOne);
                TextView titleText2 = binding2.titleText;
                JsonUtils.setIdTag("value_", position2, titleText2);
                TextView crptxtNo2 = (TextView) binding2.fieldSix;
                JsonUtils.setIdTag("status_", position2, crptxtNo2);
                String status2 = item3.status;
                crptxtNo2.setText(status2);
                String primaryValue2 = item3.primaryValue;
                // Empty primaryValue falls back to fallbackValue, exactly as for DMR rows.
                txtSpTrnId2.setText(primaryValue2.length() == 0 ? item3.fallbackValue : primaryValue2);
                ((SmartTextView) binding2.layoutFour).setText(item3.layoutFourValue);
                ((SmartTextView) binding2.layoutFive).setText(item3.layoutFiveValue);
                SmartTextView fieldNine2 = (SmartTextView) binding2.fieldNine;
                Context context3 = adapter3.context;
                fieldNine2.setText(context3.getString(R.string.app_rupees) + item3.amount);
                fieldFour2.setText(item3.fieldFourValue);
                fieldFive2.setText(item3.fieldFiveValue);
                RowText.set(detailText2, item3.detail);
                subtitleText2.setText(item3.subtitle);
                titleText2.setText(item3.titleValue);
                SmartTextView crptxtSpId2 = (SmartTextView) binding2.layoutSix;
                String secondaryValue2 = item3.secondaryValue;
                // Empty secondaryValue falls back to secondaryFallback.
                crptxtSpId2.setText(secondaryValue2.length() == 0 ? item3.secondaryFallback : secondaryValue2);
                RowText.set(binding2.layoutThree, item3.layoutThreeValue);
                RowText.set(binding2.layoutTwo, context3.getString(R.string.app_rupees) + item3.layoutTwoAmount);
                // The RETAILER role hides layoutOne here too; other roles fill fieldTwo and
                // fieldThree and show it.
                if (SessionPrefs.instance.getUserRole2() == UserRole.RETAILER) {
                    ltDetailStatus2.setVisibility(View.GONE);
                } else {
                    RowText.set(binding2.fieldTwo, item3.fieldTwoValue);
                    ((TextView) binding2.fieldThree).setText(item3.fieldThreeValue);
                    ltDetailStatus2.setVisibility(View.VISIBLE);
                }
                // One color for all states, looked up from this row's status.
                crptxtNo2.setBackgroundTintList(new ColorStateList(new int[][]{new int[0]}, new int[]{ClickBinder.statusColor(context3, status2)}));
                // Built like the DMR first-button handler, but with a different final argument.
                ClickBinder.bindClick(binding2.firstButton, new ActionHandler(npptPendingReport, adapter3, item3, 8));
                if (adapter3.highlightRows) {
                    btnRefund2.setVisibility(View.VISIBLE);
                    // Gets a different final argument than the DMR branch, so the dispatcher can
                    // tell NPP rows from DMR rows.
                    ClickBinder.bindClick(btnRefund2, new ClickDispatcher(adapter3, item3, position2, 1));
                } else {
                    btnRefund2.setVisibility(View.GONE);
                }
                return;
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Each mode inflates its own layout and fails with a NullPointerException naming the first
        // required child id it cannot find.
        switch (mode) {
            case 0:
                // attachToRoot is false, so the parent only supplies layout parameters.
                View viewInflate0 = LayoutInflater.from((ParentActivity) context).inflate(R.layout.adapter_menu_view, viewGroup, false);
                // i0 ends as R.id.imgIcon if the icon is missing and as R.id.txtMenu if the text
                // view is missing, which names the right view in the exception.
                int i0 = R.id.imgIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate0, R.id.imgIcon);
                if (imageView != null) {
                    LinearLayout linearLayout0 = (LinearLayout) viewInflate0;
                    TextView textView0 = (TextView) ViewBindings.findChildViewById(viewInflate0, R.id.txtMenu);
                    if (textView0 != null) {
                        // The root LinearLayout fills two of the binding's constructor slots, next
                        // to the icon and text views.
                        return new PulseHolder(this, new MiniStatementBinding(linearLayout0, imageView, linearLayout0, textView0));
                    }
                    i0 = R.id.txtMenu;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate0.getResources().getResourceName(i0)));
            case 1:
                // The DMR card layout; its root must be a CardView for the binding built below.
                View viewInflate = LayoutInflater.from(context).inflate(R.layout.adapter_dmrcmn_report, viewGroup, false);
                // i always holds the id of the lookup in progress and moves forward only after a
                // success. If tvAmount is missing, i is R.id.tvAmount when the chain falls
                // through, and the message names it.
                int i = R.id.btnDownload;
                Button button = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnDownload);
                if (button != null) {
                    i = R.id.btnRefund;
                    Button button2 = (Button) ViewBindings.findChildViewById(viewInflate, R.id.btnRefund);
                    if (button2 != null) {
                        i = R.id.ivCopyAccount;
                        // ivCopyAccount must exist but is not kept; it is not passed to the
                        // binding.
                        if (((ImageView) ViewBindings.findChildViewById(viewInflate, R.id.ivCopyAccount)) != null) {
                            i = R.id.rtDetails;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.rtDetails);
                            if (linearLayout != null) {
                                i = R.id.tvAccountNumber;
                                TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAccountNumber);
                                if (textView != null) {
                                    i = R.id.tvAmount;
                                    SmartTextView smartTextView = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAmount);
                                    if (smartTextView != null) {
                                        i = R.id.tvBeneNo;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvBeneNo);
                                        if (textView2 != null) {
                                            i = R.id.tvBeneficiaryName;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvBeneficiaryName);
                                            if (textView3 != null) {
                                                i = R.id.tvFees;
                                                SmartTextView smartTextView2 = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvFees);
                                                if (smartTextView2 != null) {
                                                    i = R.id.tvLblAcNo;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvLblAcNo);
                                                    if (textView4 != null) {
                                                        i = R.id.tvRemarks;
                                                        SmartTextView smartTextView3 = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvRemarks);
                                                        if (smartTextView3 != null) {
                                                            i = R.id.tvRtCode;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvRtCode);
                                                            if (textView5 != null) {
                                                                i = R.id.tvRtName;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvRtName);
                                                                if (textView6 != null) {
                                                                    i = R.id.tvSenderMob;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSenderMob);
                                                                    if (textView7 != null) {
                                                                        i = R.id.tvSenderName;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvSenderName);
                                                                        if (textView8 != null) {
                                                                            i = R.id.tvStatus;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatus);
                                                                            if (textView9 != null) {
                                                                                i = R.id.tvStatusMsg;
                                                                                SmartTextView smartTextView4 = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvStatusMsg);
                                                                                if (smartTextView4 != null) {
                                                                                    i = R.id.tvTrnDate;
                                                                                    SmartTextView smartTextView5 = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTrnDate);
                                                                                    if (smartTextView5 != null) {
                                                                                        i = R.id.tvTrnID;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTrnID);
                                                                                        if (textView10 != null) {
                                                                                            i = R.id.tvTrnNoLbl;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tvTrnNoLbl);
                                                                                            if (textView11 != null) {
                                                                                                i = R.id.tvUTR;
                                                                                                SmartTextView smartTextView6 = (SmartTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvUTR);
                                                                                                if (smartTextView6 != null) {
                                                                                                    // The binding receives the CardView root followed by
                                                                                                    // every found view except ivCopyAccount, in lookup
                                                                                                    // order. Bind code reads them back through the
                                                                                                    // binding's own field names.
                                                                                                    return new CardViewHolder(this, new ExpandedFormBinding((CardView) viewInflate, button, button2, linearLayout, textView, smartTextView, textView2, textView3, smartTextView2, textView4, smartTextView3, textView5, textView6, textView7, textView8, textView9, smartTextView4, smartTextView5, textView10, textView11, smartTextView6));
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
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the id in i into
                // its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
            default:
                // The NPP layout is checked for the same ids in the same order as the DMR layout,
                // so both build an identical binding shape.
                View viewInflate2 = LayoutInflater.from(context).inflate(R.layout.adapter_npp_report, viewGroup, false);
                // i4 plays the same role as i in the DMR branch, so the message names the first
                // missing view.
                int i4 = R.id.btnDownload;
                Button button3 = (Button) ViewBindings.findChildViewById(viewInflate2, R.id.btnDownload);
                if (button3 != null) {
                    i4 = R.id.btnRefund;
                    Button button4 = (Button) ViewBindings.findChildViewById(viewInflate2, R.id.btnRefund);
                    if (button4 != null) {
                        i4 = R.id.ivCopyAccount;
                        // Checked for presence only, as in the DMR branch.
                        if (((ImageView) ViewBindings.findChildViewById(viewInflate2, R.id.ivCopyAccount)) != null) {
                            i4 = R.id.rtDetails;
                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(viewInflate2, R.id.rtDetails);
                            if (linearLayout2 != null) {
                                i4 = R.id.tvAccountNumber;
                                TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvAccountNumber);
                                if (textView12 != null) {
                                    i4 = R.id.tvAmount;
                                    SmartTextView smartTextView7 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvAmount);
                                    if (smartTextView7 != null) {
                                        i4 = R.id.tvBeneNo;
                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvBeneNo);
                                        if (textView13 != null) {
                                            i4 = R.id.tvBeneficiaryName;
                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvBeneficiaryName);
                                            if (textView14 != null) {
                                                i4 = R.id.tvFees;
                                                SmartTextView smartTextView8 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvFees);
                                                if (smartTextView8 != null) {
                                                    i4 = R.id.tvLblAcNo;
                                                    TextView textView15 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvLblAcNo);
                                                    if (textView15 != null) {
                                                        i4 = R.id.tvRemarks;
                                                        SmartTextView smartTextView9 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvRemarks);
                                                        if (smartTextView9 != null) {
                                                            i4 = R.id.tvRtCode;
                                                            TextView textView16 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvRtCode);
                                                            if (textView16 != null) {
                                                                i4 = R.id.tvRtName;
                                                                TextView textView17 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvRtName);
                                                                if (textView17 != null) {
                                                                    i4 = R.id.tvSenderMob;
                                                                    TextView textView18 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvSenderMob);
                                                                    if (textView18 != null) {
                                                                        i4 = R.id.tvSenderName;
                                                                        TextView textView19 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvSenderName);
                                                                        if (textView19 != null) {
                                                                            i4 = R.id.tvStatus;
                                                                            TextView textView20 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvStatus);
                                                                            if (textView20 != null) {
                                                                                i4 = R.id.tvStatusMsg;
                                                                                SmartTextView smartTextView10 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvStatusMsg);
                                                                                if (smartTextView10 != null) {
                                                                                    i4 = R.id.tvTrnDate;
                                                                                    SmartTextView smartTextView11 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvTrnDate);
                                                                                    if (smartTextView11 != null) {
                                                                                        i4 = R.id.tvTrnID;
                                                                                        TextView textView21 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvTrnID);
                                                                                        if (textView21 != null) {
                                                                                            i4 = R.id.tvTrnNoLbl;
                                                                                            TextView textView22 = (TextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvTrnNoLbl);
                                                                                            if (textView22 != null) {
                                                                                                i4 = R.id.tvUTR;
                                                                                                SmartTextView smartTextView12 = (SmartTextView) ViewBindings.findChildViewById(viewInflate2, R.id.tvUTR);
                                                                                                if (smartTextView12 != null) {
                                                                                                    // Same argument order as the DMR binding, so the
                                                                                                    // bind code's field reads work for both layouts.
                                                                                                    return new CardViewHolder(this, new ExpandedFormBinding((CardView) viewInflate2, button3, button4, linearLayout2, textView12, smartTextView7, textView13, textView14, smartTextView8, textView15, smartTextView9, textView16, textView17, textView18, textView19, textView20, smartTextView10, smartTextView11, textView21, textView22, smartTextView12));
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
                                }
                            }
                        }
                    }
                }
                // Names the id in i4, the first lookup that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate2.getResources().getResourceName(i4)));
        }
    }

    @Override
    public void onViewRecycled(BaseViewHolder baseViewHolder) {
        switch (mode) {
            case 0:
                PulseHolder pulseHolder = (PulseHolder) baseViewHolder;
                // Throws if the recycled holder is null.
                Intrinsics.checkNotNullParameter(pulseHolder, "holder");
                TintPulseTask pulseTask = pulseHolder.pulseTask;
                if (pulseTask != null) {
                    // Removing the pending task stops a stale icon and tint loop from running on a
                    // holder about to show another item. The next bind replaces the stored task
                    // anyway.
                    pulseHolder.handler.removeCallbacks(pulseTask);
                }
                return;
            default:
                return;
        }
    }
}

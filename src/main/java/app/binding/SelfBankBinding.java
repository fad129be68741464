package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_all_menu (the all-services screen). AllMenuHandler toggles the sections through the second
 * names: menu = banking, recent = utility, favourite = recharge, search = support.
 */
public final class SelfBankBinding {
    public final NestedScrollView root;
    public final ImageView ivBankingArrow, ivRechargeArrow, ivSupportArrow, ivUtilityArrow;
    public final ImageView menuToggle, recentToggle, favouriteToggle, searchToggle;
    public final LinearLayout llBanking;
    public final RecyclerView rvBankingMenus, rvRechargeMenus, rvSupport, rvUtilityMenus;
    public final RecyclerView menuRecycler, recentList, favouriteList, searchList;
    public final TextView tvEmptyBanking, tvEmptyRecharge, tvEmptySupport, tvEmptyUtility, tvLblRechargeBill, tvLblUtility;

    public SelfBankBinding(NestedScrollView root, ImageView ivBankingArrow, ImageView ivRechargeArrow,
                           ImageView ivSupportArrow, ImageView ivUtilityArrow, LinearLayout llBanking,
                           RecyclerView rvBankingMenus, RecyclerView rvRechargeMenus, RecyclerView rvSupport,
                           RecyclerView rvUtilityMenus, TextView tvEmptyBanking, TextView tvEmptyRecharge,
                           TextView tvEmptySupport, TextView tvEmptyUtility, TextView tvLblRechargeBill,
                           TextView tvLblUtility) {
        this.root = root;
        this.ivBankingArrow = this.menuToggle = ivBankingArrow;
        this.ivRechargeArrow = this.favouriteToggle = ivRechargeArrow;
        this.ivSupportArrow = this.searchToggle = ivSupportArrow;
        this.ivUtilityArrow = this.recentToggle = ivUtilityArrow;
        this.llBanking = llBanking;
        this.rvBankingMenus = this.menuRecycler = rvBankingMenus;
        this.rvRechargeMenus = this.favouriteList = rvRechargeMenus;
        this.rvSupport = this.searchList = rvSupport;
        this.rvUtilityMenus = this.recentList = rvUtilityMenus;
        this.tvEmptyBanking = tvEmptyBanking;
        this.tvEmptyRecharge = tvEmptyRecharge;
        this.tvEmptySupport = tvEmptySupport;
        this.tvEmptyUtility = tvEmptyUtility;
        this.tvLblRechargeBill = tvLblRechargeBill;
        this.tvLblUtility = tvLblUtility;
    }

    // --- Row layouts that share this binding name (ReportAdapter, ReportAdapter3) ---
    /** Root of a row layout (adapter_cmn_rep_view / adapter_self_bank). */
    public android.view.ViewGroup rowRoot;
    /** adapter_cmn_rep_view: the transaction report row. */
    public android.view.View complaintButton, downloadButton, detailsLayout, amountText, dateText, discountText,
            rtNameView, oprIdText, firstInfoView, secondInfoView, titleView, statusView, rtCodeText;
    public ImageView operatorImage;
    public TextView trnNoView;
    /** adapter_self_bank: one bank account of the member. */
    public androidx.cardview.widget.CardView cardView;
    public com.elnolio.customViews.SmartTextView nameView, accountNumberView, accountTypeView, ifscView;
    public TextView bankNameView, branchView, defaultView;

    private SelfBankBinding(android.view.ViewGroup rowRoot) {
        this((androidx.core.widget.NestedScrollView) null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.rowRoot = rowRoot;
    }

    /** adapter_cmn_rep_view, views in id order. */
    public SelfBankBinding(android.widget.RelativeLayout root, android.view.View btnComplaint, android.view.View btnDownload,
                           android.view.View ivOprImg, android.view.View rtDetails, android.view.View tvAmount, android.view.View tvDate,
                           android.view.View tvDiscount, android.view.View tvMob, android.view.View tvOprID, android.view.View tvRtCode,
                           android.view.View tvRtName, android.view.View tvSerName, android.view.View tvStatus, android.view.View tvStsMsg,
                           android.view.View tvTrnNo) {
        this(root);
        complaintButton = btnComplaint;
        downloadButton = btnDownload;
        operatorImage = (ImageView) ivOprImg;
        detailsLayout = rtDetails;
        amountText = tvAmount;
        dateText = tvDate;
        discountText = tvDiscount;
        rtNameView = tvMob;
        oprIdText = tvOprID;
        firstInfoView = tvRtCode;
        secondInfoView = tvRtName;
        titleView = tvSerName;
        statusView = tvStatus;
        trnNoView = (TextView) tvStsMsg;
        rtCodeText = tvTrnNo;
    }

    /** adapter_self_bank, views in id order. */
    public SelfBankBinding(android.widget.RelativeLayout root, androidx.cardview.widget.CardView cvEdit,
                           com.elnolio.customViews.SmartTextView tvAcName, com.elnolio.customViews.SmartTextView tvAcNo,
                           com.elnolio.customViews.SmartTextView tvAcType, TextView tvBankName, TextView tvBranchName,
                           TextView tvDefault, com.elnolio.customViews.SmartTextView tvIfsc) {
        this(root);
        cardView = cvEdit;
        nameView = tvAcName;
        accountNumberView = tvAcNo;
        accountTypeView = tvAcType;
        bankNameView = tvBankName;
        branchView = tvBranchName;
        defaultView = tvDefault;
        ifscView = tvIfsc;
    }
}

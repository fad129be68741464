package app.dispatch3;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** Views of activity_home. The handlers read some of them under a second name (balanceText, newsText, ...). */
public final class HomeBinding {
    public final NestedScrollView rootView;
    public final Button btnEarning;
    public final ImageView ivBalanceMask, ivCommMask, balanceEye, commissionEye;
    public final LinearLayout llCall, llReports, llWhatsapp;
    public final RecyclerView rvFundMenus, rvMenus;
    public final TextView tvBalance, tvCommission, tvNews, tvOutstanding, balanceText, commissionText, newsText;
    public final ViewPager2 viewPager;

    public HomeBinding(NestedScrollView rootView, Button btnEarning, ImageView ivBalanceMask, ImageView ivCommMask,
                       LinearLayout llCall, LinearLayout llReports, LinearLayout llWhatsapp, RecyclerView rvFundMenus,
                       RecyclerView rvMenus, TextView tvBalance, TextView tvCommission, TextView tvNews,
                       TextView tvOutstanding, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.btnEarning = btnEarning;
        this.ivBalanceMask = this.balanceEye = ivBalanceMask;
        this.ivCommMask = this.commissionEye = ivCommMask;
        this.llCall = llCall;
        this.llReports = llReports;
        this.llWhatsapp = llWhatsapp;
        this.rvFundMenus = rvFundMenus;
        this.rvMenus = rvMenus;
        this.tvBalance = this.balanceText = tvBalance;
        this.tvCommission = this.commissionText = tvCommission;
        this.tvNews = this.newsText = tvNews;
        this.tvOutstanding = tvOutstanding;
        this.viewPager = viewPager;
    }
}

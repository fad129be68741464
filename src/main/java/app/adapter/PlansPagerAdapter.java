package app.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Pages of the recharge plans sheet: one tab per plan category, each a list of its plans
 * (ReportAdapter3 plan rows). A tapped plan goes to onPlanSelected.
 */
public final class PlansPagerAdapter extends FragmentStatePagerAdapter {
    private final ArrayList tabTitles;
    private final Object onPlanSelected;
    private final LinkedHashMap tabPages;

    public PlansPagerAdapter(FragmentManager fragmentManager, ArrayList tabTitles, Object onPlanSelected, LinkedHashMap tabPages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabTitles = tabTitles;
        this.onPlanSelected = onPlanSelected;
        this.tabPages = tabPages;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return String.valueOf(tabTitles.get(position));
    }

    @Override
    public Fragment getItem(int position) {
        PlanListFragment page = new PlanListFragment();
        Object plans = tabPages.get(tabTitles.get(position));
        page.plans = plans instanceof List ? new ArrayList<Object>((List) plans) : new ArrayList<Object>();
        page.onPlanSelected = (Function1) onPlanSelected;
        return page;
    }

    /** One page: the plans of one category. */
    public static final class PlanListFragment extends Fragment {
        ArrayList<Object> plans = new ArrayList<>();
        Function1 onPlanSelected;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            RecyclerView list = new RecyclerView(requireContext());
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            list.setAdapter(new ReportAdapter3((AppCompatActivity) requireActivity(), plans, onPlanSelected, 0));
            return list;
        }
    }
}

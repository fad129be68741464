package app.auth;

import com.elnolio.customViews.CommonSpinnerView;

import java.util.ArrayList;
import java.util.List;

import app.auth.sheet.ExpandedFormBinding;
import kotlin.jvm.internal.Intrinsics;
import models.MemberModel;

/**
 * Fills the layoutThree spinner of the owner's binding from a list of MemberModel. Both modes do
 * the same work and differ only in local names.
 */
public final class SpinnerUpdater implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final int mode;

    public final FilterReportFragment owner;

    public SpinnerUpdater(FilterReportFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object e, kotlin.coroutines.Continuation cont) {
        switch (mode) {
            case 0: {
                // Every element is cast to MemberModel, so any other element type throws
                // ClassCastException.
                Iterable members = (List) e;
                ArrayList systemDomains = new ArrayList<>();
                for (Object item : members) {
                    systemDomains.add((MemberModel) item);
                }
                ArrayList labelsArr = new ArrayList(be.m_2.h(systemDomains, 10));
                for (Object item : systemDomains) {
                    MemberModel domain = (MemberModel) item;
                    // The label is "name (detail)". For example, name "Ann" and detail "Shop" give
                    // "Ann (Shop)", and a null field prints as "null". The labels and ids lists
                    // stay aligned by index.
                    labelsArr.add(domain.firmName + " (" + domain.memberCode + ")");
                }
                ArrayList destinationArr = new ArrayList(be.m_2.h(systemDomains, 10));
                for (Object item : systemDomains) {
                    destinationArr.add(((MemberModel) item).memberCode);
                }
                ExpandedFormBinding binding = owner.getCurrentBinding();
                Intrinsics.checkNotNull(binding);
                // Fresh copies of both lists are passed, so the spinner does not share these local
                // lists.
                CommonSpinnerView.setItemsWithDefaults((CommonSpinnerView) binding.spMember, new ArrayList(labelsArr), new ArrayList(destinationArr), 4);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                Iterable members = (List) e;
                ArrayList users = new ArrayList<>();
                for (Object item : members) {
                    users.add((MemberModel) item);
                }
                ArrayList firstNamesArr = new ArrayList(be.m_2.h(users, 10));
                for (Object item : users) {
                    MemberModel it = (MemberModel) item;
                    firstNamesArr.add(it.firmName + " (" + it.memberCode + ")");
                }
                ArrayList destinationArr = new ArrayList(be.m_2.h(users, 10));
                for (Object item : users) {
                    destinationArr.add(((MemberModel) item).memberCode);
                }
                ExpandedFormBinding binding2 = owner.getCurrentBinding();
                Intrinsics.checkNotNull(binding2);
                CommonSpinnerView.setItemsWithDefaults((CommonSpinnerView) binding2.spMember, new ArrayList(firstNamesArr), new ArrayList(destinationArr), 4);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

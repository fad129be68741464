package app.auth;

import com.elnolio.customViews.CommonSpinnerView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.auth.sheet.ExpandedFormBinding;
import kotlin.jvm.internal.Intrinsics;
import models.PaymentMode;
import models.OperatorInfo;

/**
 * Mode 0 refills owner.items with OperatorInfo and shows their names and codes in layoutFour. Any
 * other mode refills owner.selectedItems with MemberItem and shows their names and ids in
 * layoutSix.
 */
public final class FilterUpdater implements kotlinx.coroutines.flow.FlowCollector<Object> {
    public final ExpandedFormBinding binding;

    public final int mode;

    public final FilterReportFragment owner;

    public FilterUpdater(final FilterReportFragment owner, final ExpandedFormBinding binding, final int mode) {
        this.mode = mode;
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final Object emit(final Object operators, final kotlin.coroutines.Continuation it) {
        switch (this.mode) {
            // The default branch is listed first, but switch order does not matter: every mode
            // except 0 lands here.
            default: {
                final Iterable iterable = (List) operators;
                final FilterReportFragment fragment = this.owner;
                // Both locals point to the same owner list, so it is cleared and refilled in
                // place. Anything else holding that list sees the new contents.
                final ArrayList selectedItems = fragment.selectedItems;
                final ArrayList items = fragment.selectedItems;
                // Clearing first means each new emission replaces the list. Without it, repeated
                // emissions would pile up duplicates.
                selectedItems.clear();
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    items.add((PaymentMode) iterator.next());
                }
                // Names and ids are built from the refilled owner list, so entry i in each belongs
                // to the same item.
                final ArrayList names = new ArrayList(be.m_2.h(items, 10));
                final Iterator iterator2 = items.iterator();
                while (iterator2.hasNext()) {
                    final PaymentMode mi = (PaymentMode) iterator2.next();
                    names.add(mi.name);
                }
                final ArrayList ids = new ArrayList(be.m_2.h(items, 10));
                final Iterator iterator3 = items.iterator();
                while (iterator3.hasNext()) {
                    final PaymentMode mi2 = (PaymentMode) iterator3.next();
                    ids.add(mi2.id);
                }
                ((CommonSpinnerView) this.binding.spTrnMode).setItems(new ArrayList(names), new ArrayList(ids), "All");
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                final Iterable iterable2 = (List) operators;
                final FilterReportFragment fragment2 = this.owner;
                // The same in-place replace applies here, this time to owner.items.
                final ArrayList services = fragment2.items;
                final ArrayList items2 = fragment2.items;
                services.clear();
                final Iterator iterator4 = iterable2.iterator();
                while (iterator4.hasNext()) {
                    items2.add((OperatorInfo) iterator4.next());
                }
                final ArrayList names2 = new ArrayList(be.m_2.h(items2, 10));
                final Iterator iterator5 = items2.iterator();
                while (iterator5.hasNext()) {
                    final OperatorInfo fd = (OperatorInfo) iterator5.next();
                    final String c = fd.serviceName;
                    Intrinsics.checkNotNull(c);
                    names2.add(c);
                }
                // Codes are collected in the same order as names2, so the spinner can pair each
                // shown name with its code.
                final ArrayList codes = new ArrayList(be.m_2.h(items2, 10));
                final Iterator iterator6 = items2.iterator();
                while (iterator6.hasNext()) {
                    final OperatorInfo fd2 = (OperatorInfo) iterator6.next();
                    final String d = fd2.serviceID;
                    Intrinsics.checkNotNull(d);
                    codes.add(d);
                }
                ((CommonSpinnerView) this.binding.spOperator).setItems(new ArrayList(names2), new ArrayList(codes), "All");
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}

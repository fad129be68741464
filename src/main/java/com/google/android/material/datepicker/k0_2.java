package com.google.android.material.datepicker;

import android.view.View;

import app.adapter.ReportAdapter3;
import kotlin.jvm.functions.Function1;

/** Plan row click of ReportAdapter3 (type 0): the adapter's callback gets the chosen plan. */
public final class k0_2 implements View.OnClickListener {
    public final ReportAdapter3 adapter;
    public final int position;
    public final int kind;

    public k0_2(ReportAdapter3 adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ((Function1) adapter.getHost()).invoke(adapter.items.get(position));
    }
}

package com.google.android.material.datepicker;

import androidx.recyclerview.widget.RecyclerView;

/** Material MaterialCalendar under its shrunk name: n0 = its month recycler (private there). */
public class s_2 {
    public RecyclerView n0;
}

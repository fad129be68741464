package com.nornenix;

/** The Aadhaar Pay report's rows, shown as the AEPS report's are; Back returns to the Aadhaar Pay search form. */
public final class NPAadharpayrptlist extends NPAepsrptlist {
    @Override
    protected Class<?> searchForm() {
        return NPAdharPayReport.class;
    }
}

package app.npp.model;

/** Row of the NPP report (see app.report.NppReportItem). */
public final class NppReportItem extends app.report.NppReportItem {
    public NppReportItem(String status, String primaryValue, String fallbackValue, String secondaryValue, String secondaryFallback, String amount, String layoutTwoAmount, String layoutThreeValue, String layoutFourValue, String layoutFiveValue, String fieldTwoValue, String fieldThreeValue, String fieldFourValue, String fieldFiveValue, String detail, String subtitle, String titleValue) {
        super(status, primaryValue, fallbackValue, secondaryValue, secondaryFallback, amount, layoutTwoAmount, layoutThreeValue, layoutFourValue, layoutFiveValue, fieldTwoValue, fieldThreeValue, fieldFourValue, fieldFiveValue, detail, subtitle, titleValue);
    }
}

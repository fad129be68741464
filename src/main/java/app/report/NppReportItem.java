package app.report;

/**
 * One transaction row of a DMR report list: status, transaction id (primary, else fallback), UTR
 * (secondary, else its fallback), amount and fees, remarks / status message / date, retailer code
 * and name, sender mobile and name, account number (detail), beneficiary name (subtitle) and number (titleValue).
 */
public class NppReportItem {
    public final String status, primaryValue, fallbackValue, secondaryValue, secondaryFallback, amount, layoutTwoAmount, layoutThreeValue, layoutFourValue, layoutFiveValue, fieldTwoValue, fieldThreeValue, fieldFourValue, fieldFiveValue, detail, subtitle, titleValue;

    public NppReportItem(String status, String primaryValue, String fallbackValue, String secondaryValue, String secondaryFallback, String amount, String layoutTwoAmount, String layoutThreeValue, String layoutFourValue, String layoutFiveValue, String fieldTwoValue, String fieldThreeValue, String fieldFourValue, String fieldFiveValue, String detail, String subtitle, String titleValue) {
        this.status = status;
        this.primaryValue = primaryValue;
        this.fallbackValue = fallbackValue;
        this.secondaryValue = secondaryValue;
        this.secondaryFallback = secondaryFallback;
        this.amount = amount;
        this.layoutTwoAmount = layoutTwoAmount;
        this.layoutThreeValue = layoutThreeValue;
        this.layoutFourValue = layoutFourValue;
        this.layoutFiveValue = layoutFiveValue;
        this.fieldTwoValue = fieldTwoValue;
        this.fieldThreeValue = fieldThreeValue;
        this.fieldFourValue = fieldFourValue;
        this.fieldFiveValue = fieldFiveValue;
        this.detail = detail;
        this.subtitle = subtitle;
        this.titleValue = titleValue;
    }
}

/*
 * Sends one of two utility-bill requests from the NPUtilityDetails screen when a button is
 * clicked. Both build a tagged body from the session id, the bill data and the latitude, longitude
 * and accuracy held in AppConfig, and pass it to details.sendRequest with a callback for the
 * reply: CreditCardCallback in mode 2 for verification, BillPaymentCallback in mode 0 for payment.
 * Each path first checks the host's verifiable or payable state and shows the allfild alert when
 * the bill data is empty. Any exception is printed and swallowed, so a failed click leaves the
 * screen as it was.
 */
package app.listeners;

import android.view.View;

import com.elnolio.R;
import com.nornenix.MainActivity;
import com.nornenix.NPUtilityDetails;

import f8.AppConfig;

/**
 * Click handler for the bill verification and bill payment actions of
 * NPUtilityDetails.
 */
public final class UtilityClickListener implements View.OnClickListener {

    /**
     * Host screen that supplies the session id and bill data, shows alerts and sends the request.
     */
    public final NPUtilityDetails details;

    // 0 = bill verification, otherwise bill payment
    public final int type;

    public UtilityClickListener(NPUtilityDetails details, int type) {
        this.details = details;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                    try {
                        if (details.isBillVerifiable()) {
                            // The alert fires only for non-null, empty billData; a null value is
                            // not stopped by this test and goes on to the request.
                            if (details.billData != null && details.billData.length() == 0) {
                                MainActivity.showAlert(R.drawable.nperror, details, details.getResources().getString(R.string.allfild));
                            } else {
                                // The response is handled by CreditCardCallback with mode 2. Bill
                                // data goes in untrimmed, unlike the
                                // payment request.
                                details.sendRequest("<REQTYPE>NPWAUBBV</REQTYPE><SID>" + details.sessionId + "</SID>" + "<DATA>" + details.billData + "</DATA><LAT>" + AppConfig.latitude + "</LAT><LONG>" + AppConfig.longitude + "</LONG>" + "<GA>" + AppConfig.accuracy + "</GA>", "NPWA_UBBillVerify", details, new CreditCardCallback(2, details));
                            }
                        }
                    } catch (Exception e) {
                        // Failures in the checks or the send are only logged, so the user sees no
                        // message.
                        e.printStackTrace();
                    }
                  break;

            default:
                    try {
                        if (details.isBillPayable()) {
                            // Unlike verification, there is no null test here, so a null billData
                            // throws and lands in the catch below.
                            if (details.billData.length() != 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append("<REQTYPE>NPWAUBP</REQTYPE><SID>");
                                stringBuilder.append(details.sessionId);
                                stringBuilder.append("</SID>");
                                stringBuilder.append("<DATA>");
                                // Trimming strips spaces at both ends, e.g. "  AB12 " is sent as
                                // "AB12"; an all-space value passes the length check above and is
                                // sent empty.
                                stringBuilder.append(details.billData.trim());
                                stringBuilder.append("</DATA><LAT>");
                                stringBuilder.append(AppConfig.latitude);
                                stringBuilder.append("</LAT><LONG>");
                                stringBuilder.append(AppConfig.longitude);
                                stringBuilder.append("</LONG>");
                                stringBuilder.append("<GA>");
                                stringBuilder.append(AppConfig.accuracy);
                                stringBuilder.append("</GA>");
                                // The reply goes to BillPaymentCallback in mode 0, and the request
                                // carries the NPWA_UBBillPayment name.
                                details.sendRequest(stringBuilder.toString(), "NPWA_UBBillPayment", details, new BillPaymentCallback(0, details));
                            } else {
                                MainActivity.showAlert(R.drawable.nperror, details, details.getResources().getString(R.string.allfild));
                            }
                        }
                    } catch (Exception e) {
                        // As with verification, an exception here is only printed and the click
                        // ends silently.
                        e.printStackTrace();
                    }
                  break;
        }
    }
}

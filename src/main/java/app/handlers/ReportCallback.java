package app.handlers;

import android.graphics.Bitmap;
import android.util.Base64;
import android.view.View;

import com.elnolio.activity.KYCActivity;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;

import app.auth.DialogUtils;
import app.model.ApiResponse;
import documents.Attachment;
import documents.AttachmentType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import merchant.mr.ApiClient;
import service.ServiceType;

/**
 * KYC upload: 0 = server reply (success closes the screen), 4..8 = document rows (PAN, Aadhaar front, Aadhaar back,
 * GST, shop: a picked document is shown first, otherwise the scanner opens), 9 = submit (documents and numbers
 * checked, then KYCU "UploadKYCDocuments" with the images as Base64 JPEG).
 */
public final class ReportCallback implements Function1 {
    public final KYCActivity activity;
    public final int kind;

    public ReportCallback(KYCActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        KYCActivity act = activity;
        switch (kind) {
            case 0: {
                JSONObject resp = MrReply.success(act, (ApiResponse) obj);
                if (resp != null) {
                    DialogUtils.showCallbackStatusDialog(act, 1, "KYC Upload!", resp.optString("STMSG"), false, () -> {
                        act.finish();
                        return Unit.INSTANCE;
                    });
                }
                return Unit.INSTANCE;
            }
            case 4: return open(AttachmentType.PAN_CARD, act.panDocument);
            case 5: return open(AttachmentType.AADHAAR_FRONT, act.aadhaarFrontDocument);
            case 6: return open(AttachmentType.AADHAAR_BACK, act.aadhaarBackDocument);
            case 7: return open(AttachmentType.GST, act.gstDocument);
            case 8: return open(AttachmentType.SHOP, act.shopDocument);
            default:
                submit(act);
                return Unit.INSTANCE;
        }
    }

    private Object open(AttachmentType type, Attachment doc) {
        if (doc != null && doc.bitmap != null) {
            activity.showDocumentViewer(type, doc, edit -> {
                activity.docScanner.scan(type);
                return Unit.INSTANCE;
            });
        } else {
            activity.docScanner.scan(type);
        }
        return Unit.INSTANCE;
    }

    private static String image(Attachment doc) {
        if (doc == null || doc.bitmap == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        doc.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    private static void submit(KYCActivity act) {
        String missing = act.panDocument == null ? "PAN Card" : act.aadhaarFrontDocument == null ? "Aadhaar Card (Front)"
                : act.aadhaarBackDocument == null ? "Aadhaar Card (Back)" : act.shopDocument == null ? "Shop Photo" : null;
        if (missing != null) {
            DialogUtils.showStatusDialog(2, act, "Missing Documents!", "Please upload " + missing + " to proceed further");
            return;
        }
        if (!act.getBinding().etPan.validate(true) || !act.getBinding().etAadhaar.validate(true)) return;
        if (act.gstDocument != null && !act.getBinding().etGST.validate(true)) return;
        String member = "";
        if (act.getBinding().llUploadFor.getVisibility() == View.VISIBLE && act.getBinding().rbRT.isChecked()) {
            member = act.getBinding().spMember.getValidatedValue();
            if (member == null) return;
        }
        String xml = "<REQTYPE>KYCU</REQTYPE><MCODE>" + member + "</MCODE><PANNO>" + act.getBinding().etPan.getText()
                + "</PANNO><AADHARNO>" + act.getBinding().etAadhaar.getText() + "</AADHARNO><GSTNO>"
                + (act.gstDocument != null ? act.getBinding().etGST.getText() : "") + "</GSTNO><PANIMG>" + image(act.panDocument)
                + "</PANIMG><AADHARFIMG>" + image(act.aadhaarFrontDocument) + "</AADHARFIMG><AADHARBIMG>"
                + image(act.aadhaarBackDocument) + "</AADHARBIMG><GSTIMG>" + image(act.gstDocument) + "</GSTIMG><SHOPIMG>"
                + image(act.shopDocument) + "</SHOPIMG>";
        ApiClient.sendRequest((ApiClient) act.viewModel.getValue(), act, xml, "UploadKYCDocuments", ServiceType.SERVICE, false, 48);
    }
}

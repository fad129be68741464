package callbacks;

import com.elnolio.activity.Prepaid;

import app.handlers.FeatureType;
import kotlin.Unit;
import merchant.mr.ApiClient;
import models.OperatorInfo;
import service.ServiceType;

/**
 * Callbacks of the operator lists, by kind. The operator adapter calls them with the row (holder)
 * whose logo is not cached yet. Kind 5 (Prepaid) downloads that logo (GetServiceLogo); the reply
 * is saved as opr_{code}.png and the row is refreshed. Kinds 1 (DTH), 4 (Postpaid) and 8 (utility
 * bills, whose logos are fetched before the list opens) do nothing.
 */
public final class ActivityCallback implements app.functions.ActionCallback {
    public final int kind;
    public final Object target;

    public ActivityCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 5: {
                Prepaid prepaid = (Prepaid) target;
                // The row position, or the operator code whose logo is missing.
                int position = -1;
                if (obj instanceof Integer) {
                    position = (Integer) obj;
                } else if (obj instanceof androidx.recyclerview.widget.RecyclerView.ViewHolder) {
                    position = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) obj).getBindingAdapterPosition();
                } else {
                    for (int i = 0; i < prepaid.plansList.size(); i++) {
                        if (String.valueOf(obj).equals(((OperatorInfo) prepaid.plansList.get(i)).serviceID)) position = i;
                    }
                }
                if (position < 0 || position >= prepaid.plansList.size()) break;
                OperatorInfo operator = (OperatorInfo) prepaid.plansList.get(position);
                prepaid.pendingPosition = position;
                prepaid.currentCircleName = operator.serviceID;
                prepaid.rechargeMode = FeatureType.IMAGE_DOWNLOAD;
                ApiClient.sendRequest(prepaid.getViewModel(), prepaid, "<REQTYPE>GSLOGO</REQTYPE><SID>" + operator.serviceID + "</SID>", "GetServiceLogo", ServiceType.SERVICE, false, 32);
                break;
            }
            case 7: {
                // ParentActivity's voice search: the recognised text goes into the toolbar search box.
                com.elnolio.activity.ParentActivity activity = (com.elnolio.activity.ParentActivity) target;
                String text = String.valueOf(obj);
                activity.searchInput.setText(text);
                activity.searchInput.setSelection(text.length());
                break;
            }
            default:
                break;
        }
        return Unit.INSTANCE;
    }
}

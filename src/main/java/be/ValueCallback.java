package be;

import com.elnolio.activity.ParentActivity;

import app.home.HomeItemModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Item callbacks of list screens. Kind 3: a report menu row of AllReportActivity opens its screen; 4 discount
 * matrix reply, 5 stored members of the member list, 6 mini statement reply (see ScreenReplies). */
public final class ValueCallback implements Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public ValueCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Unit invoke(Object value) {
        switch (kind) {
            case 4:
                ScreenReplies.discountMatrix((com.elnolio.activity.DiscMatrixActivity) owner, (app.model.ApiResponse) value);
                return Unit.INSTANCE;
            case 5:
                ScreenReplies.members((com.elnolio.activity.MemberListActivity) owner, (java.util.List) value);
                return Unit.INSTANCE;
            case 6:
                ScreenReplies.miniStatement((com.elnolio.activity.MiniStatementActivity) owner, (app.model.ApiResponse) value);
                return Unit.INSTANCE;
            default: {
                ParentActivity activity = (ParentActivity) owner;
                HomeItemModel item = (HomeItemModel) value;
                ParentActivity.openNavigation(activity, activity, item.title, item.type, null, null, 24);
                return Unit.INSTANCE;
            }
        }
    }
}

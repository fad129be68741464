/*
 * Implements four one-argument functions in one Function1 class, choosing the body by classId and
 * using the String key given at construction as parameter or comparison value. Cases 0 and 1 take
 * a SQLiteConnection and read operators of one service type or the single member with a given
 * code. Both bind key as a SQL parameter instead of joining it into the SQL text. Case 2 tests
 * whether the part of a string before its first dash equals key, and the default case combines key
 * with an input string. Each instance holds only its two final fields, so it can be invoked
 * repeatedly.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import models.MemberModel;
import models.OperatorInfo;

import kotlin.text.StringsKt;

public final class ParamQuery implements Function1 {
    // Selects which of the merged functions this instance runs.
    public final int classId;
    /**
     * Used as the bound query value in cases 0 and 1, the comparison target in case 2, and the
     * prefix or fallback in the default case.
     */
    public final String key;

    /**
     * Neither argument is validated here. Any classId other than 0, 1 or 2 selects the default
     * branch.
     */
    public ParamQuery(int i, String str) {
        this.classId = i;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                String serviceType = this.key;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // "? = serviceType" is an exact text match using SQLite's default case-sensitive
                // comparison. Rows whose serviceType is NULL never match, and no match returns an
                // empty list.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM operators Where ? = serviceType");
                try {
                    // SQLite parameters are numbered from 1, so index 1 is the single ? in the
                    // query.
                    statement.bindText(1, serviceType);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int serviceIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceID");
                    int serviceNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceName");
                    int smsCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "smsCode");
                    int serviceTypeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceType");
                    int serviceModeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "serviceMode");
                    int oprIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oprID");
                    int plansLinkIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "plansLink");
                    int ubTagIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ubTag");
                    int oprImageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "oprImage");
                    ArrayList operators = new ArrayList();
                    while (statement.step()) {
                        OperatorInfo operatorInfo = new OperatorInfo();
                        // Rows map to OperatorInfo with the same null-or-value rule as the
                        // unfiltered read in DaoQuery.
                        if (statement.isNull(idIndex)) {
                            operatorInfo.id = null;
                        } else {
                            operatorInfo.id = Integer.valueOf((int) statement.getLong(idIndex));
                        }
                        if (statement.isNull(serviceIDIndex)) {
                            operatorInfo.serviceID = null;
                        } else {
                            operatorInfo.serviceID = statement.getText(serviceIDIndex);
                        }
                        if (statement.isNull(serviceNameIndex)) {
                            operatorInfo.serviceName = null;
                        } else {
                            operatorInfo.serviceName = statement.getText(serviceNameIndex);
                        }
                        if (statement.isNull(smsCodeIndex)) {
                            operatorInfo.smsCode = null;
                        } else {
                            operatorInfo.smsCode = statement.getText(smsCodeIndex);
                        }
                        if (statement.isNull(serviceTypeIndex)) {
                            operatorInfo.serviceType = null;
                        } else {
                            operatorInfo.serviceType = statement.getText(serviceTypeIndex);
                        }
                        if (statement.isNull(serviceModeIndex)) {
                            operatorInfo.serviceMode = null;
                        } else {
                            operatorInfo.serviceMode = statement.getText(serviceModeIndex);
                        }
                        if (statement.isNull(oprIDIndex)) {
                            operatorInfo.oprID = null;
                        } else {
                            operatorInfo.oprID = statement.getText(oprIDIndex);
                        }
                        if (statement.isNull(plansLinkIndex)) {
                            operatorInfo.plansLink = null;
                        } else {
                            operatorInfo.plansLink = statement.getText(plansLinkIndex);
                        }
                        if (statement.isNull(ubTagIndex)) {
                            operatorInfo.ubTag = null;
                        } else {
                            operatorInfo.ubTag = statement.getText(ubTagIndex);
                        }
                        if (statement.isNull(oprImageIndex)) {
                            operatorInfo.oprImage = null;
                        } else {
                            operatorInfo.oprImage = statement.getText(oprImageIndex);
                        }
                        operators.add(operatorInfo);
                    }
                    return operators;
                } finally {
                    statement.close();
                }
            }
            case 1: {
                String memberCode = this.key;
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Looks up members whose memberCode equals the key exactly and returns one object,
                // not a list.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM MemberModel WHERE ? = memberCode");
                try {
                    statement.bindText(1, memberCode);
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int firmNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firmName");
                    int memberNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberName");
                    int mobileNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobileNo");
                    int commissionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commission");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balance");
                    int memberIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberID");
                    int memberCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberCode");
                    int dmrBalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dmrBal");
                    // Only the first row is read, because this is an if and not a while. If
                    // several members share the code, the first one SQLite returns wins, since
                    // there is no ORDER BY.
                    if (statement.step()) {
                        MemberModel memberModel = new MemberModel();
                        if (statement.isNull(idIndex)) {
                            memberModel.id = null;
                        } else {
                            memberModel.id = Integer.valueOf((int) statement.getLong(idIndex));
                        }
                        // These NOT NULL text columns go through the same not-null check as in the
                        // full MemberModel read.
                        String firmName = statement.getText(firmNameIndex);
                        Intrinsics.checkNotNullParameter(firmName, "<set-?>");
                        memberModel.firmName = firmName;
                        String memberName = statement.getText(memberNameIndex);
                        Intrinsics.checkNotNullParameter(memberName, "<set-?>");
                        memberModel.memberName = memberName;
                        String mobileNo = statement.getText(mobileNoIndex);
                        Intrinsics.checkNotNullParameter(mobileNo, "<set-?>");
                        memberModel.mobileNo = mobileNo;
                        String commission = statement.getText(commissionIndex);
                        Intrinsics.checkNotNullParameter(commission, "<set-?>");
                        memberModel.commission = commission;
                        String balance = statement.getText(balanceIndex);
                        Intrinsics.checkNotNullParameter(balance, "<set-?>");
                        memberModel.balance = balance;
                        String memberID = statement.getText(memberIDIndex);
                        Intrinsics.checkNotNullParameter(memberID, "<set-?>");
                        memberModel.memberID = memberID;
                        String code = statement.getText(memberCodeIndex);
                        Intrinsics.checkNotNullParameter(code, "<set-?>");
                        memberModel.memberCode = code;
                        String dmrBal = statement.getText(dmrBalIndex);
                        Intrinsics.checkNotNullParameter(dmrBal, "<set-?>");
                        memberModel.dmrBal = dmrBal;
                        return memberModel;
                    }
                    // No matching row is an error rather than a null result. The exception still
                    // passes through finally, which closes the statement.
                    throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.elnolio.models.MemberModel'.");
                } finally {
                    statement.close();
                }
            }
            case 2: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                Intrinsics.checkNotNullParameter(it, "<this>");
                // Finds the first dash from position 0 with case-sensitive matching. For example,
                // "AB-12-X" gives 2, so the prefix "AB" is compared with key.
                int dashIndex = StringsKt.indexOf(it, "-", 0, false);
                // With no dash the compared prefix is empty, so "AB" with no dash does not match
                // key "AB". Only the text before the first dash counts.
                return Boolean.valueOf((dashIndex == -1 ? "" : it.substring(0, dashIndex)).equals(this.key));
            }
            default: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // isBlank is true both for an empty input and for one made only of whitespace.
                boolean isBlank = StringsKt.isBlank(it);
                String result = this.key;
                if (isBlank) {
                    // Blank input: keep whichever of the key and the input is longer.
                    if (it.length() >= result.length()) {
                        // Ties go to the input. With key "Rs" and input "  ", both have length 2,
                        // so the two spaces are returned.
                        result = it;
                    }
                } else {
                    // Non-blank input is appended after key, e.g. key "Rs" and input "50" give
                    // "Rs50".
                    result = result + it;
                }
                // The result is always either the key, the input or their concatenation.
                return result;
            }
        }
    }
}

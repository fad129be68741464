/*
 * Implements many unrelated one-argument functions in one Function1 class, choosing the body from
 * the classId fixed at construction: sixteen branches, cases 0 to 14 plus a default. Cases 0 to 6
 * take a SQLiteConnection and either empty one table or read all of its rows into a list of model
 * objects. These cases close the prepared statement on both the success and the failure path.
 * Cases 7 to 14 and the default take other argument types, such as a Byte, a String, a regex
 * match, a prepared statement or a coroutine context element. The caller must pass the argument
 * type its classId expects, or the cast at the top of the case throws ClassCastException.
 */
package app.database;

import android.util.Log;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;


import androidx.room.util.SQLiteStatementUtil;


import java.util.ArrayList;
import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import models.MemberModel;
import models.OperatorInfo;
import models.PaymentMode;
import models.StateModel;



/**
 * Apart from the final classId the class holds no state, so one instance can be invoked any number
 * of times. Function1 is used raw, so argument and result types are checked only by the cast
 * inside each case.
 */
public final class DaoQuery implements Function1 {
    // Selects which of the merged functions this instance runs.
    public final int classId;

    /**
     * The constructor does not range-check i; any value outside 0 to 14, negative ones included,
     * runs the default branch.
     */
    public DaoQuery(int i) {
        this.classId = i;
    }

    /**
     * The side-effect-only cases return Unit.INSTANCE and the others return a list or a value.
     * Exceptions from SQLite, from the casts or from the not-null checks reach the caller
     * unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Removes every row but keeps the table. SQLite does not reset an AUTOINCREMENT
                // sequence on DELETE, so pID values are not reused after a clear.
                SQLiteStatement statement = _connection.prepare("DELETE FROM paymentMode");
                try {
                    // One step executes the DELETE. Its boolean result is ignored because a DELETE
                    // produces no result rows.
                    statement.step();
                    statement.close();
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
            }
            case 1: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // There is no ORDER BY, so rows arrive in whatever order SQLite returns them, and
                // callers should not depend on an order.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM StateModel");
                try {
                    // Column positions are resolved by name once, before the loop, so SELECT *
                    // works whatever the column order is. If a column is missing,
                    // getColumnIndexOrThrow throws before any row is read.
                    int pIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pID");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    // The list grows one element per row, and an empty table returns an empty list
                    // rather than null.
                    ArrayList states = new ArrayList();
                    while (statement.step()) {
                        StateModel stateModel = new StateModel();
                        // pID is the nullable INTEGER primary key, so SQL NULL becomes a null
                        // Integer. Otherwise the 64-bit value is narrowed to int, so only values
                        // inside int range come back unchanged, e.g. 7 stays 7.
                        if (statement.isNull(pIDIndex)) {
                            stateModel.pID = null;
                        } else {
                            stateModel.pID = Integer.valueOf((int) statement.getLong(pIDIndex));
                        }
                        // id and name are declared NOT NULL by the schema in DatabaseCallback. The
                        // not-null check makes a null text fail at once instead of leaving null in
                        // a model field.
                        String id = statement.getText(idIndex);
                        Intrinsics.checkNotNullParameter(id, "<set-?>");
                        stateModel.id = id;
                        String name = statement.getText(nameIndex);
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        stateModel.name = name;
                        states.add(stateModel);
                    }
                    return states;
                } finally {
                    // Runs whether the loop completes or a column read throws, so the statement is
                    // released on every path.
                    statement.close();
                }
            }
            case 2: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                SQLiteStatement statement = _connection.prepare("DELETE FROM operators");
                try {
                    statement.step();
                    statement.close();
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
            }
            case 3: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Reads the whole operators table into OperatorInfo objects in the order SQLite
                // returns them.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM operators");
                try {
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
                        // Every operators column is nullable, the id key included, so each one is
                        // checked with isNull and copied as null or its value. Unlike the member
                        // and state reads, these columns have no not-null check.
                        if (statement.isNull(idIndex)) {
                            operatorInfo.id = null;
                        } else {
                            // Narrowed from long to int like the other integer keys.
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
                        // Each row yields a new OperatorInfo, so objects in the returned list are
                        // never shared between rows.
                        operators.add(operatorInfo);
                    }
                    return operators;
                } finally {
                    statement.close();
                }
            }
            case 4: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Reads every MemberModel row. All eight text columns are NOT NULL in the schema,
                // so each goes through the same not-null check before it is stored.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM MemberModel");
                try {
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int firmNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "firmName");
                    int memberNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberName");
                    int mobileNoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mobileNo");
                    int commissionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "commission");
                    int balanceIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "balance");
                    int memberIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberID");
                    int memberCodeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "memberCode");
                    int dmrBalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dmrBal");
                    ArrayList members = new ArrayList();
                    while (statement.step()) {
                        MemberModel memberModel = new MemberModel();
                        if (statement.isNull(idIndex)) {
                            memberModel.id = null;
                        } else {
                            // The nullable primary key follows the same null-or-narrowed-int rule
                            // as the other tables.
                            memberModel.id = Integer.valueOf((int) statement.getLong(idIndex));
                        }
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
                        String memberCode = statement.getText(memberCodeIndex);
                        Intrinsics.checkNotNullParameter(memberCode, "<set-?>");
                        memberModel.memberCode = memberCode;
                        String dmrBal = statement.getText(dmrBalIndex);
                        Intrinsics.checkNotNullParameter(dmrBal, "<set-?>");
                        memberModel.dmrBal = dmrBal;
                        members.add(memberModel);
                    }
                    // An empty table gives an empty list.
                    return members;
                } finally {
                    statement.close();
                }
            }
            case 5: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Reads the same three columns as case 1, but into PaymentMode objects. The
                // lowercase table name reaches the `PaymentMode` table because SQLite matches
                // table names without regard to case.
                SQLiteStatement statement = _connection.prepare("SELECT * FROM paymentMode");
                try {
                    int pIDIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pID");
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    ArrayList paymentModes = new ArrayList();
                    while (statement.step()) {
                        PaymentMode paymentMode = new PaymentMode();
                        if (statement.isNull(pIDIndex)) {
                            paymentMode.pID = null;
                        } else {
                            paymentMode.pID = Integer.valueOf((int) statement.getLong(pIDIndex));
                        }
                        String id = statement.getText(idIndex);
                        Intrinsics.checkNotNullParameter(id, "<set-?>");
                        paymentMode.id = id;
                        String name = statement.getText(nameIndex);
                        Intrinsics.checkNotNullParameter(name, "<set-?>");
                        paymentMode.name = name;
                        paymentModes.add(paymentMode);
                    }
                    return paymentModes;
                } finally {
                    statement.close();
                }
            }
            case 6: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                // Clears MemberModel with the same prepare, step and close pattern as cases 0 and
                // 2.
                SQLiteStatement statement = _connection.prepare("DELETE FROM MemberModel");
                try {
                    statement.step();
                    statement.close();
                    return Unit.INSTANCE;
                } catch (Throwable throwable) {
                    statement.close();
                    throw throwable;
                }
            }
            case 7: {
                Byte b = (Byte) obj;
                // Formats one byte as exactly two lowercase hex digits. Formatter treats a
                // negative Byte as unsigned, so 10 gives "0a" and -1 gives "ff". The one-element
                // Object array is the varargs argument list.
                return String.format("%02x", Arrays.copyOf(new Object[]{b}, 1));
            }
            case 8: {
                // Cases 8, 9 and 11 only reject a null String and return Unit, so they do nothing
                // beyond that check.
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
            case 9: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
            case 10: {
                // The Void argument is never read, so null is accepted. The debug log line is the
                // only effect.
                Void it = (Void) obj;
                Log.d("AppUpdateManager", "Update installation started");
                return Unit.INSTANCE;
            }
            case 11: {
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Unit.INSTANCE;
            }
            case 12: {
                // Returns the whole matched text of the match, not any capture group.
                kotlin.text.MatchResult it = (kotlin.text.MatchResult) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return it.getValue();
            }
            case 13: {
                // Advances the statement by one row and reports whether a row was there. The
                // statement is not closed here, so the caller still owns it.
                SQLiteStatement it = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                return Boolean.valueOf(it.step());
            }
            case 14: {
                // Collects column 0 of every remaining row, each narrowed from long to int (e.g. 3
                // stays 3), into a read-only list. No rows give an empty list, and the statement
                // is left open for the caller to close.
                SQLiteStatement statement = (SQLiteStatement) obj;
                Intrinsics.checkNotNullParameter(statement, "statement");
                java.util.ArrayList values = new java.util.ArrayList();
                while (statement.step()) {
                    values.add((int) statement.getLong(0));
                }
                return java.util.Collections.unmodifiableList(values);
            }
            default: {
                // Every unlisted classId ends here. It returns the element as a Job when it is
                // one, otherwise null.
                kotlin.coroutines.CoroutineContext.Element it = (kotlin.coroutines.CoroutineContext.Element) obj;
                return it instanceof kotlinx.coroutines.Job ? (kotlinx.coroutines.Job) it : null;
            }
        }
    }
}

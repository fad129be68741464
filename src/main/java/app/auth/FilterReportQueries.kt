package app.auth

import app.database.DaoQuery
import app.database.DbDao
import androidx.room.coroutines.createFlow
import app.dispatch3.TypedDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import models.OperatorInfo
import models.PaymentMode

// One-shot reads of the report filter's spinner lists (the current rows of each Room table).

/** Stored members as spinner entries: "firm name (member code)", valued by the member code. */
suspend fun TypedDelegate.getAllMember(): List<app.model.MemberModel> =
    queryAllMembers().first().map { app.model.MemberModel(it.firmName, it.memberCode, it.memberCode.orEmpty()) }

@Suppress("UNCHECKED_CAST")
suspend fun TypedDelegate.getAllRecieptOperator(): List<OperatorInfo> =
    (createFlow((target as DbDao).database, false, arrayOf("operators"), DaoQuery(3)) as Flow<List<OperatorInfo>>).first()

@Suppress("UNCHECKED_CAST")
suspend fun TypedDelegate.getAllTopupOperator(): List<PaymentMode> =
    (createFlow((target as DbDao).database, false, arrayOf("paymentMode"), DaoQuery(5)) as Flow<List<PaymentMode>>).first()

package df

import com.elnolio.activity.VoucherEntryActivity
import models.MemberModel

/** Member-list handler of VoucherEntryActivity (kind 9): the stored members fill spMember as "firm (code)", valued by member code. */
class VoucherMemberHandler(private val kind: Int, private val activity: VoucherEntryActivity) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val members = (value as List<*>).map { it as MemberModel }
        activity.getVoucherBinding().spMember.setItems(members.map { "${it.firmName} (${it.memberCode})" }, members.map { it.memberCode })
    }
}

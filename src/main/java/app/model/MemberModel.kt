package app.model

/** A downline member as the report filter's member spinner shows it: label "name (detail)", value id (the member code). */
class MemberModel(@JvmField val name: String?, @JvmField val detail: String?, @JvmField val id: String) {
    override fun toString() = "$name ($detail)"
}

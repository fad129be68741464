package app.item

/** A row picked from a settings/result list (MenuClickListener action 18). */
class ResultItem(@JvmField val title: String?, @JvmField val value: Any?)

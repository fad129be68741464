package app.session

/** Run before a drawer menu action (MenuClickListener action 1): the drawer closes itself. */
interface SessionRefresher {
    fun refresh()
}

package actions

/** A service chosen before login/permission completed (ParentActivity.pendingService; never filled here). */
class PendingService

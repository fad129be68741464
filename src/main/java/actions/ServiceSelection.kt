package actions

/** The service currently chosen from the search grid (ParentActivity.serviceSelection; never filled here). */
class ServiceSelection

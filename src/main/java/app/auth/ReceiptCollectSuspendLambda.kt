package app.auth

// The mode selects which collector variant receives the repository's values
internal suspend fun ReceiptViewModel.collectField1(v: Int) {
    // Suspends until the flow ends or the calling coroutine is cancelled.
    repository.queryAllMembers()
        .collect(ReceiptFlowCollector(this, v))
}

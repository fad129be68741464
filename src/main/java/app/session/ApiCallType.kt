package app.session

/**
 * Which request a screen's view model is answering. Handlers switch on the ordinals
 * (ActivityActionHandler, ProfileActionHandler, TopupReqCallback, VoucherSumHandler), so the order is
 * fixed: 0 UPI, 2/3/5 password and PIN changes, 4 MEM_OS, 6/7 top-up lists, 8 SUBMIT, 9 UPDATE,
 * 10 REFRESH, 17/18 member lists, 19 BALANCE, 20/21 click-to-call, 22 STATE, 23 EARNING, 24 SDK,
 * 25 NEWS, 26 REDEEM, 30 notifications (CHECK), 33 FETCH, 34 OTHER. UNKNOWN_n hold places whose
 * name the code never uses.
 */
enum class ApiCallType {
    UPI, UNKNOWN_1, CHANGE_PASS, FORGET_SMS, MEM_OS, CHANGE_SMS, BANK, WALLET, SUBMIT, UPDATE,
    REFRESH, OTP, RESEND, DELETE, PATTERN, UNKNOWN_15, UNKNOWN_16, MEM_LIST, MEM_LIST_PROGRESS, BALANCE,
    CALL_CONFIRM, CALL, STATE, EARNING, SDK, NEWS, REDEEM, UNKNOWN_27, UNKNOWN_28, UNKNOWN_29,
    CHECK, UNKNOWN_31, UNKNOWN_32, FETCH, OTHER
}

package service

/**
 * Which server endpoint a request goes to; api.ApiClient picks the endpoint by ordinal
 * (0 requestNp, 1 requestIr, 2 requestPmm, other requestDefault).
 */
enum class ServiceType { DMR, APP, OTHER, SERVICE }

package app.session

enum class PermissionState {
    NOT_DETERMINED, GRANTED, DENIED, PERMANENTLY_DENIED;

    fun isGranted() = this == GRANTED
    fun isActive() = this == GRANTED
}

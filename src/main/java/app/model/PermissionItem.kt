package app.model

import app.session.PermissionState

/** One runtime permission the app asks for, with the texts of the permission dialog. */
class PermissionItem(
    @JvmField val permission: String,
    @JvmField val title: String,
    @JvmField val description: String,
    @JvmField val rationaleMessage: String,
    @JvmField val iconRes: Int,
    @JvmField val required: Boolean,
    @JvmField val state: PermissionState = PermissionState.NOT_DETERMINED
)

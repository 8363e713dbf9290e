/*
 * Holds string key names for settings such as the staff token, the upload and download switches,
 * intervals and batch size, the cached shop and table section, and the waiter app server switch.
 */
package com.prironix.POSERVA.utilities

object SharedConstants
{
    const val TOKEN = "staff_token"
    const val ENABLE_UPLOAD = "enable_upload"
    const val ENABLE_DOWNLOAD = "enable_download"
    const val TABLE_SECTION_IN_MEMORY = "table_section_in_memory"
    const val SHOP_IN_MEMORY = "shop_in_memory"
    const val UPLOAD_INTERVAL = "upload_interval"
    const val DOWNLOAD_INTERVAL = "download_interval"
    const val UPLOAD_BATCH_SIZE = "upload_batch_size"
    const val UPLOAD_SELECTED_TABLE = "upload_selected_table"
    const val DELIVERY_NOTIFICATION_PATH = "delivery_notification_path"
    const val ENABLE_WAITER_APP_SERVER = "enable_waiter_app_server"
}

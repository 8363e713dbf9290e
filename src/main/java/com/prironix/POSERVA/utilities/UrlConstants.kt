/*
 * Holds the server base address and the server paths as compile-time string constants. Most
 * entries are paths relative to the base. The image, menu, direct-access and config entries are
 * full addresses, built by joining MAIN_URL to a storage or auth segment. Joined const vals are
 * folded at compile time, so a change to MAIN_URL reaches every derived address on the next build
 * and leaves the relative paths as they are.
 */
package com.prironix.POSERVA.utilities

object UrlConstants {
    /**
     * Ends with a slash, so the segments joined to it below start without one; for example,
     * IMAGE_URL becomes MAIN_URL followed by storage/vs/icon.
     */
    const val MAIN_URL    = "https://www.shop-server.example/"

    /**
     * Same address as SHOP_ICON_URL but without its trailing slash, so the two give different
     * results when a file name is appended.
     */
    const val IMAGE_URL = MAIN_URL + "storage/vs/icon"

    const val MAKE_PAYMENT = "api/receipt"
    const val PLACE_ORDER = "api/order"
    const val SIGN_UP = "api/signup"
    const val SIGN_IN = "api/signin"

    const val SIGN_IN_TOKEN = "api/signin_token"

    const val SIGNIN_FB             = "api/signin_fb"
    const val SIGNIN_SMS            = "api/signin_with_phone"
    const val SIGNIN_NORMAL         = "api/signin_normal"
    const val CONFIRM_SIGN_IN       = "api/signin_confirm"
    const val SIGNIN_PHONE_VER      = "api/signin_phone_send_verification_code"

    const val SIGNUP_EMAIL          = "api/signup_email"
    const val SIGNUP_SMS            = "api/signup_with_phone"
    const val SIGNUP_PHONE_VER      = "api/signup_phone_send_verification_code"

    const val FORGOT_EMAIL          = "api/forgot_email"

    const val SETUP_SHOP = "api/setup_shop"
    const val DRIVETHRU_SETTING_UPDATE = "api/update_staff_drivethru_setting"
    const val START_SHIFT = "api/start_shift"
    const val END_SHIFT = "api/end_shift"
    const val GET_ACC_INFO = "api/account_info"
    const val GET_NEED_PRINT_RECEIPT = "api/receipt/print"

    const val SEND_RECEIPT_EMAIL = "api/ming/test"
    const val DELETE_RECEIPT = "api/delete_receipt"
    const val DELIVERY_SETTING_UPDATE = "api/update_shop_delivery_setting"
    const val TAKEAWAY_SETTING_UPDATE = "api/update_shop_takeaway_setting"

    /**
     * Ends with a slash, so it is a prefix for one more path segment rather than a complete path.
     */
    const val SEND_SYNC = "api/models/"

    const val GET_MARKETPLACE_INFO = "api/marketplace/all" // for get all marketplace item
    const val MARKETPLACE_PLACE_ORDER = "api/marketplace/place_order" // for place order marketplace item
    const val MARKETPLACE_MY_ORDERS = "api/marketplace/my_orders" // to get customer marketplace order
    const val MARKETPLACE_DELETE_MY_ORDER = "api/marketplace/cancel_order" // delete my order from current marketplace
    const val MARKETPLACE_DELETE_MY_ITEM = "api/marketplace/cancel_item" // delete my item from current marketplace

    const val SHOP_ICON_URL = MAIN_URL + "storage/vs/icon/"
    const val SHOP_ICON_UPLOAD = "api/upload/image/shop_logo"
    const val SHOP_BANNER_UPLOAD = "api/upload/image/shop_banner"

    /**
     * Puts the hw38_ prefix after the icon folder: appending a.png gives MAIN_URL +
     * storage/vs/icon/hw38_a.png.
     */
    const val STAFF_PROFILE38_IMAGE_URL = MAIN_URL + "storage/vs/icon/" + "hw38_"
    /**
     * Same value as SHOP_ICON_URL; appending a.png gives MAIN_URL + storage/vs/icon/a.png, with no
     * prefix.
     */
    const val STAFF_PROFILE168_IMAGE_URL = MAIN_URL + "storage/vs/icon/"

    const val SHOP_MENU_URL = MAIN_URL + "storage/vs/menu/"

    const val UPDATE_TABLE = "api/table"
    const val REFRESH_TBALE_INFO = "api/table_info"
    const val UPDATE_CALL_TBALE = "api/notify_table_pressed"
    const val GET_TABLE_QR = "api/get_table_qr"

    const val UPDATE_NOTIFICATION = "api/notification"

    const val GET_DIRECT_ACCESS_TOKEN = "api/get_da_token"

    const val VERIFY_VOUCHER_CODE = "api/voucher"

    const val CHECK_SYNC = "api/check_sync_require_new"
    const val RESPONSE_CHECK_SYNC = "api/response_check_sync_require"
    const val RESPONSE_LOCAL_CHECK_SYNC = "api/response_check_sync_local_require"

    const val RUN_FULL_SYNC = "api/run_full_sync"

    const val VERIFY_MEMBER_ID = "api/find/member"

    const val IPAY88_EWALLET = "api/ipay88/merchant/scan"

    // booking
    const val BOOKING_LIST = "/api/booking/get"
    /**
     * These booking paths, the queue paths and BACKUP begin with a slash, while most other entries
     * do not.
     */
    const val BOOKING_LIST_ADD = "/api/booking/add"
    const val BOOKING_LIST_UPDATE = "/api/booking/update"
    const val BOOKING_LIST_DELETE = "/api/booking/delete"
    const val BOOKING_LIST_CANCEL = "/api/booking/cancel"

    // queue
    const val QUEUE_LIST = "/api/queue/get"
    const val QUEUE_LIST_ADD = "/api/queue/add"
    const val QUEUE_LIST_UPDATE = "/api/queue/update"
    const val QUEUE_LIST_CALL = "/api/queue/call"
    const val QUEUE_LIST_CHECKIN = "/api/queue/checkin"
    const val QUEUE_LIST_UPLOAD_AUDIO = "/api/queue/upload/audio"
    const val QUEUE_LIST_DELETE = "/api/queue/delete"

    const val FEEDBACK_PROBLEM = "api/feedback/problem"
    const val FEEDBACK_FEATURE = "api/feedback/feature"

    const val GENERAL_IMAGE_URL = MAIN_URL + "storage/"

    const val BACKUP = "/api/backup"
    const val DOWNLOAD_SHOP_CONFIG = "api/download/server"
    /**
     * Both equal MAIN_URL exactly, so they follow any change to it.
     */
    const val SHOP_CONFIG_URL = MAIN_URL
    const val VISIT_URL = MAIN_URL
    /**
     * Ends with a slash, ready for one more segment.
     */
    const val SHOP_DIRECT_URL = MAIN_URL + "auth/direct/"

    /**
     * A bare host name with no scheme or slash, not built from MAIN_URL, so a change to MAIN_URL
     * leaves it as it is.
     */
    const val RECEIPT_DISPLAY_URL : String  = "www.shop-server.example"

    const val MEMBERS_LIST = "api/members"
    const val MEMBERS_LIST_UPDATE = "api/members/update"

    // set passcode
    const val SETUP_PASSCODE = "api/update_staff_passcode"

    const val GET_SELECTED_SHOP = "api/shop_details"
    const val GET_LATEST_ORDER = "api/newest/order"

    const val IPAD_HEARTBEAT = "api/workstation/ping"
    const val IPAD_PRIMARY_DECISION = "api/workstation/primary"
}

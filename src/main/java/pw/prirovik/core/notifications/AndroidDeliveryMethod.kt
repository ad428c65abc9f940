package pw.prirovik.core.notifications

/**
 * Defines the modes Android can receive push notifications.
 */
enum class AndroidDeliveryMethod {
    /** Uses Firebase Cloud Messaging */
    FCM,
    /** Uses a foreground service to keep the WebSocket connection open */
    FOREGROUND_SERVICE,
    /** Falls back to WorkManager delta-syncs */
    POLLING
}

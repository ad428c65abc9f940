package pw.prirovik.appSettings.ui

/**
 * Sort options
 */
enum class SortOption {
    /**
     * Declaration order fixes ordinal and compareTo, so reordering entries changes both.
     */
    DATE_DESC,   // Newest first
    DATE_ASC,    // Oldest first
    SIZE_DESC,   // Largest first
    SIZE_ASC     // Smallest first
}

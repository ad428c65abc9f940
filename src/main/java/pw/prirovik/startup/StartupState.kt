package pw.prirovik.startup

/**
 * The startup gate's steps: the update check, the offer of an update found, then the token check
 * that leads to chat or login.
 */
enum class StartupState {
    CHECKING_FOR_UPDATES,
    UPDATE_PROMPT,
    CHECKING_AUTH
}

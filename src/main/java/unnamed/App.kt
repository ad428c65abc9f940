/*
 * The App composable starts libsodium and the notification controller once and asks for
 * notification permission. It ties the WebSocket connection to the lifecycle: it connects on
 * foreground when a positive stored user ID exists and drops the connection on background unless a
 * call, the platform or the delivery method needs it kept. The UI sits inside localization,
 * StorageGuard and MaterialTheme wrappers, and all navigation runs on one mutable screen list
 * handed to NavDisplay as its back stack. That list changes from three places: the shared back and
 * navigate signal flows, the call collectors, and the callbacks each screen entry passes down.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import com.ionspin.kotlin.crypto.LibsodiumInitializer
import kotlinx.coroutines.launch
import pw.prirovik.appSettings.ui.AppSettingsScreen
import pw.prirovik.appSettings.ui.StorageManagerScreen
import pw.prirovik.auth.ui.ForgotPasswordScreen
import pw.prirovik.auth.ui.LoginScreen
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallScreen
import pw.prirovik.chat.calls.CallState
import pw.prirovik.chat.ui.ChatScreen
import pw.prirovik.core.navigation.ActiveCall
import pw.prirovik.core.navigation.AppSettings
import pw.prirovik.core.navigation.Chat
import pw.prirovik.core.navigation.CreateReport
import pw.prirovik.core.navigation.DeleteProfile
import pw.prirovik.core.navigation.ForgotPassword
import pw.prirovik.core.navigation.Login
import pw.prirovik.core.navigation.ProfileSettings
import pw.prirovik.core.navigation.ReportDetail
import pw.prirovik.core.navigation.ReportsList
import pw.prirovik.core.navigation.Screen
import pw.prirovik.core.navigation.SignUp
import pw.prirovik.core.navigation.Startup
import pw.prirovik.core.navigation.StorageManager
import pw.prirovik.core.notifications.NotificationController
import pw.prirovik.core.notifications.rememberNotificationPermissionManager
import pw.prirovik.core.preferences.getAppPreferences
import pw.prirovik.core.secureStorage.ui.StorageGuard
import pw.prirovik.core.utils.DevLogger
import pw.prirovik.core.utils.Platform
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.profileSettings.ui.DeleteProfileScreen
import pw.prirovik.profileSettings.ui.ProfileSettingsScreen
import pw.prirovik.reports.ui.CreateReportScreen
import pw.prirovik.reports.ui.ReportDetailScreen
import pw.prirovik.reports.ui.ReportsListScreen
import pw.prirovik.signup.ui.SignUpScreen
import pw.prirovik.startup.StartupScreen
import pw.prirovik.chat.data.WebSocketManager

/**
 * Root composable. The LaunchedEffect(Unit) and DisposableEffect blocks below each run when App
 * enters composition, not on every recomposition.
 */
@Composable
fun App() {

    // Init libsodium and notifications
    LaunchedEffect(Unit) {
        // A libsodium init failure is only logged, so the notification controller below is still
        // initialised.
        try {
            LibsodiumInitializer.initialize()
        } catch (e: Exception) {
            DevLogger.log("Ignored Libsodium init exception: ${e.message}")
        }

        // This runs after the libsodium attempt whether or not that attempt threw.
        NotificationController.init()
    }

    // Request notification permission if not granted yet
    val manager = rememberNotificationPermissionManager()

    // This is checked once per entry into composition. The callback ignores the grant result, so a
    // refusal changes nothing here.
    LaunchedEffect(Unit) {
        if (!manager.hasPermission()) {
            // The permission is requested only when it is missing, so a granted permission never
            // triggers a second prompt.
            manager.requestPermission { _: Boolean -> }
        }
    }

    // Lifecycle observation to connect/disconnect WebSocket
    val owner = LocalLifecycleOwner.current
    // Until the preference flow emits, userId is 0, and 0 counts as logged out everywhere below.
    // No connect happens and no activity handler is installed before a real ID loads.
    val userId by getAppPreferences().getInt("userID").collectAsState(0)
    val globalMute by getAppPreferences().getInt("global_mute").collectAsState(0)
    // Until the stored value arrives, the delivery method reads as FCM, which does not keep the
    // socket open in the background.
    val deliveryMethod by getAppPreferences().getString("android_delivery_method").collectAsState("FCM")
    val scope = rememberCoroutineScope()

    // Keyed on userId and globalMute, so a login, logout or mute change disposes the old observer
    // and registers a new one. This also re-runs the manual connect check below. deliveryMethod is
    // not a key.
    DisposableEffect(owner, userId, globalMute) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                // App brought to foreground
                if ((userId?:0) > 0) WebSocketManager.connect()

                // The update check is launched on every ON_START, whether or not a user is logged
                // in, in a scope tied to App's composition.
                scope.launch { foregroundUpdateCheck() }
            }
            else if (event == Lifecycle.Event.ON_STOP) {
                // App moved to background, disconnect WebSocket
                // But keep it open if a call is active, on desktop,
                // or on Android when the FOREGROUND_SERVICE delivery method is selected
                val isCallActive = CallManager.callState.value != CallState.ENDED
                // The socket stays up in the background for any of three reasons: a call that has
                // not ended, a desktop build, or Android with the FOREGROUND_SERVICE delivery
                // method.
                val shouldKeepForCall = isCallActive || Platform.isDesktop() || (Platform.isAndroid() && deliveryMethod == "FOREGROUND_SERVICE")

                // When globally muted, only an active call keeps the WebSocket open
                if (!shouldKeepForCall || (globalMute == 1 && !isCallActive)) {
                    // Examples: on Android with FCM and no call, shouldKeepForCall is false and
                    // the socket disconnects. On desktop with global_mute 1 and no call, the
                    // second clause is true and it still disconnects. During an active call, both
                    // clauses are false and the socket stays connected.
                    WebSocketManager.disconnect()
                }
            }
        }

        // Add observer
        owner.lifecycle.addObserver(observer)

        //  Manually fire up ws connection if already started
        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && userId != null) {
            // This covers the effect starting while the app is already in the foreground, for
            // example when userId changes from 0 to a real ID after login. In that case no
            // ON_START may arrive to trigger the connect.
            if ((userId?:0) > 0) WebSocketManager.connect()
        }

        // Remove observer (clean up)
        onDispose {
            // Without this removal, every re-keying of the effect would leave an extra observer.
            // Each extra observer would call connect and disconnect again on later events.
            owner.lifecycle.removeObserver(observer)
        }
    }

    LocalizationWrapper {
        StorageGuard {
            MaterialTheme {
                // One remembered host state is shared by the snackbar collector and the Scaffold's
                // SnackbarHost, so messages from the collector appear in this Scaffold.
                val snackbarHostState = remember { SnackbarHostState() }

                LaunchedEffect(Unit) {
                    collectSnackbarMessages(snackbarHostState)
                }

                // This is the single navigation stack. It starts with Startup only, NavDisplay
                // renders from it, and every callback below changes it in place. Because it is a
                // snapshot state list, those changes recompose the display.
                var screenStack = remember {
                    androidx.compose.runtime.mutableStateListOf<Screen>(Startup)
                }

                LaunchedEffect(Unit) {
                    pw.prirovik.core.sharedViewmodels.backSignalFlow.collect {
                        // The guard prevents an exception when a back signal arrives on an empty
                        // stack. A signal can still remove the last remaining screen.
                        if (screenStack.isNotEmpty())
                            screenStack.removeAt(screenStack.lastIndex)
                    }
                }

                LaunchedEffect(Unit) {
                    // A navigate signal may replace the first screen of the same class as
                    // navInfo.replaceScreen, together with everything above it. The class check
                    // ignores constructor data, so any Login matches any other Login.
                    pw.prirovik.core.sharedViewmodels.navigateSignalFlow.collect { navInfo ->
                        val replaceIndex = navInfo.replaceScreen.let { replaceScreen ->
                            screenStack.indexOfFirst { it.javaClass == replaceScreen.javaClass }
                        }
                        // Example: the stack is [Chat, ReportsList, ReportDetail], the replace
                        // target is a ReportsList and the new screens are [CreateReport]. Then
                        // replaceIndex is 1 and removeCount is 3 - 1 = 2.
                        val removeCount = if (replaceIndex != -1) {
                            screenStack.size - replaceIndex
                        } else {
                            // When no screen of that class is on the stack, nothing is removed and
                            // the new screens are simply pushed on top.
                            0
                        }

                        // Continuing the example, inserting at index 1 gives [Chat, CreateReport,
                        // ReportsList, ReportDetail], and the loop then pops two entries to leave
                        // [Chat, CreateReport]. Inserting before removing keeps the list from
                        // passing through an empty state when a non-empty list replaces index 0.
                        screenStack.addAll(screenStack.size - removeCount, navInfo.newScreens)

                        // Remove replaced screens after adding new ones
                        for (i in 1..removeCount) {
                            screenStack.removeAt(screenStack.lastIndex)
                        }
                    }
                }

                // An incoming ring or a call deep link (notification tap) opens the call screen.
                LaunchedEffect(Unit) { collectCallState(screenStack) }
                // Both call collectors get the stack itself, so they can push the call screen from
                // outside any screen callback.
                LaunchedEffect(Unit) { collectIncomingCalls(screenStack) }

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(
                            if (userId != null && (userId ?: 0) > 0) {
                                // The pointer handler is attached only while a positive user ID is
                                // stored. Logging out switches the Box back to a plain Modifier on
                                // the next recomposition.
                                Modifier.pointerInput(Unit, userActivityPointerHandler)
                            } else {
                                Modifier
                            }
                        )
                ) {
                    Scaffold(
                        snackbarHost = { SnackbarHost(snackbarHostState) }
                    ) { innerPadding ->
                        NavDisplay(
                            backStack = screenStack,
                            onBack = {
                                if (screenStack.isNotEmpty()) {
                                    // System or gesture back from NavDisplay pops the top entry,
                                    // with the same empty-stack guard as the back signal.
                                    screenStack.removeAt(screenStack.lastIndex)
                                }
                            },
                            entryProvider = entryProvider {
                                entry<Startup> {
                                    StartupScreen(
                                        onReplaceWithLogin = {
                                            val index = screenStack.indexOf(Startup)
                                            if (index != -1) {
                                                // Swapping Login in at Startup's own index keeps any
                                                // screens already pushed above Startup, such as a
                                                // call screen, in their place.
                                                screenStack.removeAt(index)
                                                screenStack.add(index, Login())
                                            } else if (screenStack.none { it is Login }) {
                                                // If Startup is already gone, a Login is inserted at
                                                // the bottom, but only when no Login of any prefill
                                                // is present. The check uses is because Login
                                                // instances carry data.
                                                screenStack.add(0, Login())
                                            }
                                        },
                                        onReplaceWithChat = {
                                            val index = screenStack.indexOf(Startup)
                                            if (index != -1) {
                                                screenStack.removeAt(index)
                                                // This is the same position-preserving swap as for
                                                // Login. Chat is compared with contains because it
                                                // is a single object key.
                                                screenStack.add(index, Chat)
                                            } else if (!screenStack.contains(Chat)) {
                                                screenStack.add(0, Chat)
                                            }
                                        }
                                    )
                                }
                                // The prefill values come from the key, so a Login pushed after
                                // sign-up shows the new credentials. Navigating to chat pops the
                                // top entry, which is this Login while it shows, before pushing
                                // Chat, so back from Chat does not return to login.
                                entry<Login> { loginKey ->
                                    LoginScreen(
                                        prefillUsername = loginKey.prefillUsername,
                                        prefillPassword = loginKey.prefillPassword,
                                        onNavigateToSignUp = { screenStack.add(SignUp) },
                                        onNavigateToForgotPassword = {
                                            screenStack.add(ForgotPassword)
                                        },
                                        onNavigateToChat = {
                                            screenStack.removeAt(screenStack.lastIndex)
                                            screenStack.add(Chat)
                                        }
                                    )
                                }
                                // Back to login is a plain pop, which works because ForgotPassword
                                // is only pushed on top of a Login.
                                entry<ForgotPassword> {
                                    ForgotPasswordScreen(
                                        onBackToLogin = { screenStack.removeAt(screenStack.lastIndex) }
                                    )
                                }
                                entry<SignUp> {
                                    // Successful sign-up replaces SignUp, and the Login below it
                                    // if there is one, with a Login prefilled with the new
                                    // credentials.
                                    SignUpScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) },
                                        onSignUp = { email, pass ->
                                            screenStack.removeAt(screenStack.lastIndex)
                                            val prefilled = Login(prefillUsername = email, prefillPassword = pass)
                                            if (screenStack.lastOrNull() is Login) {
                                                // Example: [Login, SignUp] becomes [Login] after the
                                                // pop, and the top Login is then overwritten with
                                                // the prefilled one. From [SignUp] alone the pop
                                                // empties the list, so the prefilled Login is added
                                                // instead.
                                                screenStack[screenStack.lastIndex] = prefilled
                                            } else {
                                                screenStack.add(prefilled)
                                            }
                                        }
                                    )
                                }
                                entry<Chat> {
                                    // Logout clears the whole stack before adding a fresh Login,
                                    // so no chat or settings screen is left to go back to.
                                    ChatScreen(
                                        onLogout = {
                                            screenStack.clear()
                                            screenStack.add(Login())
                                        },
                                        onProfileSettings = {
                                            screenStack.add(ProfileSettings)
                                        },
                                        onAppSettings = {
                                            screenStack.add(AppSettings)
                                        },
                                        onReports = {
                                            screenStack.add(ReportsList)
                                        },
                                        onInitiateCall = {
                                            screenStack.add(ActiveCall)
                                        },
                                        onManageStorageClick = {
                                            screenStack.add(StorageManager)
                                        }
                                    )
                                }
                                // The call screen closes by popping itself. It can be pushed from
                                // Chat's initiate-call callback or by the call collectors.
                                entry<ActiveCall> {
                                    CallScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) }
                                    )
                                }
                                entry<ProfileSettings> {
                                    ProfileSettingsScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) },
                                        onDeleteProfile = { screenStack.add(DeleteProfile) }
                                    )
                                }
                                entry<DeleteProfile> {
                                    // After deletion, the stack is reset to a lone empty Login in
                                    // the same way as on logout.
                                    DeleteProfileScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) },
                                        onNavigateToLogin = {
                                            screenStack.clear()
                                            screenStack.add(Login())
                                        }
                                    )
                                }
                                entry<AppSettings> {
                                    // StorageManager can be pushed from here or from Chat. Because
                                    // its back is a pop, it returns to whichever screen opened it.
                                    AppSettingsScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) },
                                        onNavigateToStorageManager = {
                                            screenStack.add(StorageManager)
                                        }
                                    )
                                }
                                entry<StorageManager> {
                                    StorageManagerScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) }
                                    )
                                }
                                entry<ReportsList> {
                                    // A report click pushes a detail key carrying the chosen ID,
                                    // so several details can be stacked and popped in order.
                                    ReportsListScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) },
                                        onNewTicket = { screenStack.add(CreateReport) },
                                        onReportClick = { reportId ->
                                            screenStack.add(ReportDetail(reportId))
                                        }
                                    )
                                }
                                // The report ID is read from the key, so each ReportDetail entry
                                // renders the report it was pushed with.
                                entry<ReportDetail> { detail ->
                                    ReportDetailScreen(
                                        reportId = detail.reportId,
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) }
                                    )
                                }
                                entry<CreateReport> {
                                    // Leaving the new-report screen is a plain pop back to the
                                    // reports list that pushed it.
                                    CreateReportScreen(
                                        onBack = { screenStack.removeAt(screenStack.lastIndex) }
                                    )
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}

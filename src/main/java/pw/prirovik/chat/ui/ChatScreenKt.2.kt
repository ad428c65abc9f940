package pw.prirovik.chat.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.DrawerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import pw.prirovik.chat.calls.CallManager
import pw.prirovik.chat.calls.CallState
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.ui.components.ResizableSplitLayout
import pw.prirovik.core.utils.BackHandler

// Lays out the chat area inside a width-aware box: wide screens show the
// contact list and the chat side by side, narrow screens slide between them.
@Composable
private fun ChatScreenContent(
    splitLayoutMinWidth: Dp,
    contactState: State<Contact?>,
    onBack: () -> Unit,
    model: ChatViewModel,
    scope: CoroutineScope,
    drawerState: DrawerState,
    contactsState: State<*>,
    searchState: State<*>,
    filterState: State<*>,
    messagesState: State<*>,
    inputState: State<*>,
    replyState: State<*>,
    typingState: State<*>,
    settingsState: State<*>,
    callInfoState: State<*>,
    onShowInfo: () -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier.fillMaxSize()
    ) {
        // A width exactly equal to splitLayoutMinWidth already gets the split layout.
        val isTablet = maxWidth >= splitLayoutMinWidth

        // On narrow screens with no open chat, only the contact list is shown.
        val show1 = !isTablet && contactState.value == null

        val callState by CallManager.callState.collectAsState()
        // Any call state other than ENDED counts as active, so the top bar stays up for the whole
        // call.
        val isCallActive = callState != CallState.ENDED
        // The top bar shows during a call, or on a narrow screen with only the list visible.
        val showTopBar = isCallActive || show1

        Scaffold(
            topBar = {
                ChatTopBar(
                    showTopBar,
                    isCallActive,
                    onBack,
                    show1,
                    model,
                    scope,
                    drawerState,
                    contactsState,
                    searchState,
                    filterState
                )
            },
            contentWindowInsets = WindowInsets.systemBars
        ) { scaffoldPadding ->

            val resolvedModifier = Modifier.fillMaxSize().padding(scaffoldPadding)

            if (isTablet) {
                Box(modifier = resolvedModifier) {
                    // 380.dp is only the starting width of the list pane; ResizableSplitLayout
                    // lets the user drag it.
                    ResizableSplitLayout(
                        initialLeftWidth = 380.dp,
                        leftContent = { modifier ->
                            ChatListPane(
                                model,
                                scope,
                                drawerState,
                                contactsState,
                                searchState,
                                filterState,
                                messagesState,
                                inputState,
                                replyState,
                                typingState,
                                settingsState,
                                callInfoState,
                                modifier
                            )
                        },
                        rightContent = { modifier ->
                            ChatDetailPane(model, contactState, onBack, onShowInfo, modifier)
                        }
                    )
                }
            } else {
                val isInsideChat = contactState.value != null
                // Back is intercepted only while a chat is open, and clearing the selection
                // returns to the list. When the list is showing, back falls through to the default
                // handling. The split layout installs no handler.
                BackHandler(isInsideChat) { model.onContactSelected(null) }

                val contactPageState = contactState.value

                // contentKey uses the contact id, so the slide only runs when the id changes or
                // the chat opens or closes; an updated Contact with the same id swaps in place.
                // clip = false lets the pages draw outside the box while it resizes.
                AnimatedContent(
                    targetState = contactPageState,
                    modifier = resolvedModifier,
                    transitionSpec = {
                        (if (targetState != null) {
                            // Opening a chat slides the new page in from the right while the list
                            // slides out to the left.
                            slideInHorizontally { width -> width } togetherWith
                                    slideOutHorizontally { width -> -width }
                        } else {
                            // Closing mirrors the opening slide, so the list comes back from the
                            // left.
                            slideInHorizontally { width -> -width } togetherWith
                                    slideOutHorizontally { width -> width }
                        }) using SizeTransform(clip = false)
                    },
                    label = "ChatSlideAnimation",
                    contentKey = { contact -> contact?.id }) { targetContact ->
                    ChatSlidePage(
                        model,
                        onBack,
                        onShowInfo,
                        contactsState,
                        messagesState,
                        inputState,
                        replyState,
                        typingState,
                        settingsState,
                        callInfoState,
                        targetContact
                    )
                }
            }
        }
    }
}

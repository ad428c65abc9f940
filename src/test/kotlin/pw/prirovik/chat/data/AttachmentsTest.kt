/*
 * Tests attachments end to end between Alice's app and Bob: an image queued by sendMessage and
 * uploaded by MediaUploadWorker, read back as thumbnail and full file, forwarded and refused when
 * cut; a voice note recorded through MicPressHandler; an upload over the disk quota. Before each
 * test, WorkManager is reinitialised with a synchronous executor, and runUpload marks the queued
 * work's constraints as met, so the upload runs inside the test. Bob's socket and the server's
 * state show what reached the server. The quota test also renders ChatWallScreen to check the
 * progress bar, and then runs the upload off the main thread.
 */
package pw.prirovik.chat.data

import android.app.Application
import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Density
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import io.ktor.client.request.get
import io.ktor.client.statement.readRawBytes
import io.ktor.websocket.close
import java.io.File
import kotlin.jvm.internal.Ref
import kotlin.random.Random
import kotlin.time.Clock
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.FileSystem
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.auth.offMain
import pw.prirovik.auth.waitFor
import pw.prirovik.chat.model.AttachmentCategory
import pw.prirovik.chat.model.MessageStatus
import pw.prirovik.chat.model.PendingAttachment
import pw.prirovik.chat.ui.ChatWallScreen
import pw.prirovik.chat.ui.components.MicPressHandler
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.network.MediaUploadWorker
import pw.prirovik.core.utils.AudioRecorder
import pw.prirovik.localization.LocalizationWrapper
import pw.prirovik.localization.getLocalizedStrings
import pw.prirovik.server.UploadRecord

/** Attachments: Alice's upload by the worker, what arrives from the server, voice messages, the quota. */
@RunWith(RobolectricTestRunner::class)
class AttachmentsTest : AppAndPeerTest() {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Seeded generators keep the 150 000-byte photo and the 3 000-byte thumbnail the same in every
     * run.
     */
    private val photo = Random(1).nextBytes(150_000)
    private val thumb = Random(2).nextBytes(3_000)
    @get:Rule val compose = createComposeRule()

    @Before
    fun initWork() {
        // Runs after the server rule's before, so this replaces the WorkManager it set up with one
        // whose work runs on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
    }

    /**
     * Writes the photo file again on each call, so the path exists when the worker reads it.
     */
    private fun image() = PendingAttachment(
        localPath = File(app.cacheDir, "photo.jpg").apply { writeBytes(photo) }.absolutePath,
        mimeType = "image/jpeg", name = "photo.jpg", category = AttachmentCategory.IMAGES, thumbBytes = thumb,
    )

    /** Lets the upload that sendMessage enqueued run, as once the network is there. */
    private suspend fun runUpload(): WorkInfo.State {
        val wm = WorkManager.getInstance(app)
        // single requires exactly one queued upload, and the test driver needs its id.
        val id = wm.getWorkInfosByTag(MediaUploadWorker::class.java.name).get().single().id
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(id)
        return withTimeout(60.seconds) {
            // Polls every 100 ms until the work reaches a finished state, then returns that state,
            // such as SUCCEEDED or FAILED.
            while (!wm.getWorkInfoById(id).get()!!.state.isFinished) delay(100)
            wm.getWorkInfoById(id).get()!!.state
        }
    }

    @Test
    fun imageIsUploadedByWorkerAndArrivesAsThumbnailThenInFull(): Unit = runBlocking {
        val (contact, _) = befriend()
        val socket = peerSocket()
        repo.sendMessage(contact, "", listOf(image()))
        assertEquals(WorkInfo.State.SUCCEEDED, runUpload())

        // Bob hears of the message again once it carries the attachment, with its thumbnail stored.
        var frame = socket.next("message")
        // The first message frame can arrive without attachments, so frames are read until one
        // carries the array.
        while (frame["attachments"] !is JsonArray) frame = socket.next("message")
        val att = (frame.getValue("attachments") as JsonArray).single().jsonObject
        val small = "/static/uploads/images/${att.getValue("dir").jsonPrimitive.content}/small/${att.getValue("name").jsonPrimitive.content}"
        // With the 3 000-byte thumbnail, the stored small file must be 24 + 3 000 + 17 = 3 041
        // bytes.
        assertEquals(24 + thumb.size + 17, peer.get(server.baseUrl + small).readRawBytes().size)
        // The shared-media dialog's counts and its page of images.
        assertEquals(mapOf(AttachmentCategory.IMAGES to 1), repo.getMediaCounts(contact))
        assertEquals(1, repo.fetchSharedMedia(contact, AttachmentCategory.IMAGES))

        // The chat read anew from the server, as the receiver reads it: the thumbnail, then the file.
        repo.messageDao.clearAll()
        repo.fetchMessages(contact)
        val received = withTimeout(60.seconds) {
            // The message may be stored before its thumbnail is saved, so first waits for an
            // emission where an attachment has localThumbPath.
            repo.getMessagesFlow(50, contact, alice.id).first { list -> list.any { m -> m.attachments.any { it.localThumbPath != null } } }
        }.single().attachments.single()
        assertArrayEquals(thumb, File(received.localThumbPath!!).readBytes())
        // downloadAttachment returns the local path, and the saved bytes must equal the original
        // photo.
        assertArrayEquals(photo, File(repo.downloadAttachment(received, contact)!!).readBytes())
        // A forward of it carries the same file.
        repo.forwardMessages(repo.getMessagesFlow(50, contact, alice.id).first(), listOf(contact))
        // The forwarded attachment's JSON equals the original one, dir and name included, so no
        // second upload was made.
        assertEquals(att, (socket.next("message").getValue("attachments") as JsonArray).single())
        // A thumbnail cut off before its final chunk is refused, not stored as the whole picture.
        server.state.files.computeIfPresent(small.removePrefix("/static/uploads/")) { _, bytes -> bytes.copyOf(24) }
        assertThrows(Crypto.CryptoException::class.java) {
            // assertThrows takes a plain lambda, so the suspending call runs inside its own
            // runBlocking.
            runBlocking { repo.fetchAndSaveFile(server.baseUrl + small, create32byteB64Key(), "cut.jpg", app.cacheDir.path, FileSystem.SYSTEM) }
        }
        socket.close()
    }

    @Test
    fun micHeldOverASecondSendsRecordingAsVoiceMessage(): Unit = runBlocking {
        val (contact, _) = befriend()
        val added = mutableListOf<PendingAttachment>()
        val sent = CompletableDeferred<String>()
        // The handler runs in this runBlocking scope, collects its attachments in added, and
        // completes sent with the text it sends.
        val mic = MicPressHandler(AudioRecorder(), getLocalizedStrings("en"), this, mutableStateOf(false), { added += it }, { sent.complete(it) }, mutableStateOf(false))
        // A press scope whose release comes 1 100 ms after the press, just over one second, at
        // density 1.
        val press = object : PressGestureScope, Density by Density(1f) {
            override suspend fun awaitRelease() { tryAwaitRelease() }
            override suspend fun tryAwaitRelease(): Boolean { delay(1_100); return true }
        }
        // Invokes the handler on the press at the origin, so it records until the delayed release.
        with(mic) { press.invoke(Offset.Zero) }
        // The voice note is sent with empty text.
        assertEquals("", withTimeout(60.seconds) { sent.await() })
        val voice = added.single()
        assertEquals(AttachmentCategory.AUDIO, voice.category)
        // Robolectric's recorder writes no file; the device's recording stands in it.
        File(voice.localPath).writeBytes(photo)
        repo.sendMessage(contact, "", added)
        assertEquals(WorkInfo.State.SUCCEEDED, runUpload())
        assertEquals(mapOf(AttachmentCategory.AUDIO to 1), repo.getMediaCounts(contact))
    }

    @Test
    fun uploadOverQuotaRaisesSignalAndDeletedUploadNoLongerLists(): Unit = runBlocking {
        val (contact, _) = befriend()
        // Alice's earlier uploads fill her space.
        server.state.uploads["old"] = UploadRecord("old", "old.zip", "Bob", server.state.config.diskLimitKb * 1024, Clock.System.now(), 3, "d", "old.zip")
            .apply { ownerId = alice.id }
        // UNDISPATCHED starts collecting quotaExceeded before sendMessage runs, so a signal raised
        // during the upload is not missed.
        val signal = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(60.seconds) { repo.quotaExceeded.first() } }
        repo.sendMessage(contact, "", listOf(image()))
        // The message is sent before its file uploads: the chat shows the bar once a third of it is out.
        compose.setContent { LocalizationWrapper { ChatWallScreen(contact, onBack = {}, onEditClick = {}, onCallClick = {}, onManageStorageClick = {}, onSwitchChat = {}) } }
        // Reports 1 of 3 for the stored message directly to the listener, as the worker would
        // during an upload.
        UploadProgressListener(Ref.FloatRef(), repo, storedMessages(contact).single()).onProgress(1, 3)
        // waitFor idles the main looper between checks, so the screen can recompose with the new
        // progress.
        compose.waitFor { compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo(1 / 3f, 0f..1f))).fetchSemanticsNodes().isNotEmpty() }
        // The chat stays open, so the rest runs as beside a screen.
        compose.offMain {
            assertEquals(WorkInfo.State.SUCCEEDED, runUpload())
            // Over quota, the work itself finishes as SUCCEEDED, but the message is marked FAILED.
            assertEquals(MessageStatus.FAILED, storedMessages(contact).single().status)

            assertEquals(listOf("old"), repo.getMyUploads()!!.items.map { it.id })
            assertTrue(repo.deleteUploads(listOf("old")))
            // After deleteUploads, the list of Alice's uploads is empty.
            assertEquals(emptyList<String>(), repo.getMyUploads()!!.items.map { it.id })
        }
        // Fails by timeout if quotaExceeded did not emit within 60 s.
        signal.await()
    }
}

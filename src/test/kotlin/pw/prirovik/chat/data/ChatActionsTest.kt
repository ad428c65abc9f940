/*
 * Runs ChatRepository actions as Alice and checks each one from Bob's side: the frames on his
 * socket, his HTTP fetches through peerGet, and the stub server's state. AppAndPeerTest supplies
 * the setup. befriend gives the contact and its conversation key, peerSocket opens Bob's socket,
 * and peerPost acts as Bob. Bob's messages are built by hand in two layers: a fresh message key is
 * wrapped under the conversation or room key as msgDEK, and the text is encrypted under that
 * message key. Alice's side is read back from the repository's flows, each wait capped at 60
 * seconds.
 */
package pw.prirovik.chat.data

import io.ktor.websocket.close
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pw.prirovik.chat.model.Contact
import pw.prirovik.chat.model.MemberLevel
import pw.prirovik.core.crypto.Crypto
import pw.prirovik.core.crypto.create32byteB64Key
import pw.prirovik.core.crypto.decodeBase64Url
import pw.prirovik.core.crypto.encodeBase64Url
import pw.prirovik.core.database.AppDatabaseProvider
import pw.prirovik.server.serverJson
import kotlin.time.Duration.Companion.seconds

/** Message, contact and room actions through ChatRepository, seen by Bob, a peer on the socket. */
@RunWith(RobolectricTestRunner::class)
class ChatActionsTest : AppAndPeerTest() {

    /**
     * Waits for the first emission of the newest 50 messages on which pick gives a non-null value,
     * then calls pick again on that same list to return the value.
     */
    private suspend fun <T> await(contact: Contact, pick: (List<MessageWithRelations>) -> T?): T =
        withTimeout(60.seconds) { repo.getMessagesFlow(50, contact, alice.id).first { pick(it) != null } }.let(pick)!!

    /**
     * Suspends until the stored contact shows the wanted relation; the Int is turned into a Short
     * so it can be compared with the contact's relation field.
     */
    private suspend fun awaitRelation(id: String, relation: Int) =
        withTimeout(60.seconds) { repo.getContactByIdFlow(id).first { it?.relation == relation.toShort() } }

    /**
     * Gives Alice's relation as Bob's contact list on the server holds it; single throws if Alice
     * appears there zero times or twice.
     */
    private suspend fun bobsRelation(): Int = serverJson.parseToJsonElement(peerGet("/get-contacts")).jsonArray
        .single { it.jsonObject["userId"]!!.jsonPrimitive.int == alice.id }.jsonObject["relation"]!!.jsonPrimitive.int

    @Test
    fun editedAndDeletedForEveryoneMessageReachesThePeer(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        repo.sendMessage(contact, "first")
        // The message id is taken from the frame Bob receives, so the edit and the delete below
        // target the row that really went out.
        val id = socket.next("message").getValue("id").jsonPrimitive.content

        // The edit reaches Bob as a second "message" frame with editedAt set, and the local row
        // changes in place, so exactly one message stays stored.
        assertTrue(repo.editMessage(id, "second", contact))
        val edited = socket.next("message")
        assertEquals("second", open(convKey, edited))
        assertNotNull(edited["editedAt"]?.jsonPrimitive?.content)
        assertEquals("second", storedMessages(contact).single().content)

        // With deleteForAll set, Bob gets a frame that lists the single id and carries the flag,
        // and Alice's stored copy is removed.
        repo.deleteMessages(listOf(id), deleteForAll = true)
        val deleted = socket.next("messages-deleted")
        assertEquals(id, deleted.getValue("messageIds").jsonArray.single().jsonPrimitive.content)
        assertTrue(deleted.getValue("deleteForAll").jsonPrimitive.boolean)
        assertTrue(storedMessages(contact).isEmpty())
        // Hidden from both sides in the peer's next fetch as well.
        val page = serverJson.parseToJsonElement(peerGet("/get-messages?user_id=${alice.id}")).jsonObject
        // Every message in Bob's page must have receiverSee false.
        assertTrue(page.getValue("messages").jsonArray.all { !it.jsonObject["receiverSee"]!!.jsonPrimitive.boolean })
        socket.close()
    }

    @Test
    fun forwardReactionAndPinReachBothSides(): Unit = runBlocking {
        val (contact, convKey) = befriend()
        val socket = peerSocket()
        val msgKey = create32byteB64Key()
        // Bob's message m-1: msgKey is wrapped under convKey as msgDEK, and "pin me" is encrypted
        // under msgKey.
        peerPost("/send-message", """{"id":"m-1","receiverId":${alice.id},"epoch":1,""" +
            """"msgDEK":"${encodeBase64Url(Crypto.xChaEncrypt(convKey, decodeBase64Url(msgKey)!!))}",""" +
            """"content":"${encodeBase64Url(Crypto.xChaEncrypt(msgKey, "pin me".encodeToByteArray()))}"}""")
        // Alice must have received and decrypted m-1 before it can be forwarded.
        await(contact) { list -> list.singleOrNull { it.message.id == "m-1" } }

        // Forwarded back with a comment, the original opens with its own key.
        repo.forwardMessages(await(contact) { it.singleOrNull() }.let(::listOf), listOf(contact), "look")
        // A forward with a comment sends two frames in this order: the comment "look" first, then
        // the forward itself, which names m-1 in its forward field.
        assertEquals("look", open(convKey, socket.next("message")))
        val forward = socket.next("message")
        assertEquals("m-1", forward["forward"]!!.jsonPrimitive.content)
        // The forward carries the original's message key wrapped again under convKey as ogMsgDEK,
        // so Bob unwraps it first and then opens ogContent with it.
        val ogKey = Crypto.xChaDecrypt(convKey, decodeBase64Url(forward["ogMsgDEK"]!!.jsonPrimitive.content)!!)
        // xChaDecrypt returns raw bytes, and the key is passed in as a base64url string, so ogKey
        // is encoded before it is used as a key.
        assertEquals("pin me", Crypto.xChaDecrypt(encodeBase64Url(ogKey), decodeBase64Url(forward["ogContent"]!!.jsonPrimitive.content)!!).decodeToString())

        // Alice's reaction reaches Bob as a "reaction" frame that pairs her user id with the
        // emoji.
        assertTrue(repo.addReaction("m-1", "👍"))
        val reaction = socket.next("reaction")
        assertEquals(alice.id to "👍", reaction["userId"]!!.jsonPrimitive.int to reaction["emoji"]!!.jsonPrimitive.content)
        peerPost("/add-reaction", """{"messageId":"m-1","emoji":"🔥"}""")
        // Waits until m-1 holds both reactions, Alice's 👍 and Bob's 🔥, and compares them as a set
        // so their order does not matter.
        val reactions = await(contact) { list -> list.single { it.message.id == "m-1" }.reactions.takeIf { it.size == 2 } }
        assertEquals(setOf(alice.id to "👍", bob.id to "🔥"), reactions.map { it.userId to it.emoji }.toSet())

        // A pin for both sides sends Bob a "message-pinned" frame and also appears in his own
        // pinned list on the server.
        assertTrue(repo.pinMessage("m-1", contact, pinForBoth = true))
        assertEquals("m-1", socket.next("message-pinned")["messageId"]!!.jsonPrimitive.content)
        val bobsPins = serverJson.parseToJsonElement(peerGet("/get-pinned-messages?user_id=${alice.id}")).jsonArray
        assertEquals("m-1", bobsPins.single().jsonObject["messageId"]!!.jsonPrimitive.content)
        // The first emission of the pinned-messages flow already holds m-1, decrypted.
        assertEquals("pin me", repo.getPinnedMessagesForContact(contact.id).first().single().message.content)

        // Bob unpins: Alice's pin goes too.
        peerPost("/unpin-message", """{"messageId":"m-1"}""")
        // Bob's unpin is enough to clear Alice's pin; the test waits until her pinned list is
        // empty.
        withTimeout(60.seconds) { repo.getPinnedMessagesForContact(contact.id).first { it.isEmpty() } }
        socket.close()
    }

    @Test
    fun roomIsCreatedAndAnInvitedMemberPromoted(): Unit = runBlocking {
        val socket = peerSocket()
        // The image bytes passed to createRoom are stored on the server under profiles/small with
        // the room's image name; !! fails the test if the room comes back null.
        val room = repo.createRoom("Team", "group", byteArrayOf(1, 2, 3))!!
        assertEquals(9.toShort(), room.relation)
        assertTrue(server.state.files["profiles/small/${room.image}"]!!.contentEquals(byteArrayOf(1, 2, 3)))
        // Editing the room keeps the draft typed in it.
        repo.contactDao.updateDraft(room.id, "half-typed")
        // updateRoom returns the updated contact, and the draft written just before must survive
        // the edit.
        assertEquals("half-typed", repo.updateRoom(room.roomId, "Team A", "", "", 1, null, "")!!.draft)

        assertTrue(repo.inviteMembers(room.roomId, listOf(bob.id)))
        // The invitation reaches Bob as an "append-contact" frame with relation 2.
        assertEquals(2, socket.next("append-contact")["relation"]!!.jsonPrimitive.int)
        // Bob takes the invitation and gets the room's key with it.
        peerPost("/update-membership", """{"roomId":${room.roomId},"action":"accept-join"}""")
        val joined = socket.next("append-contact")
        // After accept-join, Bob's next "append-contact" frame has relation 6 and carries the room
        // key in wrappedDEKs under "1".
        assertEquals(6, joined["relation"]!!.jsonPrimitive.int)
        // That wrapped key opens with Bob's own dek; the raw bytes are base64url-encoded so they
        // can serve as a key string.
        val roomKey = encodeBase64Url(Crypto.xChaDecrypt(encodeBase64Url(bob.dek),
            decodeBase64Url(joined["wrappedDEKs"]!!.jsonObject["1"]!!.jsonPrimitive.content)!!))

        // The room carries messages both ways under its key.
        repo.sendMessage(room, "hello team")
        // Alice's room message decrypts with the room key Bob unwrapped, not with a conversation
        // key.
        assertEquals("hello team", open(roomKey, socket.next("message")))
        val msgKey = create32byteB64Key()
        // Bob's room message names roomId where a direct message names receiverId, and it is
        // wrapped the same two-layer way under the room key.
        peerPost("/send-message", """{"id":"r-1","roomId":${room.roomId},"epoch":1,""" +
            """"msgDEK":"${encodeBase64Url(Crypto.xChaEncrypt(roomKey, decodeBase64Url(msgKey)!!))}",""" +
            """"content":"${encodeBase64Url(Crypto.xChaEncrypt(msgKey, "hi Alice".encodeToByteArray()))}"}""")
        assertEquals("hi Alice", await(room) { list -> list.singleOrNull { it.message.id == "r-1" } }.message.content)

        // Promoting Bob sends him relation 8, and the member list shows Alice as ADMIN and Bob as
        // MODERATOR.
        assertTrue(repo.updateMembersBulk(room.roomId, listOf(bob.id), "promote"))
        assertEquals(8, socket.next("append-contact")["relation"]!!.jsonPrimitive.int)
        val members = repo.getRoomMembers(room.roomId).associate { it.userId to it.level }
        assertEquals(mapOf(alice.id to MemberLevel.ADMIN, bob.id to MemberLevel.MODERATOR), members)
        socket.close()
    }

    @Test
    fun blockAndUnblockReachThePeerAndTheContactLists(): Unit = runBlocking {
        val (contact, _) = befriend()
        // A presence answer that changes nothing writes nothing (a write re-inserts the row read a
        // moment before, over a block written in between).
        val presence = """{"id":${bob.id},"status":1,"ts":"2026-12-01T10:00:00Z"}"""
        // The first presence answer may write to the row; it runs before the trigger exists, so
        // only the repeat of the same answer is measured.
        repo.handlePresence(presence)
        val db = AppDatabaseProvider.getInstance().openHelper.writableDatabase
        // The trigger logs every UPDATE on contacts into contact_writes, so a count of 0 after the
        // repeated answer proves that nothing was written.
        db.execSQL("CREATE TABLE contact_writes(id TEXT)")
        db.execSQL("CREATE TRIGGER contact_written AFTER UPDATE ON contacts BEGIN INSERT INTO contact_writes VALUES (new.id); END")
        repo.handlePresence(presence)
        assertEquals(0, db.query("SELECT count(*) FROM contact_writes").use { it.moveToFirst(); it.getInt(0) })
        val socket = peerSocket()
        // Blocking sends Bob a "contact-blocked" frame with Alice's id; afterwards the server
        // shows relation 4 from Bob's side and Alice's local row holds 3.
        assertTrue(repo.blockContact(bob.id, "user"))
        assertEquals(alice.id, socket.next("contact-blocked")["id"]!!.jsonPrimitive.int)
        assertEquals(4, bobsRelation())
        awaitRelation(contact.id, 3)

        // Unblocking sends the same frame type, and both sides return to relation 2.
        assertTrue(repo.unblockContact(bob.id, "user"))
        assertEquals(alice.id, socket.next("contact-blocked")["id"]!!.jsonPrimitive.int)
        assertEquals(2, bobsRelation())
        awaitRelation(contact.id, 2)

        // Bob's block reaches Alice as the frame, and her list shows it.
        peerPost("/block-contact", """{"id":${alice.id},"type":"user"}""")
        // Bob's block reaches Alice's stored contact as relation 4, and his unblock brings it back
        // to 2.
        awaitRelation(contact.id, 4)
        peerPost("/unblock-contact", """{"id":${alice.id},"type":"user"}""")
        awaitRelation(contact.id, 2)
        socket.close()
    }

    @Test
    fun complaintIsStored(): Unit = runBlocking {
        // sendComplaint returns true, and the server then holds exactly one complaint with Alice
        // as sender and Bob as target.
        assertTrue(repo.sendComplaint(bob.id, "user", "SPAM", "adverts", "0.7.90", listOf(byteArrayOf(7, 8))))
        val complaint = server.state.actions.complaints.single()
        assertEquals(listOf(alice.id, bob.id), listOf(complaint.userId, complaint.targetId))
        assertEquals(listOf("user", "SPAM", "adverts"), listOf(complaint.targetType, complaint.reason, complaint.description))
        // The attached image reaches the server byte for byte.
        assertTrue(complaint.images.single().contentEquals(byteArrayOf(7, 8)))
    }
}

/*
 * Bundles a message limit, an id and an optional contact into one Triple, unchanged.
 */
package pw.prirovik.chat.ui

import pw.prirovik.chat.model.Contact

internal class CombinedMessagesMapper {
  public suspend operator fun invoke(messageLimit: Int, myId: Int, contact: Contact?):
        Triple<Int, Int, Contact?> {
    return Triple(messageLimit, myId, contact)
  }
}

/*
 * Forwards each upstream contact unchanged, or the fallback contact in place of null, so
 * downstream receives non-null contacts in the same order.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

public class ActiveContactMapper(
  private val downstream: FlowCollector<Contact>,
  private val fallbackContact: Contact,
) : FlowCollector<Contact?> {
  override suspend fun emit(`value`: Contact?) {
    downstream.emit(`value` ?: fallbackContact)
  }
}

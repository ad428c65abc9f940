/*
 * Wraps a nullable contact flow so collectors never see null: each collection wraps the caller's
 * collector in ActiveContactMapper, which substitutes the fallback contact.
 */
package pw.prirovik.chat.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pw.prirovik.chat.model.Contact

public class ActiveContactFlow(
  private val upstream: Flow<Contact?>,
  private val fallbackContact: Contact,
) : Flow<Contact> {
  public override suspend fun collect(collector: FlowCollector<Contact>) {
    upstream.collect(ActiveContactMapper(collector, fallbackContact))
  }
}

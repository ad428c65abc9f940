/*
 * Key function that ignores the contact it gets and always yields null.
 */
package pw.prirovik.chat.ui.components

import pw.prirovik.chat.model.Contact

object SecondItemDefaultKey : Function1<Contact, Any?> {
    override fun invoke(contact: Contact): Nothing? {
        return null
    }
}

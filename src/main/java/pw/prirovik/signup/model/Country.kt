/*
 * Holds one country as a numeric id paired with a name.
 */
package pw.prirovik.signup.model

data class Country(val id: Int, val name: String)

/*
 * Maps an integer id to one of eighteen avatar vectors in CuteAvatars, so the same id always
 * yields the same image on every call and run. getAvatarVector scrambles the id with a linear
 * congruential step, reduces it to a number from 1 to 18 and picks the matching vector; the object
 * holds no state.
 */
package pw.prirovik.chat.ui.components

import androidx.compose.ui.graphics.vector.ImageVector
import pw.prirovik.theme.images.cuteAvatar.Av1
import pw.prirovik.theme.images.cuteAvatar.Av10
import pw.prirovik.theme.images.cuteAvatar.Av11
import pw.prirovik.theme.images.cuteAvatar.Av12
import pw.prirovik.theme.images.cuteAvatar.Av13
import pw.prirovik.theme.images.cuteAvatar.Av14
import pw.prirovik.theme.images.cuteAvatar.Av15
import pw.prirovik.theme.images.cuteAvatar.Av16
import pw.prirovik.theme.images.cuteAvatar.Av17
import pw.prirovik.theme.images.cuteAvatar.Av18
import pw.prirovik.theme.images.cuteAvatar.Av2
import pw.prirovik.theme.images.cuteAvatar.Av3
import pw.prirovik.theme.images.cuteAvatar.Av4
import pw.prirovik.theme.images.cuteAvatar.Av5
import pw.prirovik.theme.images.cuteAvatar.Av6
import pw.prirovik.theme.images.cuteAvatar.Av7
import pw.prirovik.theme.images.cuteAvatar.Av8
import pw.prirovik.theme.images.cuteAvatar.Av9
import pw.prirovik.theme.images.cuteAvatar.CuteAvatars

object CuteAvatarHelper {
    /**
     * The result depends only on id, and distinct ids can share an avatar because there are just
     * 18 outcomes.
     */
    fun getAvatarVector(id: Int): ImageVector {
        // Linear congruential step gives a stable avatar for the same id
        val multiplier = 1103515245L
        val increment = 12345L
        val mask = 2147483647L
        // Widening to Long keeps the product exact: even Int.MAX_VALUE times the multiplier is
        // about 2.4e18, within Long's range, and negative ids still mask to a non-negative value.
        val seed = id.toLong()
        // The mask keeps the low 31 bits, so the value is non-negative and % 18 gives 0..17.
        // Example: id 2 gives 2207042835, masked 59559187, remainder 13, index 14, Av14.
        val randomIndex = ((multiplier * seed + increment) and mask) % 18
        // Shifts the range from 0..17 to 1..18 so it matches the avatar numbering used below.
        val avatarId = randomIndex.toInt() + 1

        return when (avatarId) {
            1 -> CuteAvatars.Av1
            2 -> CuteAvatars.Av2
            3 -> CuteAvatars.Av3
            4 -> CuteAvatars.Av4
            5 -> CuteAvatars.Av5
            6 -> CuteAvatars.Av6
            7 -> CuteAvatars.Av7
            8 -> CuteAvatars.Av8
            9 -> CuteAvatars.Av9
            10 -> CuteAvatars.Av10
            11 -> CuteAvatars.Av11
            12 -> CuteAvatars.Av12
            13 -> CuteAvatars.Av13
            14 -> CuteAvatars.Av14
            15 -> CuteAvatars.Av15
            16 -> CuteAvatars.Av16
            17 -> CuteAvatars.Av17
            18 -> CuteAvatars.Av18
            else -> CuteAvatars.Av18
        }
    }
}

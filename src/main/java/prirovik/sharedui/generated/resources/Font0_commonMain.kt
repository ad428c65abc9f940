/*
 * Declares the single font resource IndieFlower_Regular, created lazily and reached as
 * Res.font.IndieFlower_Regular, and registers it under that name so it appears in
 * Res.allFontResources.
 */
package prirovik.sharedui.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/prirovik.sharedui.generated.resources/"

@OptIn(InternalResourceApi::class)
private val IndieFlower_RegularResource: FontResource by lazy {
      // Unlike the string entries, this item passes -1 for both offset and size instead of a byte
      // range, and its path names the whole .ttf file.
      FontResource("font:IndieFlower_Regular", setOf(
        ResourceItem(setOf(), "${MD}font/IndieFlower-Regular.ttf", -1, -1),
      ))
    }

public val Res.font.IndieFlower_Regular: FontResource
  get() = IndieFlower_RegularResource

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("IndieFlower_Regular", Res.font.IndieFlower_Regular)
}

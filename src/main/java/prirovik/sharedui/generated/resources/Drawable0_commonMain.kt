/*
 * Registers one drawable, the XML file drawable/pattern.xml, as a Compose resource. The resource
 * object is built lazily on the first read of Res.drawable.pattern. The collector function puts
 * that same object into a caller's map under the key "pattern".
 */
package prirovik.sharedui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem

private const val MD: String = "composeResources/prirovik.sharedui.generated.resources/"

@OptIn(InternalResourceApi::class)
private val patternResource: DrawableResource by lazy {
      DrawableResource("drawable:pattern", setOf(
        ResourceItem(setOf(), "${MD}drawable/pattern.xml", -1, -1),
      ))
    }

public val Res.drawable.pattern: DrawableResource
  get() = patternResource

@InternalResourceApi
internal fun _collectCommonMainDrawable0Resources(map: MutableMap<String, DrawableResource>) {
  map.put("pattern", Res.drawable.pattern)
}

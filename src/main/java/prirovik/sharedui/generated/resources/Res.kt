/*
 * Serves as the root namespace for the generated resource accessors and reads raw files from the
 * module's composeResources directory.
 */
package prirovik.sharedui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(InternalResourceApi::class)
public object Res {
  /**
   * Both readBytes and getUri add the same directory prefix, so path is relative to it, e.g.
   * "font/IndieFlower-Regular.ttf".
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("${"composeResources/prirovik.sharedui.generated.resources/"}$path")

  public fun getUri(path: String): String = getResourceUri("${"composeResources/prirovik.sharedui.generated.resources/"}$path")

  /**
   * These empty objects exist only as receivers for extension properties such as
   * Res.string.login_title, grouping the accessors by kind.
   */
  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}

/*
 * Declares six string resources, each created lazily and exposed through an extension property on
 * Res.string. Each StringResource points at a byte range inside one packed file,
 * values/strings.commonMain.cvr. The collector at the end registers all six under their bare
 * names, and that is what fills Res.allStringResources.
 */
package prirovik.sharedui.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.ResourceItem
import org.jetbrains.compose.resources.StringResource

/**
 * MD is the same directory prefix Res uses, so each item path resolves against the module's
 * resource root.
 */
private const val MD: String = "composeResources/prirovik.sharedui.generated.resources/"

@OptIn(InternalResourceApi::class)
private val forgot_passwordResource: StringResource by lazy {
      // The empty qualifier set gives no locale or other qualifier. The last two ResourceItem
      // arguments are the offset and size within the .cvr file. This entry reads 47 bytes from
      // byte 10, covering bytes 10 to 56. The next entry starts at 58, which leaves byte 57
      // between them. Every range below follows the same pattern: for example, 102 + 27 = 129, and
      // login_variants starts at 130.
      StringResource("string:forgot_password", "forgot_password", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 10, 47),
      ))
    }

public val Res.string.forgot_password: StringResource
  get() = forgot_passwordResource

@OptIn(InternalResourceApi::class)
private val logging_in_loadResource: StringResource by lazy {
      StringResource("string:logging_in_load", "logging_in_load", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 58, 43),
      ))
    }

public val Res.string.logging_in_load: StringResource
  get() = logging_in_loadResource

@OptIn(InternalResourceApi::class)
private val login_titleResource: StringResource by lazy {
      StringResource("string:login_title", "login_title", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 102, 27),
      ))
    }

public val Res.string.login_title: StringResource
  get() = login_titleResource

@OptIn(InternalResourceApi::class)
private val login_variantsResource: StringResource by lazy {
      StringResource("string:login_variants", "login_variants", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 130, 58),
      ))
    }

public val Res.string.login_variants: StringResource
  get() = login_variantsResource

@OptIn(InternalResourceApi::class)
private val no_accountResource: StringResource by lazy {
      StringResource("string:no_account", "no_account", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 189, 46),
      ))
    }

public val Res.string.no_account: StringResource
  get() = no_accountResource

@OptIn(InternalResourceApi::class)
private val password_or_codeResource: StringResource by lazy {
      StringResource("string:password_or_code", "password_or_code", setOf(
        ResourceItem(setOf(), "${MD}values/strings.commonMain.cvr", 236, 72),
      ))
    }

public val Res.string.password_or_code: StringResource
  get() = password_or_codeResource

@InternalResourceApi
internal fun _collectCommonMainString0Resources(map: MutableMap<String, StringResource>) {
  // Keys drop the "string:" prefix used in the resource id. Because put overwrites, a repeated key
  // would keep only the last resource.
  map.put("forgot_password", Res.string.forgot_password)
  map.put("logging_in_load", Res.string.logging_in_load)
  map.put("login_title", Res.string.login_title)
  map.put("login_variants", Res.string.login_variants)
  map.put("no_account", Res.string.no_account)
  map.put("password_or_code", Res.string.password_or_code)
}

/*
 * Builds name-keyed lookup tables for each resource kind and exposes them as extension properties
 * on Res. Each table is a lazy delegate. The first read of a Res.all… property creates a mutable
 * map and hands it to a collector function, which puts entries into it. The filled map is then
 * returned typed as a read-only Map. The string array and plural tables get no collector, so they
 * stay empty.
 */
package prirovik.sharedui.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

@OptIn(InternalResourceApi::class)
private val allDrawableResourcesMap: Map<String, DrawableResource> by lazy {
      // The lazy delegate uses its default synchronized mode, so the collector runs once even when
      // several threads read the property for the first time together.
      val map = mutableMapOf<String, DrawableResource>()
      _collectCommonMainDrawable0Resources(map)
      map
    }

public val Res.allDrawableResources: Map<String, DrawableResource>
  get() = allDrawableResourcesMap

@OptIn(InternalResourceApi::class)
private val allStringResourcesMap: Map<String, StringResource> by lazy {
      val map = mutableMapOf<String, StringResource>()
      _collectCommonMainString0Resources(map)
      map
    }

public val Res.allStringResources: Map<String, StringResource>
  get() = allStringResourcesMap

private val allStringArrayResourcesMap: Map<String, StringArrayResource> by lazy {
      val map = mutableMapOf<String, StringArrayResource>()

      // Nothing is added here, so allStringArrayResources is always an empty map;
      // allPluralStringResources below behaves the same way.
      map
    }

public val Res.allStringArrayResources: Map<String, StringArrayResource>
  get() = allStringArrayResourcesMap

private val allPluralStringResourcesMap: Map<String, PluralStringResource> by lazy {
      val map = mutableMapOf<String, PluralStringResource>()

      map
    }

public val Res.allPluralStringResources: Map<String, PluralStringResource>
  get() = allPluralStringResourcesMap

@OptIn(InternalResourceApi::class)
private val allFontResourcesMap: Map<String, FontResource> by lazy {
      val map = mutableMapOf<String, FontResource>()
      _collectCommonMainFont0Resources(map)
      map
    }

public val Res.allFontResources: Map<String, FontResource>
  get() = allFontResourcesMap

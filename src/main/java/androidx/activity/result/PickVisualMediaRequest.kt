/*
 * Builds a PickVisualMediaRequest through its Builder, with overloads that let callers pass only
 * the options they need. The shared defaults are the ImageAndVideo media type,
 * PickMultipleVisualMedia.getMaxItems(), unordered selection and the photos tab. Each overload
 * sets on the Builder only the parameters it declares, then calls build(). Later overloads add an
 * accent colour, transcoding capabilities, or both, and two overloads carry the @c_2 annotation.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER") // getMaxItems is internal to activity
package androidx.activity.result

import androidx.activity.result.contract.ActivityResultContracts

import eb.c_2

/**
 * Sets only the media type, so max items, ordering and the default tab stay at whatever the
 * Builder itself starts with.
 */
@c_2
public fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .build()

/**
 * Adds maxItems. Its default is read from getMaxItems() at each call, not fixed when this code is
 * compiled.
 */
@c_2
public fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems()
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .build()

/**
 * Applies all four shared settings in order: type, max items, ordering, tab. orderedSelection
 * defaults to false and defaultTab to PhotosTab.
 */
public fun PickVisualMediaRequest(
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    orderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .build()

/**
 * accentColor is required, comes first and is a Long, so a call with a single Long argument
 * resolves to this overload. The colour is set after the four shared settings.
 */
public fun PickVisualMediaRequest(
    accentColor: Long,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    orderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .build()

/**
 * The capabilities parameter is required but nullable, and a null is passed unchanged to
 * setMediaCapabilitiesForTranscoding. A lone null argument selects this overload, because
 * accentColor elsewhere is a non-null Long.
 */
public fun PickVisualMediaRequest(
    mediaCapabilitiesForTranscoding: ActivityResultContracts.PickVisualMedia.MediaCapabilities?,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    orderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
    .build()

/**
 * Takes the capabilities first and the colour second. After the shared settings, it sets the
 * colour on the Builder before the capabilities.
 */
public fun PickVisualMediaRequest(
    mediaCapabilitiesForTranscoding: ActivityResultContracts.PickVisualMedia.MediaCapabilities?,
    accentColor: Long,
    mediaType: ActivityResultContracts.PickVisualMedia.VisualMediaType =
        ActivityResultContracts.PickVisualMedia.ImageAndVideo,
    maxItems: Int = ActivityResultContracts.PickMultipleVisualMedia.getMaxItems(),
    orderedSelection: Boolean = false,
    defaultTab: ActivityResultContracts.PickVisualMedia.DefaultTab =
        ActivityResultContracts.PickVisualMedia.DefaultTab.PhotosTab,
): PickVisualMediaRequest = PickVisualMediaRequest.Builder()
    .setMediaType(mediaType)
    .setMaxItems(maxItems)
    .setOrderedSelection(orderedSelection)
    .setDefaultTab(defaultTab)
    .setAccentColor(accentColor)
    .setMediaCapabilitiesForTranscoding(mediaCapabilitiesForTranscoding)
    .build()

package app.search.result.items.stats

/**
 * Declares no members; the annotation silences the unused-symbol warning for it.
 */
@Suppress("unused")
class EmptyMarkerKG

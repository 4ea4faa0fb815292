package app.ads

/**
 * Stands in for the loaded native ad that the sponsored slot (app/layout/ComposeLambda.kt kind 8) shows: this build has
 * no ad service, so nothing loads one and the slot's view factory has nothing to show.
 */
class SponsoredAd

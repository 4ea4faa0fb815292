package adrequest

/** Stand-in for the Google Mobile Ads SDK's AdRequest (served by no registry): what `app/core/BudgetProgress.kt` reads of it is its parcel. */
class AdRequestWrapper(@JvmField val requestParcel: Any?)

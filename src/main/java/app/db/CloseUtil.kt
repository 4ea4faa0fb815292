package app.db

/** The share cache folder under the name StatefulAction (pay-me QR share) calls it by. */
typealias CloseUtil = app.share.ShareCache

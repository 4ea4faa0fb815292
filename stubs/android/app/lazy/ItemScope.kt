package app.lazy

/** The name app.lazy.MultiLambda kind 0 gives foundation's LazyItemScope (a lazy list item's receiver). */
typealias ItemScope = androidx.compose.foundation.lazy.LazyItemScope

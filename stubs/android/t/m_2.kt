package t

/** R8's name of animation's AnimatedContentScope (app/ui/ContentLambda.kt kind 4). */
typealias m_2 = androidx.compose.animation.AnimatedContentScope

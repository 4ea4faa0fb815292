package node

// Under the invented package names of app/category/ContentLambda2.kt.
/** ComposeUiNode.Companion's constructor and setters (app.node.ColorRoles, its upper-case names). */
typealias ColorRoles = app.node.ColorRoles

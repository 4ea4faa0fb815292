package functions

// Under the invented package names of app/category/ContentLambda2.kt.
typealias TwoArgFunction<A, B, R> = Function2<A, B, R>

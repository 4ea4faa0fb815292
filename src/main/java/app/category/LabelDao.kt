package app.category

/** A title with its subtitle, as TextContent draws them (index 0 the title, any other the subtitle). */
class LabelDao(@JvmField val title: String, @JvmField val subtitle: String)

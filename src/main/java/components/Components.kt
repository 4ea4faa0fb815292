@file:JvmName("Components")
@file:JvmMultifileClass

package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** [text] as a small pill of packed colours [container] and [content] (the reset sheet's section rows, DeletionDialogContent case 6). */
@Composable
fun TagLabel(text: String, container: Long, content: Long, modifier: Modifier? = null, shape: RoundedCornerShape? = null) {
    Text(
        text, (modifier ?: Modifier).background(Color(container.toULong()), shape ?: RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        color = Color(content.toULong()), fontSize = 11.sp,
    )
}

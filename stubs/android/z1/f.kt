package z1

import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap

/** R8's `z1.f(bitmap)`: ui-graphics' AndroidImageBitmap of a Bitmap (internal; its public form is asImageBitmap). */
fun f(bitmap: Bitmap): ImageBitmap = bitmap.asImageBitmap()

package app.finance

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/** The QR image of a `upi://pay` link (UpiLinks), as the ask-to-pay sheet shows it and StatefulAction shares it. */
object UpiQrCode {
    fun bitmap(link: String, size: Int = 512): Bitmap {
        val matrix = QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix[it % size, it / size]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }
}

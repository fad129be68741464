package app.receipt

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/** Draws a receipt (header, status, fields, total, footer) into a bitmap for preview, print and share. */
object ReceiptRenderer {
    @JvmStatic
    fun render(config: ReceiptConfig): Bitmap {
        val width = 720
        val line = 44f
        val rows = config.fields.size + 8
        val bmp = Bitmap.createBitmap(width, (rows * line + 80).toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        canvas.drawColor(Color.WHITE)
        val header = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = config.primaryColor; textSize = 36f; typeface = Typeface.DEFAULT_BOLD }
        val text = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.DKGRAY; textSize = 26f }
        val bold = Paint(text).apply { typeface = Typeface.DEFAULT_BOLD; color = Color.BLACK }
        val accent = Paint(bold).apply { color = config.accentColor }
        var y = 60f
        canvas.drawText(config.appName, 32f, y, header); y += line
        canvas.drawText(config.receiptTitle ?: "", 32f, y, bold); y += line
        canvas.drawText("No. " + config.receiptNumber, 32f, y, text); y += line
        canvas.drawText(config.statusText, 32f, y, accent); y += line
        for (field in config.fields) {
            canvas.drawText(field.label, 32f, y, text)
            canvas.drawText(field.value, width / 2f, y, bold)
            y += line
        }
        canvas.drawLine(32f, y - line / 2, width - 32f, y - line / 2, text)
        canvas.drawText(config.totalLabel ?: "", 32f, y, bold)
        canvas.drawText(config.totalValue, width / 2f, y, header); y += line * 1.5f
        canvas.drawText(config.footerText, 32f, y, text)
        return bmp
    }
}

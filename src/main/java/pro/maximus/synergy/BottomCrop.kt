package pro.maximus.synergy

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest

/**
 * Crops off the sides and top of the image, then center-crops the remainder to a
 * desiredOverride-sized square.
 */
class BottomCrop(private val desiredOverride: Int) : BitmapTransformation() {

    private val id = "pro.maximus.synergy.BottomCrop"

    private val idBytes = id.toByteArray(Charsets.UTF_8)

    private val scale = 0.2f

    /**
     * The cache key must cover every value that changes the output: the id plus 8 bytes, the float
     * scale (4) followed by desiredOverride (4).
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        messageDigest.update(
            ByteBuffer.allocate(8)
                .putFloat(scale)
                .putInt(desiredOverride)
                .array()
        )
    }

    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        // Trim both sides and the top, keeping the bottom part, then center-crop to a square
        val wScale = (toTransform.width * scale).toInt()
        // Doubled, so the top loses twice the side trim and the bottom is kept whole. For a
        // 500x1000 source: wScale 100, hScale 400, crop x=100 y=400, 300x600.
        val hScale = (toTransform.height * scale).toInt() * 2
        val croppedBitmap = Bitmap.createBitmap(
            toTransform,
            wScale,
            hScale,
            toTransform.width - wScale * 2,
            toTransform.height - hScale
        )
        return TransformationUtils.centerCrop(pool, croppedBitmap, desiredOverride, desiredOverride)
    }

    override fun equals(other: Any?): Boolean {
        val that = other as? BottomCrop ?: return false
        return that.scale == scale && that.desiredOverride == desiredOverride
    }

    /**
     * Hashes id, scale and desiredOverride, the same fields equals compares.
     */
    override fun hashCode(): Int {
        return Util.hashCode(
            id.hashCode(),
            Util.hashCode(
                Util.hashCode(scale),
                Util.hashCode(desiredOverride)
            )
        )
    }

}

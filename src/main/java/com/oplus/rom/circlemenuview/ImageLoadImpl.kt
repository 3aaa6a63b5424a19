/*
 * Draws Drawables into ARGB_8888 bitmaps and keeps them in one process-wide LruCache, keyed by
 * package name or activity label. The cache is sized to one eighth of the maximum heap, counted in
 * KB. The list overload of setBitmapToCache fills the cache from app icons and, for packages with
 * several components, from per-activity icons passed through getRecommendIcon. createBitmap
 * returns the cached bitmap for a key, or renders a new one and stores it only if asked. Both
 * render paths use the float_icon_size dimension when width and height are both zero, and
 * clearImageCache removes one key or all of them.
 */
package com.oplus.rom.circlemenuview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.AdaptiveIconDrawable
import android.graphics.drawable.Drawable
import android.util.LruCache
import com.oplus.rom.App
import com.oplus.rom.ailoop.R
import com.oplus.rom.share.bean.PackagesInfo
import com.oplus.rom.utils.DataCache
import com.oplus.rom.utils.DebugLog
import com.oplus.rom.utils.EdgePanelUtils
import com.oplus.rom.utils.OplusAdaptiveIconDrawable

object ImageLoadImpl {
    /**
     * This is the default render size in pixels, read from float_icon_size when the object first
     * loads. It is used for 0x0 requests and for every icon cached by the list overload.
     */
    var mWidth: Float =  App.sContext.resources.getDimension(R.dimen.float_icon_size)
    var mHeight:Float =  App.sContext.resources.getDimension(R.dimen.float_icon_size)

    private val TAG: String = "ImageDataHandleImpl"

    // cacheSize() is in KB, so entries are measured in KB as well
    private val mImageCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(cacheSize().toInt()) {
        // Integer division means a bitmap under 1024 bytes counts as 0 KB against the capacity.
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount / 1024
    }

    /**
     * If the key is already cached, this returns at once and leaves the old bitmap in place, even
     * when the requested size differs.
     */
    fun setBitmapToCache(
        key: String,
        drawable: Drawable,
        imageWidth: Int,
        imageHeight: Int
    ) {
        if (getCacheBitmap(key) != null) {
            return
        }
        // Only the 0x0 pair picks the default size. A call with one zero and one nonzero size
        // falls through to Bitmap.createBitmap, which throws for a width or height of zero.
        if (imageWidth == 0 && imageHeight == 0) {
            drawable.setBounds(
                0, 0,
                mWidth.toInt(),
            mHeight.toInt()
            )
            val bitmap = Bitmap.createBitmap(
                mWidth.toInt(),
                mHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))
            mImageCache.put(key, bitmap)
            return
        }
        drawable.setBounds(0, 0, imageWidth, imageHeight)
        val bitmap =
            Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
        drawable.draw(Canvas(bitmap))
        mImageCache.put(key, bitmap)
    }

    /**
     * Null entries and null package names are skipped. Each remaining package's icon is cached
     * under its package name.
     */
    fun setBitmapToCache(infoList: List<PackagesInfo?>) {
        if (infoList.isEmpty()) {
            return
        }
        infoList.forEach { info ->
            info?.mPkgName.let { pkg ->
                if (pkg != null) {
                    // Checked before the icon is fetched, so packages that are already cached do
                    // not load their icon again.
                    if (getCacheBitmap(pkg) == null) {
                        var drawable = EdgePanelUtils.getAppIcon(pkg)
                        // This one package is given a bundled drawable instead of its own app
                        // icon.
                        if (pkg == "com.coloros.smartsidebar") {
                            drawable = App.sContext.getDrawable(com.oplus.rom.ailoop.R.drawable.ic_transfer_dock_share_default)
                        }
                        // A null icon is not cached, so a later call will try to load it again.
                        drawable?.let { draw ->
                            ImageLoadImpl.setBitmapToCache(
                                pkg, draw,
                                mWidth.toInt(),
                                mHeight.toInt()
                            )
                        }
                    }
                }
            }

            val compInfoList = info?.mCompInfoList
            val size = compInfoList?.size
            // Per-activity icons are cached only when a package has two or more components. They
            // are keyed by activity label, so two activities with the same label share a single
            // entry.
            if (size != null && size > 1) {
                compInfoList?.forEach { componentInfo ->
                    FloatingUtils.getActivityLabel(App.sContext, componentInfo?.resolveInfo)
                        .let { name ->
                            val drawable =
                                componentInfo?.resolveInfo?.loadIcon(App.sContext.packageManager)
                            val widgetIcon = getRecommendIcon(drawable)
                            // Both the possibly wrapped icon and the label must be non-null before
                            // anything is stored.
                            if (widgetIcon!= null && name != null ) {
                                setBitmapToCache(
                                    name, widgetIcon,
                                    mWidth.toInt(),
                                    mHeight.toInt()
                                )
                            }
                        }
                }
            }
        }
    }

    /**
     * Example: a maxMemory of 268435456 bytes gives 262144 KB, and one eighth of that is 32768 KB.
     * The caller turns this into the LruCache maxSize with toInt.
     */
    private fun cacheSize(): Long {
        val maxMemory = Runtime.getRuntime().maxMemory()
        val maxMemoryKb = maxMemory / 1024
        val cacheSizeKb = maxMemoryKb / 8
        DebugLog.e(TAG, "$maxMemory --- $maxMemoryKb   $cacheSizeKb")
        //缓存 当前可用最大内存的8分之一
        return cacheSizeKb
    }

    private fun getCacheBitmap(key: String): Bitmap? {
        // A hit also marks the entry as most recently used; a miss is only logged in debuggable
        // builds.
        val bitmap = mImageCache[key]
        if (bitmap == null && DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "$key is not have cache bitmap ,need create and put")
        }
        return bitmap
    }

    fun clearImageCache(key: String? = null) {
        // A null, empty or whitespace-only key evicts every entry; any other key removes only that
        // one entry.
        if (key.isNullOrBlank()) {
            mImageCache.evictAll()
        } else {
            mImageCache.remove(key)
        }
    }

    // 控制是否需要缓存
    fun createBitmap(
        key: String,
        drawable: Drawable,
        imageWidth: Int,
        imageHeight: Int,
        useCache: Boolean = true
    ): Bitmap {
        // A cache hit returns the stored bitmap whatever size was requested and whatever useCache
        // is.
        getCacheBitmap(key)?.let {
            return it
        }
        if (imageWidth == 0 && imageHeight == 0) {
            drawable.setBounds(
                0, 0, mWidth.toInt(),
                mHeight.toInt())
            val bitmap = Bitmap.createBitmap(
                mWidth.toInt(),
                mHeight.toInt(), Bitmap.Config.ARGB_8888
            )
            drawable.draw(Canvas(bitmap))
            // With useCache false the bitmap is returned without being stored, so the next call
            // for the same key draws it again.
            if (useCache) mImageCache.put(key, bitmap)
            if (DebugLog.isDebuggable()) {
                DebugLog.d(TAG, "$key size=${bitmap.byteCount} create and put")
            }
            return bitmap
        }
        drawable.setBounds(0, 0, imageWidth, imageHeight)
        val bitmap = Bitmap.createBitmap(
            imageWidth, imageHeight,
            Bitmap.Config.ARGB_8888
        )
        drawable.draw(Canvas(bitmap))
        if (useCache) mImageCache.put(key, bitmap)
        if (DebugLog.isDebuggable()) {
            DebugLog.d(TAG, "$key size=${bitmap.byteCount} create and put")
        }
        return bitmap
    }

    /**
     * When DataCache.isColorOSTheme is true, an AdaptiveIconDrawable is wrapped in
     * OplusAdaptiveIconDrawable. Any other input, or any exception during the check or the wrap,
     * returns the input unchanged.
     */
    fun getRecommendIcon(netDrawable: Drawable?):  Drawable? {
        return try {
            if (DataCache.isColorOSTheme()) {
                if (netDrawable is AdaptiveIconDrawable) {
                    OplusAdaptiveIconDrawable(netDrawable)
                } else {  netDrawable }
            } else {
                netDrawable
            }
        } catch (e: Exception) {
            DebugLog.e(TAG, "getRecommendIcon", e)
            netDrawable
        }
    }
}

package com.ralrobex.cleanmodule.lottie

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import java.io.File

object AnimUtil {
    fun setLottie(
        ctx: Context,
        mLottie: LottieAnimationView?,
        json: String,
        folder: String,
        isLoop: Boolean
    ) {
        // Both paths resolve inside the app-private "assets" directory from getDir, which creates
        // it if absent. folder holds the images and json the animation file.
        val docDir = ctx.getDir("assets", Context.MODE_PRIVATE)
        val imagePath = docDir.absolutePath + File.separator + folder
        val imageFile = File(imagePath)

        val docDir2 = ctx.getDir("assets", Context.MODE_PRIVATE)
        val jsonPath = docDir2.absolutePath + File.separator + json
        val jsonFile = File(jsonPath)

        mLottie?.clearAnimation()
        mLottie?.useHardwareAcceleration()
        mLottie?.loop(isLoop)
        try {
            // Turn on the view's auto-play flag through reflection
            val lottieDrawableField = LottieAnimationView::class.java
                .getDeclaredField("h")
            lottieDrawableField.isAccessible = true //抑制java语言访问检查
            // This sets field h to true. Any failure, including a null view, is only logged; a null
            // view then loads nothing.
            lottieDrawableField[mLottie] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        mLottie?.let { LottieUtils.loadAnimation(it, imageFile, jsonFile) }
    }
}

package com.calnovo.baseapplication.common.presentation.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

/** The drawable [drawableRes] tinted with the colour [colorRes], or null if there is no such drawable. */
fun Context.tintIcon(drawableRes: Int, colorRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)?.mutate()?.also {
        DrawableCompat.setTint(it, ContextCompat.getColor(this, colorRes))
    }

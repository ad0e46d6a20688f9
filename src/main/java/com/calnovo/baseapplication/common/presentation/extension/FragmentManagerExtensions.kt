package com.calnovo.baseapplication.common.presentation.extension

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Saves a reference to the fragment only when it is added (FragmentManager.putFragment throws otherwise). */
fun FragmentManager.putFragmentSafe(outState: Bundle, key: String, fragment: Fragment?) {
    if (fragment?.isAdded == true) putFragment(outState, key, fragment)
}

fun FragmentManager.replace(containerViewId: Int, fragment: Fragment?) {
    fragment?.let { beginTransaction().replace(containerViewId, it).commitNow() }
}

fun FragmentManager.remove(fragment: Fragment?) {
    fragment?.let { beginTransaction().remove(it).commitNow() }
}
